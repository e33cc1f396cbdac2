/*
 * Stand-in for the SDK's interstitial ads, which can't be had here: it shows nothing.
 */
package net.slidingmenu.tools.st;

import android.content.Context;

public class SpotManager {
	private static SpotManager instance;
	boolean loaded;

	public static synchronized SpotManager getInstance(Context context) {
		if (instance == null) instance = new SpotManager();
		return instance;
	}

	public void loadSpotAds() {
		loaded = true;
	}

	public void showSpotAds(Context context) {
	}
}
