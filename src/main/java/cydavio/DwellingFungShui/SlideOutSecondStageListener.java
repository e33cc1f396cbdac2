package cydavio.DwellingFungShui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Second stage of the panel swap: shows the incoming explain2Layout as it starts to slide in.
 */
class SlideOutSecondStageListener implements Animation.AnimationListener {
	final SlideOutAnimationListener first;

	SlideOutSecondStageListener(SlideOutAnimationListener listener) {
		first = listener;
	}

	public void onAnimationStart(Animation animation) {
		first.parentListener.geoNorth.explain2Layout.setVisibility(View.VISIBLE);
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
