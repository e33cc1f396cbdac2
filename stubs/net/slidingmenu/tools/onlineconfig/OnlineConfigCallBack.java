/*
 * Stand-in for the ad SDK's online-setting callback, which can't be had here.
 */
package net.slidingmenu.tools.onlineconfig;

public interface OnlineConfigCallBack {
	void onGetOnlineConfigSuccessful(String key, String value);

	void onGetOnlineConfigFailed(String key);
}
