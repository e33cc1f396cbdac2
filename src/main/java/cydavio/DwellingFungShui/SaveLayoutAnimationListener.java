package cydavio.DwellingFungShui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Second stage of the panel swap: shows the incoming saveLayout as it starts to slide in.
 */
class SaveLayoutAnimationListener implements Animation.AnimationListener {
	final SlideInAnimationListener2 first;

	SaveLayoutAnimationListener(SlideInAnimationListener2 listener) {
		first = listener;
	}

	public void onAnimationStart(Animation animation) {
		first.slideInListener.activity.saveLayout.setVisibility(View.VISIBLE);
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
