/*
 * Positive-button handler for the low-balance dialog that SlotClickListener shows while another
 * panel is expanded; like the first variant, it opens the OffersManager offers wall over that
 * activity.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;

import net.slidingmenu.tools.os.OffersManager;

 class OffersWallSecondListener implements android.content.DialogInterface.OnClickListener
{
	final SlotClickListener slotClickListener;

	OffersWallSecondListener(SlotClickListener sl)
	{
		slotClickListener = sl;
	}
	public void onClick(DialogInterface dialog, int buttonPressed)
	{
		OffersManager.getInstance(slotClickListener.activity.context).showOffersWallDialog(slotClickListener.activity);
	}
}
