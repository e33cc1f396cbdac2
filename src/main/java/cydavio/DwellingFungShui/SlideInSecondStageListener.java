package cydavio.DwellingFungShui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Second stage of the panel swap: shows the incoming explain1Layout as it starts to slide in.
 */
class SlideInSecondStageListener implements Animation.AnimationListener {
	final SlideInAnimationListener first;

	SlideInSecondStageListener(SlideInAnimationListener listener) {
		first = listener;
	}

	public void onAnimationStart(Animation animation) {
		first.parentListener.geoNorth.explain1Layout.setVisibility(View.VISIBLE);
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
