package net.slidingmenu.tools.os;

import android.content.Context;

/**
 * Test-only: sets the points stand-in's balance, as a finished offer would, to try a paid path.
 */
public final class TestPoints {
	private TestPoints() {
	}

	public static void setBalance(Context context, int points) {
		PointsManager.getInstance(context).balance = points;
	}
}
