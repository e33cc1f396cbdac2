/*
 * Returns true for every touch, consuming it so that neither the view's own touch handling nor
 * views behind it receive the event.
 */
package cydavio.DwellingFungShui;

import android.view.MotionEvent;
import android.view.View;

 class TouchBlockListener implements View.OnTouchListener
{
	final actResult activity;

	TouchBlockListener(actResult mainScreen)
	{
		activity = mainScreen;
	}
	public boolean onTouch(View v, MotionEvent event)
	{
		return true;
	}
}
