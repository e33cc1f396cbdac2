package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.TextView;

class ToggleVisibilityClickListener implements View.OnClickListener {
	final actResult r;
	
	ToggleVisibilityClickListener(actResult r) {
		this.r = r;
	}
	@Override
	public void onClick(View v) {
		int visible = View.VISIBLE;
		// When yearNumbersShown is true, the nine Y views are hidden and the first colour is applied.
		// Every click flips the flag.
		if (r.yearNumbersShown) {
			r.heavenlyStemText.setTextColor(0xFF344053);
			r.earthlyBranchText.setTextColor(0xFF344053);
			r.yearText.setTextColor(0xFF344053);
			visible = View.GONE;
		} else {
			r.heavenlyStemText.setTextColor(0xFF8AA4CB);
			r.earthlyBranchText.setTextColor(0xFF8AA4CB);
			r.yearText.setTextColor(0xFF8AA4CB);
			visible = View.VISIBLE;
		}
		
		r.yearNumbersShown = !r.yearNumbersShown;
		int[] rids = new int[] { R.id.tvY1, R.id.tvY2, R.id.tvY3, R.id.tvY4,
				R.id.tvY5,R.id.tvY6, R.id.tvY7, R.id.tvY8, R.id.tvY9 };
		for (byte a = 0; a < rids.length; a++) {
			TextView t = (TextView) r.findViewById(rids[a]);
			t.setVisibility(visible);
		}
	}
}
