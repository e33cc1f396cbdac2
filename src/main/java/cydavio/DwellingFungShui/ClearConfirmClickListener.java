/*
 * Runs on the positive button of the clear-all confirmation. It reaches the record list activity
 * through the popup item listener and its adapter, and calls clearRecords there.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;

class ClearConfirmClickListener implements DialogInterface.OnClickListener {
	final PopupItemClickListener m;
	
	ClearConfirmClickListener(PopupItemClickListener M) {
		m = M;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		m.m.m.clearRecords();
	}
}
