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
	  main.isZooming = true;
	  main.startCalibration();
	}
    else if ( msg.what == 1 )
    {
    	main.isZooming = false;
        // A release counts only when calibrationState is 0 or 1. The first release records the
        // heading, and the next shows the result dialog.
        if ( main.calibrationState <= 1 )
        {
        	if ( ! main.mainOneHidden )
    		{
	    	  Toast.makeText( main, R.string.tips01, Toast.LENGTH_SHORT ).show();
	    	  main.heading = actMain.normalizeAngle( main.azimuth * -1 );

	    	  main.mainOneHidden = true;
    	 	}
    	 	else
    	 	{
    	 	  // Rounded to two decimals, so 123.456 becomes 123.46.
    	 	  float headingAgle = (float)Math.round( main.heading * 100F ) / 100F;
   	      	  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( main )
   	            .setMessage( main.getResources().getString( R.string.labels02 ) + headingAgle + "\u00B0" )
  	            .setPositiveButton( R.string.build, new ResultDialogListener( this ) )
   	            .setNegativeButton( R.string.cancel, null );
   	      	  alertDialogBuilder.show();
   	        }
        	// calibrationState is reset to 0 on every release.
        	main.calibrationState = 0;
     	}
        else
          main.calibrationState = 0;
    }
  }
}
