/*
 * Mirror of the slide-in chain. When explain1Layout starts its slide to the left, attaches to
 * explain2Layout an animation from the right, offset by explain1Layout's measured width, back to
 * place. When the first slide ends, explain1Layout is hidden.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SlideOutAnimationListener implements Animation.AnimationListener {
	final SlideOutClickListener parentListener;

	SlideOutAnimationListener(SlideOutClickListener listener) {
		parentListener = listener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		parentListener.geoNorth.explain1Layout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Example: an explain1Layout width of 480 starts explain2Layout at x 480 and ends it at 0,
		// matching the 300 ms of the first slide.
		Animation nextAnimation = new TranslateAnimation(parentListener.geoNorth.explain1Layout.getMeasuredWidth(), 0.0F, 0.0F, 0.0F);
		nextAnimation.setDuration(300L);
		nextAnimation.setFillAfter(true);
		nextAnimation.setAnimationListener(new SlideOutSecondStageListener(this));
		parentListener.geoNorth.explain2Layout.setAnimation(nextAnimation);
	}
}
