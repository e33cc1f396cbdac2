/*
 * Opens the OffersManager offers wall dialog over the result activity whenever the button is
 * clicked.
 */
package cydavio.DwellingFungShui;

import android.view.View;

import net.slidingmenu.tools.os.OffersManager;

 class OffersWallButtonListener implements android.view.View.OnClickListener
{
	final actResult activity;

	OffersWallButtonListener(actResult mainScreen)
	{
		activity = mainScreen;
	}

	public void onClick(View v)
	{
		OffersManager.getInstance(activity.context).showOffersWallDialog(activity);
	}
}
