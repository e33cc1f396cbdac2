/*
 * Leaves search mode. The full record list is reloaded with an empty filter, then the search bar
 * is hidden and the top bar shown again.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class SearchCloseClickListener implements View.OnClickListener {
	final actRecordList activity;
	SearchCloseClickListener(actRecordList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reloading comes first so the list is unfiltered by the time the search bar disappears.
		activity.loadRecords("");
		activity.searchActive = false;

		LinearLayout llSearch = (LinearLayout) activity.findViewById(R.id.llSearch);
		RelativeLayout rltop = (RelativeLayout) activity.findViewById(R.id.rltop);
		llSearch.setVisibility(View.GONE);
		rltop.setVisibility(View.VISIBLE);
	}
}
