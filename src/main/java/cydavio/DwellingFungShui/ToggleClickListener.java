/*
 * Flips actGeoNorth's syncDeclination on each click, after setting the button image to the on or
 * off drawable for the new state.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final actGeoNorth north;
	
	ToggleClickListener(actGeoNorth n) { north = n; }
	
	public void onClick(View v) {
		if (!north.syncDeclination) {
			north.gnSyncImage.setImageResource(R.drawable.northbtn4_on);
		} else {
			north.gnSyncImage.setImageResource(R.drawable.northbtn4_off);
		}
		
		north.syncDeclination = !north.syncDeclination;
	}
}
