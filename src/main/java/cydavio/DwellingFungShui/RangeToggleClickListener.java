/*
 * Switches the activity between normal and fast refresh. It swaps the button image and writes both
 * sunDelay and compassDelay before the fastRefresh flag is flipped.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class RangeToggleClickListener implements View.OnClickListener {

	final actGeoNorth activity;

	RangeToggleClickListener(actGeoNorth activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        // Turning on shortens both sunDelay and compassDelay threefold, from 2700 and 150 to 900 and
        // 50.
        if(!activity.fastRefresh) {     
        	activity.fastImage.setImageResource(R.drawable.northbtn7_on);
    		activity.sunDelay=900;
    		activity.compassDelay=50;
        } else {          
        	activity.fastImage.setImageResource(R.drawable.northbtn7_off);
    		activity.sunDelay=2700;
    		activity.compassDelay=150;
        }
        // The flag is flipped last, so the branch above tests the state before this click.
        activity.fastRefresh=!activity.fastRefresh;
	}
}
