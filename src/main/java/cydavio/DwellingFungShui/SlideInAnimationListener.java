/*
 * Chains the slide-in. When explain2Layout starts its slide to the right, attaches to
 * explain1Layout an animation that brings it in from the left, by explain2Layout's measured width,
 * to its place. When the first slide ends, explain2Layout is hidden.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SlideInAnimationListener implements Animation.AnimationListener {
	final SlideInClickListener parentListener;

	SlideInAnimationListener(SlideInClickListener listener) {
		parentListener = listener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		parentListener.geoNorth.explain2Layout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// The offset uses explain2Layout's width, so both views travel the same distance over the
		// same 300 ms; e.g. a width of 480 moves explain1Layout from x -480 to 0.
		Animation nextAnimation = new TranslateAnimation(parentListener.geoNorth.explain2Layout.getMeasuredWidth() * -1, 0.0F, 0.0F, 0.0F);
		nextAnimation.setDuration(300L);
		nextAnimation.setFillAfter(true);
		nextAnimation.setAnimationListener(new SlideInSecondStageListener(this));
		parentListener.geoNorth.explain1Layout.setAnimation(nextAnimation);
	}
}
