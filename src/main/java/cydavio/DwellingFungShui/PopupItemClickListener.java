/*
 * Acts on a tap in the popup menu, using the row position set by PopupMenuAdapter: 0 asks to clear
 * all records, 1 exports, 2 imports. It first dismisses the popup and reads the points balance.
 * Export and import both require onlineFlag "1" and a balance of at least pointCost. A short
 * balance leads to a prompt that opens the offers wall instead. Each dialog's positive button gets
 * its own listener, which reaches the activity back through this object.
 */
package cydavio.DwellingFungShui;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.slidingmenu.tools.os.PointsManager;

class PopupItemClickListener implements View.OnClickListener {
	final PopupMenuAdapter m;
	private final int position;
	
	PopupItemClickListener(PopupMenuAdapter M, int position) {
		m = M; this.position = position;
	}
	@Override
	public void onClick(View v) {
		m.m.popupWindow.dismiss();
		
		// The balance is read on every tap, including clear, though only positions 1 and 2 use it.
		int pointCount = PointsManager.getInstance(m.m).queryPoints();
		
		if (position == 0) {
			new AlertDialog.Builder(m.m.context)
			.setMessage(R.string.labels06)
			.setPositiveButton(R.string.ok,
							new ClearConfirmClickListener(this))
			.setNegativeButton(R.string.cancel, null).show();
		} else if (position == 1) {
			// Any onlineFlag other than "1" makes export silently do nothing.
			if (!m.m.onlineFlag.equals("1")) return;
			// A balance equal to the cost is enough; only a smaller one triggers the prompt.
			if (pointCount < m.m.pointCost) {
				// "AA" in the message becomes the current balance and "BB" the cost, e.g. balance
				// 20 and cost 50 give 20 and 50 in the text.
				String ts03 = m.m.getResources().getString(
						R.string.ads02).replace("AA",
						Integer.toString(pointCount));
				ts03 = ts03.replace("BB",
						Integer.toString(m.m.pointCost));
				
				new AlertDialog.Builder(m.m.context)
				.setMessage(ts03)
				.setPositiveButton(R.string.ok,
								new OffersWallClickListener3(this))
				.setNegativeButton(R.string.cancel, null).show();
			}
			else {
				LinearLayout llfilename = new LinearLayout(m.m.context);
				LinearLayout llads = new LinearLayout(m.m.context);
				LinearLayout llouter = new LinearLayout(m.m.context);
				TextView tvfolder = new TextView(m.m.context);
				TextView tvex = new TextView(m.m.context);
				EditText etfilename = new EditText(m.m.context);
				TextView tvads = new TextView(m.m.context);
				
				// The row reads as folder path, editable name (default "files"), then ".xml",
				// showing where the export goes.
				tvfolder.setText(Environment.getExternalStorageDirectory()
						.getPath() + "/DWfungsui/");
				tvex.setText(".xml");
				tvads.setText(m.m.getResources().getString(
						R.string.ads03).replace("AA",
						Integer.toString(m.m.pointCost)));
				etfilename.setWidth(110);
				etfilename.setText("files");
				llfilename.addView(tvfolder);
				llfilename.addView(etfilename);
				llfilename.addView(tvex);
				llads.addView(tvads);
				llouter.addView(llfilename);
				llouter.addView(llads);
				llouter.setOrientation(LinearLayout.VERTICAL);
				new AlertDialog.Builder(m.m.context)
				.setMessage(R.string.labels14)
				.setView(llouter)
				.setPositiveButton(R.string.ok,
								new ExportDialogClickListener(
										this, etfilename))
				.setNegativeButton(R.string.cancel, null).show();
			}
		} else if (position == 2) {
			// Import follows the same gate as export: the online flag first, then the balance.
			if (!m.m.onlineFlag.equals("1")) return;
			if (pointCount < m.m.pointCost) {
				String ts03 = m.m.getResources().getString(
						R.string.ads02).replace("AA",
						Integer.toString(pointCount));
				ts03 = ts03.replace("BB",
						Integer.toString(m.m.pointCost));
				
				new AlertDialog.Builder(m.m.context)
				.setMessage(ts03)
				.setPositiveButton(R.string.ok,
								new OffersWallPromptListener(this))
				.setNegativeButton(R.string.cancel, null).show();
			}
			else {
				// With enough points the activity's file-open dialog is shown; the import itself
				// runs later from that dialog.
				m.m.showDialog(actRecordList.openFileDialogId);
			}
		}
	}
}
