/*
 * Touch listener that consumes every touch event by returning true, so touches on its view go no
 * further.
 */
package cydavio.DwellingFungShui;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {
	  final actMain activity;
	  
	  TouchBlocker(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public boolean onTouch(View view, MotionEvent event) {
  	     return true;
   }
}
