package cydavio.DwellingFungShui;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;

class RotateTouchListener implements View.OnTouchListener {
	final actResult m;

	RotateTouchListener(actResult M) {
		m = M;
	}
	public boolean onTouch(View v, MotionEvent event) {

		// touchMode is 1 after one finger, 2 after a second finger, and 20 once the two-finger
		// angle passes 40.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			m.touchMode = 1;

			// This listener reads neither.
			m.touchStartX = event.getX();
			m.touchStartY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			m.touchMode = 2;
			
			
			m.startAngle = m.touchAngle(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (m.touchMode == 2) {
				float angle = m.touchAngle(event);
				float curAngle = angle - m.startAngle;
				// The angles lie in -180..180, so the turn is taken the short way across 180.
				if (curAngle > 180) curAngle -= 360;
				else if (curAngle < -180) curAngle += 360;
				// Sign of curAngle: +1 or -1.
				m.rotationDirection = (byte) (curAngle / (Math.abs(curAngle))); 
				if (Math.abs(curAngle) > 40) {
					m.touchMode = 20;
				}
			}
			break;	
		case MotionEvent.ACTION_UP:
			if (m.platePressed) {
				m.uiHandler.sendEmptyMessage(-1);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP: 
			// A large two-finger turn rotates the plates one step and animates 45 degrees about
			// the image centre. guideAngle accumulates, e.g. 0, 45, 90.
			if (m.touchMode == 20) {
				m.rotatePlates(m.rotationDirection, 1);
				RotateAnimation rAnim = new RotateAnimation(m.guideAngle,
						m.guideAngle + 45 * m.rotationDirection,
						actResult.guideImage.getWidth() / 2, actResult.guideImage.getHeight() / 2);

				m.guideAngle += 45*m.rotationDirection;
				rAnim.setDuration(200);
				rAnim.setFillAfter(true);
				actResult.guideImage.startAnimation(rAnim);
			}
			break;
		}
	
		// Returning true keeps the rest of the gesture coming to this listener.
		return true;
	}
}
