/*
 * Click listener that toggles the activity window between full screen brightness and the system
 * brightness setting, keeping both brightness icons in step.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.WindowManager;

class BrightnessToggleListener implements View.OnClickListener {
	  final actMain activity;
	  
	  BrightnessToggleListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
    	// After the flip, true forces full brightness and false returns control to the system setting.
    	if(activity.fullBrightness == true)
        {
        	// The icons show the state after the flip, so a currently true flag leads to the off
        	// image.
        	activity.brightnessImage.setImageResource(R.drawable.ms_brightness_off);
        	activity.brightnessAltImage.setImageResource(R.drawable.ms_brightness_off);
        	wl.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }
    	else
    	{
    		activity.brightnessImage.setImageResource(R.drawable.ms_brightness_on);
    		activity.brightnessAltImage.setImageResource(R.drawable.ms_brightness_on);
    		wl.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
    	}
    	// The changed attributes take effect only once they are written back to the window.
    	activity.getWindow().setAttributes(wl);
    	// The flag flips last, after the window already reflects its new value.
    	activity.fullBrightness = !activity.fullBrightness;
        }
	}
