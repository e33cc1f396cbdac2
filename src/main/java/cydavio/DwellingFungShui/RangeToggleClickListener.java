package cydavio.DwellingFungShui;

import android.view.View;

class RangeToggleClickListener implements View.OnClickListener {

	final actGeoNorth activity;

	RangeToggleClickListener(actGeoNorth activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        // Turning on shortens both delayMillis and updateDelay threefold, from 2700 and 150 to 900 and
        // 50.
        if(!activity.visible) {     
        	activity.centerImage.setImageResource(R.drawable.northbtn7_on);
    		activity.delayMillis=900;
    		activity.updateDelay=50;
        } else {          
        	activity.centerImage.setImageResource(R.drawable.northbtn7_off);
    		activity.delayMillis=2700;
    		activity.updateDelay=150;
        }
        activity.visible=!activity.visible;
	}
}
