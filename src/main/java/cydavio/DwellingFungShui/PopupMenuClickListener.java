package cydavio.DwellingFungShui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Shows the activity's popup menu below the top bar, pushed toward the right edge.
 */
class PopupMenuClickListener implements View.OnClickListener {
	final actRecordList m;
	PopupMenuClickListener(actRecordList M) {
		m = M;
	}
	@Override
	public void onClick(View v) {
		RelativeLayout rltop = (RelativeLayout) m.findViewById(R.id.rltop);
		DisplayMetrics dm = new DisplayMetrics();
		dm = m.getResources().getDisplayMetrics();
		int xr = dm.widthPixels;
		// The same dimension serves as the vertical offset and is subtracted from the screen width
		// for the horizontal one. For example, width 720 and dimension 60 give an x offset of 660
		// and a y offset of 60.
		int yr = m.getResources().getDimensionPixelSize(R.dimen.popmenu_yoff);
		int offsetX = xr - yr;
		// Focusable and outside-touchable let a tap outside the popup dismiss it; update applies
		// these settings before it is shown.
		m.popupWindow.setFocusable(true);
		m.popupWindow.setTouchable(true);
		m.popupWindow.setOutsideTouchable(true);
		m.popupWindow.update();
		m.popupWindow.showAsDropDown(rltop, offsetX, yr);
	}
}
