/*
 * Handles the delete confirmation for the record at actRecordList.selectedPosition. It removes the
 * row from the SQLite records table, then from the in-memory list, and then refreshes the adapter.
 */
package cydavio.DwellingFungShui;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import java.util.HashMap;

class DeleteRecordClickListener implements DialogInterface.OnClickListener {
	final actRecordList m;
	
	DeleteRecordClickListener(actRecordList M) {
		m = M;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// selectedPosition must be a valid index into records when the dialog is confirmed, and
		// the entry's "did" value must be a numeric string.
		int deletedID = Integer.parseInt((String) ((HashMap<String, Object>) m.records
				.get(m.selectedPosition)).get("did"));
		
		SQLiteDatabase db = m.openOrCreateDatabase("DwellingFungShuiRecords.db3",
				Context.MODE_PRIVATE, null);
		// The database row is deleted first, so the in-memory list is only changed after the
		// stored data is gone.
		db.delete("fungshuiRecord", "ID='" + deletedID + "'", new String[] {});
		db.close();
		
		m.records.remove(m.selectedPosition);
		// The selection is reset to -1 so a later action cannot reuse the index of an entry that
		// no longer exists.
		m.selectedPosition = -1;
		m.recordAdapter.notifyDataSetChanged();
		
		// When the last record is gone, the no-record label is filled and shown.
		if (m.records.isEmpty()) {
			((TextView) m.findViewById(R.id.tvNoRecord)).setText(R.string.tips03);
			m.findViewById(R.id.tvNoRecord).setVisibility(android.view.View.VISIBLE);
		}
	}
}
