/*
 * Marks which plate was pressed on ACTION_DOWN and posts message 0 to ResultHandler, which starts
 * the hold timer.
 */
package cydavio.DwellingFungShui;

import android.view.MotionEvent;
import android.view.View;

class TouchDownListener implements View.OnTouchListener {
	final actResult m;

	TouchDownListener(actResult M) {
		m = M;
	}

	public boolean onTouch(View v, MotionEvent event) {
		int event_code = event.getAction() & MotionEvent.ACTION_MASK;

		if (event_code == MotionEvent.ACTION_DOWN) {
			// The plate's id is stored first because ResultHandler matches it against its button
			// id list on release.
			m.pressedPlateId = v.getId();
			m.platePressed = true;
			m.uiHandler.sendEmptyMessage(0);
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
