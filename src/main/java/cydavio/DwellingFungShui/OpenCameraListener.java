/*
 * Starts actGraph with the boolean extra cam set to true and request code 0, so its result comes
 * back to the result activity's onActivityResult.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

 class OpenCameraListener implements View.OnClickListener
{
	final actResult activity;

	OpenCameraListener(actResult mainScreen)
	{
		activity = mainScreen;
	}
	public void onClick(View v)
	{
		Intent intent = new Intent(activity.getBaseContext(), actGraph.class);
		intent.putExtra("cam", true);
		activity.startActivityForResult(intent, 0);
	}
}
