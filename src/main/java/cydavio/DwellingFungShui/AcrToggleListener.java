package cydavio.DwellingFungShui;

import android.view.View;

/**
 * Flips activity.useRotationMatrix, which OrientationSensorListener reads to pick its sensor source. The
 * image shows the value after the flip.
 */
class AcrToggleListener implements View.OnClickListener {
	  final actMain activity;
	  
	  AcrToggleListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
    	if(activity.useRotationMatrix == true)
        {
        	activity.acrImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_acr_off));
        }
    	else
    	{
    		activity.acrImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_acr_on));
    	}
    	activity.useRotationMatrix = !activity.useRotationMatrix;
        }
	}
