package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class SearchCloseClickListener implements View.OnClickListener {
	final actRecordList m1;
	SearchCloseClickListener(actRecordList m1) {
		this.m1 = m1;
	}

	@Override
	public void onClick(View v) {
		// Always clears the filter and searchActive, even with no search applied, then restores
		// the top bar.
		m1.loadRecords("");
		m1.searchActive = false;

		LinearLayout llSearch = (LinearLayout) m1.findViewById(R.id.llSearch);
		RelativeLayout rltop = (RelativeLayout) m1.findViewById(R.id.rltop);
		llSearch.setVisibility(View.GONE);
		rltop.setVisibility(View.VISIBLE);
	}
}
