package cydavio.DwellingFungShui;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class RecordItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final actRecordList m;
	private final Cursor c;
	
	RecordItemClickListener(actRecordList M, Cursor C) {
		m = M; c = C;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// Relies on the adapter item id equalling the cursor row position.
		c.moveToPosition((int) id);
		
		Intent i = new Intent();
		// Type -1 plus the record's ID, degree, fate and sub flag go to actResult. An ISSUB value
		// above zero becomes true.
		i.putExtra("type", (byte) -1);
		i.putExtra("FID", c.getInt(c.getColumnIndex("ID")));
		i.putExtra("degree", c.getFloat(c.getColumnIndex("DEGREE")));
		i.putExtra("fate", c.getInt(c.getColumnIndex("FATE")));
		i.putExtra("sub",
				c.getInt(c.getColumnIndex("ISSUB")) > 0 ? true
						: false);
		
		i.setClass(m, actResult.class);
		
		m.startActivity(i);
		
	}
}
