/*
 * Click listener that flips the shared useSubstitute flag from the menu, keeping both instead
 * icons and the sub button image in step with it.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class InsteadToggleListener implements View.OnClickListener {
	  final actMain activity;
	  
	  InsteadToggleListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	  /**
	   * Shares useSubstitute with SubToggleListener. Here both instead icons and subImage show the
	   * value after the flip.
	   */
	  public void onClick(View v)
        {
    	if(activity.useSubstitute == true)
        {
        	activity.insteadImage.setImageResource(R.drawable.ms_instead_off);
        	activity.insteadAltImage.setImageResource(R.drawable.ms_instead_off);
        	// subImage is set here too, so SubToggleListener's button matches after a menu toggle.
        	activity.subImage.setImageResource(R.drawable.btn_sub_off);
        }
    	else
    	{
    		activity.insteadImage.setImageResource(R.drawable.ms_instead_on);
    		activity.insteadAltImage.setImageResource(R.drawable.ms_instead_on);
    		activity.subImage.setImageResource(R.drawable.btn_sub_on);
    	}
    	// The flag flips after the images, which were chosen from its old value.
    	activity.useSubstitute = !activity.useSubstitute;
        }
	}
