package cydavio.DwellingFungShui;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the result activity for the tapped record row. The values it passes are parsed from the
 * string fields of that record's map.
 */
class RecordItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final actRecordList m;
	private final Cursor c;
	
	RecordItemClickListener(actRecordList M, Cursor C) {
		m = M; c = C;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// The list's own entry, which stays in step with the rows shown after a delete.
		java.util.HashMap record = (java.util.HashMap) m.records.get(pos);
		
		Intent i = new Intent();
		// Type -1 is what the result activity receives for a record opened from the list.
		i.putExtra("type", (byte) -1);
		// Each field is stored as a String, so a non-numeric value here throws
		// NumberFormatException.
		i.putExtra("FID", Integer.parseInt((String) record.get("did")));
		i.putExtra("degree", Float.parseFloat((String) record.get("degree")));
		i.putExtra("fate", Integer.parseInt((String) record.get("fate")));
		// Any sub value above zero becomes true; zero or a negative value becomes false.
		i.putExtra("sub",
				Integer.parseInt((String) record.get("sub")) > 0 ? true
						: false);
		
		i.setClass(m, actResult.class);
		
		m.startActivity(i);
		
	}
}
