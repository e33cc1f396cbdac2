/*
 * Handles the press and release messages for the nine plates on the UI thread. A press starts the
 * hold timer. On release, a hold of more than one tick only resets the counter. A shorter tap
 * looks up the pressed plate's two numbers in the judgment database and shows the first matching
 * row in tvComment2. Both release paths clear platePressed, so the next ACTION_UP without a new
 * press sends nothing.
 */
package cydavio.DwellingFungShui;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Message 0 comes from TouchDownListener on press. Message -1 comes from RotateTouchListener on
 * release while platePressed.
 */
class ResultHandler extends Handler {
	final actResult m;
	
	ResultHandler(actResult M) {
		m = M;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			m.touchHeld = true;
			m.startHoldTimer();
		}
		else if (msg.what == -1) {
			m.touchHeld = false;
			// For example, holdTicks 3 counts as a long hold and skips the lookup, while holdTicks
			// 0 or 1 counts as a tap.
			if (m.holdTicks > 1) {
				m.holdTicks = 0;
			} else {
				// The three arrays are parallel: index i names plate i's button, its main number
				// view and its other number view.
				int[] grid = new int[] { R.id.tvM1, R.id.tvM2, R.id.tvM3,
						R.id.tvM4, R.id.tvM5, R.id.tvM6, R.id.tvM7,
						R.id.tvM8, R.id.tvM9 };
				int[] pattan = new int[] { R.id.tvO1, R.id.tvO2, R.id.tvO3,
						R.id.tvO4, R.id.tvO5, R.id.tvO6, R.id.tvO7,
						R.id.tvO8, R.id.tvO9 };
				int[] buttons = new int[] { R.id.rlp01, R.id.rlp02, R.id.rlp03,
						R.id.rlp04, R.id.rlp05, R.id.rlp06, R.id.rlp07,
						R.id.rlp08, R.id.rlp09 };
				// pressedPlateId must equal one of the nine button ids. Otherwise phat ends at 9,
				// outside all three arrays.
				byte phat = 0;
				while (true) {
					if (!(phat < 9))
						break;
					if (buttons[phat] == m.pressedPlateId)
						break;
					phat++;
				}
				TextView tvm = (TextView) m.findViewById(grid[phat]);
				TextView tvo = (TextView) m.findViewById(pattan[phat]);
				String host = tvm.getText().toString();
				String guest = tvo.getText().toString();
				
				m.database = m.openFungShuiDatabase();
				// Without the judgment database the comment keeps its text.
				if (m.database != null) {
				
					// The table name depends on the locale: zh-CN gets a suffix, and every other
					// locale uses the base name.
					String databasePath = "purpleWhite";
					if (m.getLocaleTag().equals("zh-CN"))
						databasePath += "SIM";

					String sql = "select VOL,FIVERELA,EXPLANATION,CLASSICS1,ASSERTION1,CLASSICS2,ASSERTION2,CLASSICS3,ASSERTION3"
							+ ",CLASSICS4,ASSERTION4,CLASSICS5,ASSERTION5,CLASSICS6,ASSERTION6 "
							+ " from " + databasePath
							+ " where HOST=? AND GUEST=?";
					// The host and guest values are bound as arguments, and the query reads only
					// the first matching row.
					Cursor cursor = m.database
							.rawQuery(sql,
									new String[] { host, guest });
				
					// With no matching row, tvComment2 keeps its previous text.
					if ((cursor.getCount()) > 0) {
						cursor.moveToFirst();
						// The text is host and guest joined, then FIVERELA, then VOL when it is
						// not empty, and EXPLANATION on a new line.
						String result = host + guest + "，"
								+ cursor.getString(cursor
										.getColumnIndex("FIVERELA"));
						if (!(cursor.getString(cursor.getColumnIndex("VOL"))
								.equals(""))) {
							result += "，"
							+ cursor.getString(cursor.getColumnIndex("VOL"));
						}
						((TextView) m.findViewById(R.id.tvComment2))
								.setText(result
										+ "\n"
										+ cursor.getString(cursor
												.getColumnIndex("EXPLANATION")));
					
					}
				
					cursor.close();
					m.database.close();
				}
				
				// The counter is reset after the lookup so the next press starts from zero.
				m.holdTicks = 0;
			}
			m.platePressed = false;
		}
		
	}
}
