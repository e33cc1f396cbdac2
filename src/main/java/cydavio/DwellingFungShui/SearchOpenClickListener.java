/*
 * Enters search mode by swapping the top bar for the search bar; the list stays as it is until a
 * search is submitted.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class SearchOpenClickListener implements View.OnClickListener
{
	final actRecordList m;
	SearchOpenClickListener(actRecordList MP)
	{
		m = MP;
	}

	@Override
	public void onClick(View v)
	{
		LinearLayout llSearch = (LinearLayout) m.findViewById(R.id.llSearch);
		RelativeLayout rltop = (RelativeLayout)m.findViewById(R.id.rltop);
		llSearch.setVisibility(View.VISIBLE);
		rltop.setVisibility(View.GONE);
	}
	
}
