/*
 * Ends the result activity when the view it is attached to is clicked.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final actResult r;
	
	CloseClickListener(actResult r) {
		this.r = r;
	}
	@Override
	public void onClick(View v) {
		r.finish();
	}
}
