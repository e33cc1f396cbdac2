/*
 * Starts the slide that brings the first panel back. explain2Layout moves right by its measured
 * width over 300 ms and keeps its end position, and SlideInAnimationListener chains the move of
 * explain1Layout.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SlideInClickListener implements View.OnClickListener {
	final actGeoNorth geoNorth;

	SlideInClickListener(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void onClick(View view) {
		Animation animation = new TranslateAnimation(0.0F, geoNorth.explain2Layout.getMeasuredWidth(), 0.0F, 0.0F);
		animation.setDuration(300L);
		animation.setFillAfter(true);
		animation.setAnimationListener(new SlideInAnimationListener(this));
		geoNorth.explain2Layout.startAnimation(animation);
	}
}
