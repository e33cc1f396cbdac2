/*
 * Builds the long-press menu for a record row.
 */
package cydavio.DwellingFungShui;

import android.view.ContextMenu;
import android.view.View;

class RecordContextMenuListener implements View.OnCreateContextMenuListener {
	final actRecordList m;
	
	RecordContextMenuListener(actRecordList M) {
		m = M;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(m.getResources().getString(R.string.dos));
		// The ids come from actRecordList constants so its menu handler can tell delete (order 1)
		// from enter (order 2).
		menu.add(0, actRecordList.deleteMenuId, 1, R.string.del);
		menu.add(0, actRecordList.editMenuId, 2, R.string.enter);
	}
}
