/*
 * Runs when the user accepts the low-points prompt for export. It opens the offers wall dialog
 * over the record list activity, using that activity's context to get the manager.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;

import net.slidingmenu.tools.os.OffersManager;

class OffersWallClickListener3 implements DialogInterface.OnClickListener {
	final PopupItemClickListener m;
	
	OffersWallClickListener3(PopupItemClickListener M) {
		m = M;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		OffersManager.getInstance(m.m.m.context).showOffersWallDialog(m.m.m);
	}
}
