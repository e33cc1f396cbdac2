/*
 * Stand-in for the SDK's offers wall, which can't be had here: its dialog says so and earns
 * nothing.
 */
package net.slidingmenu.tools.os;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class OffersManager {
	private static OffersManager instance;
	boolean launched;

	public static synchronized OffersManager getInstance(Context context) {
		if (instance == null) instance = new OffersManager();
		return instance;
	}

	public void onAppLaunch() {
		launched = true;
	}

	public void onAppExit() {
		launched = false;
	}

	public void showOffersWallDialog(Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("The offers wall is not available here.")
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
