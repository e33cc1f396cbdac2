package cydavio.DwellingFungShui;

import android.view.View;

class SubToggleListener implements View.OnClickListener {
	  final actMain activity;
	  
	  SubToggleListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	  /**
	   * Flips activity.useSubstitute and shows the new value. InsteadToggleListener flips the same
	   * flag, and ResultLauncher sends it as "sub".
	   */
	  public void onClick(View v)
        {
    	if(activity.useSubstitute == true)
        {
        	activity.subImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_sub_off));
        }
    	else
    	{
    		activity.subImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_sub_on));
    	}
    	activity.useSubstitute = !activity.useSubstitute;
        }
	}
