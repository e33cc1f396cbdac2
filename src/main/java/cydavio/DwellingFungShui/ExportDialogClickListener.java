/*
 * Confirms the export dialog built by PopupItemClickListener. A blank file name only shows a
 * toast. Otherwise the records are exported under that name and the export cost is taken from the
 * points balance.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import net.slidingmenu.tools.os.PointsManager;

class ExportDialogClickListener implements DialogInterface.OnClickListener {
	final PopupItemClickListener m;
	private final EditText etfilename;
	
	ExportDialogClickListener(PopupItemClickListener M, EditText etfilename) {
		m = M; 
		this.etfilename = etfilename;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The name is trimmed, so input of only spaces counts as empty; nothing is exported and no
		// points are spent.
		if (etfilename.getText().toString().trim().equals("")) {
			Toast.makeText(m.m.m, R.string.tips04, Toast.LENGTH_SHORT).show();
		} else {

			m.m.m.exportRecords(etfilename.getText().toString().trim(), "DWfungsui");
			// Points are spent only after exportRecords returns.
			PointsManager.getInstance(m.m.m)
			.spendPoints(m.m.m.pointCost);
		}
	}
}
