/*
 * Starts the panel switch. explain1Layout slides left by its measured width over 300 ms and keeps
 * its end position, and SlideOutAnimationListener then brings explain2Layout in.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class SlideOutClickListener implements View.OnClickListener {
	final actGeoNorth geoNorth;

	SlideOutClickListener(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void onClick(View view) {
		Animation animation = new TranslateAnimation(0.0F, geoNorth.explain1Layout.getMeasuredWidth() * -1, 0.0F, 0.0F);
		animation.setDuration(300L);
		animation.setFillAfter(true);
		animation.setAnimationListener(new SlideOutAnimationListener(this));
		geoNorth.explain1Layout.startAnimation(animation);
	}
}
