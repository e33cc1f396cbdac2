/*
 * Builds a titleless About screen whose single text view shows the app name and, on the next line,
 * the installed package's version name.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows the app's name and version; Back closes it.
 */
public class actAbout extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		// Stays empty if the lookup fails, so the text then shows only the name and a trailing
		// newline.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.tvAbout)).setText(getString(R.string.app_name) + "\n" + version);
	}
}
