/*
 * Toggles the activity's window between full screen brightness and the system default. It swaps
 * the button image to match, then flips the activity's fullBrightness flag once the window
 * attributes are applied.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.WindowManager;

class BrightnessToggleClickListener implements View.OnClickListener {
	
	final actGeoNorth activity;
	
	BrightnessToggleClickListener(actGeoNorth activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if(!activity.fullBrightness) {     
            activity.gnBrightnessImage.setImageResource(R.drawable.northbtn6_on);
            params.screenBrightness = 1;  
        } else {          
        	activity.gnBrightnessImage.setImageResource(R.drawable.northbtn6_off);
            // -1 is the WindowManager value for no override, so the system brightness setting
            // applies again.
            params.screenBrightness = -1;  
        }
        activity.getWindow().setAttributes(params);  
        activity.fullBrightness=!activity.fullBrightness;
	}

}
