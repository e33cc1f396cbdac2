package cydavio.DwellingFungShui;

import android.view.View;

class SearchSubmitClickListener implements View.OnClickListener
{
	final actRecordList m12;
	SearchSubmitClickListener(actRecordList m12)
	{
		this.m12 = m12;
	}

	@Override
	public void onClick(View v)
	{
		String s = m12.searchInput.getText().toString().trim();
		// Blank input reloads the full list only when a search is currently applied.
		if (!s.equals(""))
		{
			m12.loadRecords(s);
			m12.searchActive = true;
		}
		else
		{
			if (m12.searchActive == true)
			{
				m12.loadRecords("");
				m12.searchActive = false;
			}
		}
	}
}
