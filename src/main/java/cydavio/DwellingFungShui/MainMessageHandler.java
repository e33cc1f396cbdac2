package cydavio.DwellingFungShui;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MainMessageHandler extends Handler
{
  final actMain main;

  MainMessageHandler( actMain a )
  {
    main = a;
  }

  /**
   * what 0 is sent on touch down and 1 on touch up.
   */
  public void handleMessage( Message msg )
  {
	if ( msg.what == 0 )
	{
	  main.touchHeld = true;
	  main.startHoldTimer();
	}
    else if ( msg.what == 1 )
    {
    	main.touchHeld = false;
        // A release counts only when holdTicks is 0 or 1. The first release records the
        // heading, and the next shows the result dialog.
        if ( main.holdTicks <= 1 )
        {
        	if ( ! main.compassLocked )
    		{
	    	  Toast.makeText( main, R.string.tips01, Toast.LENGTH_SHORT ).show();
	    	  main.heading = actMain.normalizeAngle( main.azimuth * -1 );

	    	  main.compassLocked = true;
    	 	}
    	 	else
    	 	{
    	 	  // Rounded to two decimals, so 123.456 becomes 123.46.
    	 	  float headingAngle = Math.round( main.heading * 100F ) / 100F;
   	      	  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( main )
   	            .setMessage( main.getResources().getString( R.string.labels02 ) + headingAngle + "\u00B0" )
  	            .setPositiveButton( R.string.build, new ResultDialogListener( this ) )
   	            .setNegativeButton( R.string.cancel, null );
   	      	  alertDialogBuilder.show();
   	        }
        	// holdTicks is reset to 0 on every release.
        	main.holdTicks = 0;
     	}
        else
          main.holdTicks = 0;
    }
  }
}
