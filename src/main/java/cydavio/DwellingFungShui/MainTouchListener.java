/*
 * Turns touches on the main screen into hold messages and pinch zoom. Touch-down records the start
 * point, sends message 0 and enters one-finger mode 1, and lifting the last finger sends message
 * 1. A second finger switches to mode 2, where changes in finger spacing scale the compass view.
 */
package cydavio.DwellingFungShui;

import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class MainTouchListener implements View.OnTouchListener
{
  final actMain main;

  MainTouchListener( actMain a )
  {
    main = a;
  }

  public boolean onTouch( View view, MotionEvent event )
  {
    switch ( event.getAction() & MotionEvent.ACTION_MASK )
    {
      case MotionEvent.ACTION_DOWN:
    	main.touchStart.set( event.getX(), event.getY() );
    	main.uiHandler.sendEmptyMessage( 0 );
    	main.touchMode = 1;
    	break;
      case MotionEvent.ACTION_UP:
    	main.uiHandler.sendEmptyMessage( 1 );
      // ACTION_UP falls through, so both kinds of lift reset touchMode to 0.
      case MotionEvent.ACTION_POINTER_UP:
    	main.touchMode = 0;
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
    	main.pinchStartSpacing = main.pinchSpacing( event );
        // Fingers 10 or less apart are ignored, which also keeps the later division by
        // pinchStartSpacing away from zero.
        if ( main.pinchStartSpacing > 10F )
        {
        	main.compassView.resetScale();
        	main.touchMode = 2;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if ( main.touchMode == 1 ){
          float distance = FloatMath.sqrt( (event.getX() - main.touchStart.x) * (event.getX() - main.touchStart.x) + (event.getY() - main.touchStart.y) * (event.getY() - main.touchStart.y) );
          // Moving one finger more than 30 from touch-down shows a tip and clears compassLocked.
          if ( distance > 30F )
          {
        	Toast.makeText( main, R.string.tips02, Toast.LENGTH_SHORT ).show();

        	main.compassLocked = false;
          }
        }
        else if ( main.touchMode == 2 )
        {
          float currentSpacing = main.pinchSpacing( event );
          if ( currentSpacing > 10F )
          {
            // The zoom moves half as fast as the fingers: a start of 100 and a current spacing of
            // 200 give 150, which sets a scale of 1.5.
            float zoomRate = main.pinchStartSpacing + (currentSpacing - main.pinchStartSpacing) / 2;
            main.compassView.setScale( zoomRate / main.pinchStartSpacing );
          }
        }
        break;
    }
    return true;
  }
}
