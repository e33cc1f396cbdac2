/*
 * Stand-in for the ad SDK's AdManager, which can't be had here. It keeps the app's id and
 * secret and answers online settings from adconfig.properties beside this file.
 */
package net.slidingmenu.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.slidingmenu.tools.onlineconfig.OnlineConfigCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AdManager {
	private static AdManager instance;
	private final Properties settings = new Properties();
	String appId;
	String appSecret;
	boolean testMode;

	private AdManager() {
		try (InputStream in = AdManager.class.getResourceAsStream("adconfig.properties")) {
			if (in != null) settings.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) instance = new AdManager();
		return instance;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		this.appId = appId;
		this.appSecret = appSecret;
		this.testMode = testMode;
	}

	/** Answers on the main thread, as callers touch views in the callback. */
	public void asyncGetOnlineConfig(final String key, final OnlineConfigCallBack callback) {
		final String value = settings.getProperty(key);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (value == null) callback.onGetOnlineConfigFailed(key);
				else callback.onGetOnlineConfigSuccessful(key, value);
			}
		});
	}
}
