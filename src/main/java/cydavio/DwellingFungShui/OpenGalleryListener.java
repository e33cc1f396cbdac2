/*
 * Starts actGallery for a result with request code 0, the same code the camera button uses.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

 class OpenGalleryListener implements View.OnClickListener
{
	final actResult activity;

	OpenGalleryListener(actResult mainScreen)
	{
		activity = mainScreen;
	}
	public void onClick(View v)
	{
		Intent intent = new Intent(activity.getBaseContext(), actGallery.class);
		activity.startActivityForResult(intent, 0);
	}
}
