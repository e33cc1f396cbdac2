package cydavio.DwellingFungShui;

import android.view.View;

/**
 * Applies the typed search text to the record list.
 */
class SearchSubmitClickListener implements View.OnClickListener
{
	final actRecordList activity;
	SearchSubmitClickListener(actRecordList activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String s = activity.searchInput.getText().toString().trim();
		// Trimmed non-empty text filters the list; empty text reloads the full list only when a
		// filter is active, which avoids a needless reload.
		if (!s.equals(""))
		{
			activity.loadRecords(s);
			activity.searchActive = true;
		}
		else
		{
			if (activity.searchActive == true)
			{
				activity.loadRecords("");
				activity.searchActive = false;
			}
		}
	}
}
