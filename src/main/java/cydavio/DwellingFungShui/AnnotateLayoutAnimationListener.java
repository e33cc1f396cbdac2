package cydavio.DwellingFungShui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Second stage of the panel swap: shows the incoming annotateLayout as it starts to slide in.
 */
class AnnotateLayoutAnimationListener implements Animation.AnimationListener {
	final SlideOutAnimationListener2 first;

	AnnotateLayoutAnimationListener(SlideOutAnimationListener2 listener) {
		first = listener;
	}

	public void onAnimationStart(Animation animation) {
		first.slideOutListener.activity.annotateLayout.setVisibility(View.VISIBLE);
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
