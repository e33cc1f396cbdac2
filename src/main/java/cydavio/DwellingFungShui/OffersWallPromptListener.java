/*
 * Runs when the user accepts the low-points prompt for import. It opens the offers wall dialog
 * over the record list activity, in the same way as the export prompt.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;

import net.slidingmenu.tools.os.OffersManager;

class OffersWallPromptListener implements DialogInterface.OnClickListener {
	final PopupItemClickListener m;
	
	OffersWallPromptListener(PopupItemClickListener M) {
		m = M;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		OffersManager.getInstance(m.m.m.context)
		.showOffersWallDialog(m.m.m);
	}
}
