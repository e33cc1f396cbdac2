/*
 * Click listener shared by the plus and minus buttons that shifts timeOffsetMinutes by one and
 * refreshes its label; ClockUpdateTask adds this offset to the clock.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class TimeOffsetListener implements View.OnClickListener {
	  final actMain activity;
	  
	  TimeOffsetListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
        	if(v.getId()==R.id.imgTimePlus)
        	{
        		activity.timeOffsetMinutes = activity.timeOffsetMinutes + 1;
        	}
        	else if(v.getId()==R.id.imgTimeSub)
        	{
        		activity.timeOffsetMinutes = activity.timeOffsetMinutes - 1;
        	}
        	// Zero and positive values get an explicit plus sign, so 0 shows as +0; negatives
        	// already carry their minus.
        	if(activity.timeOffsetMinutes >= 0)
        	{
        		activity.timeOffsetText.setText("+" + activity.timeOffsetMinutes + activity.getResources().getString(R.string.minute));
        	}
        	else
        	{
        		activity.timeOffsetText.setText(activity.timeOffsetMinutes + activity.getResources().getString(R.string.minute));
        	}
        }
	}
