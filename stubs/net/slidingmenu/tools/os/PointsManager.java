/*
 * Stand-in for the SDK's points account, which can't be had here. It answers unpaid: the balance
 * starts at 0 and nothing here raises it; spendPoints deducts.
 */
package net.slidingmenu.tools.os;

import android.content.Context;

public class PointsManager {
	private static PointsManager instance;
	int balance;

	public static synchronized PointsManager getInstance(Context context) {
		if (instance == null) instance = new PointsManager();
		return instance;
	}

	public int queryPoints() {
		return balance;
	}

	public void spendPoints(int points) {
		balance -= points;
	}
}
