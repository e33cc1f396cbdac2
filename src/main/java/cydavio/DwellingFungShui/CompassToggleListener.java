package cydavio.DwellingFungShui;

import android.view.View;

class CompassToggleListener implements View.OnClickListener {
	  final actMain activity;
	  
	  CompassToggleListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	  /**
	   * The image and tips panel show the value after the flip. True means the later compass with
	   * tips shown.
	   */
	  public void onClick(View v)
        {
    	if(activity.laterCompass == true)
        {
        	activity.cpxImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_cpx_off));
        	// compassLocked is raised while the compass face changes and cleared right after.
        	// CompassUpdateTask skips all compass view updates while it is true.
        	activity.compassLocked = true;
    		activity.compassView.setCompass(fungshuiCompass.TYPE_EARLY);
        	activity.tipsLayout4.setVisibility(View.GONE);
        	activity.compassLocked = false;
        }
    	else
    	{
    		activity.cpxImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_cpx_on));
    		activity.compassLocked = true;
    		activity.compassView.setCompass(fungshuiCompass.TYPE_LATER);
    		activity.tipsLayout4.setVisibility(View.VISIBLE);
    		activity.compassLocked = false;
    	}
    	activity.laterCompass = !activity.laterCompass;
        }
	}
