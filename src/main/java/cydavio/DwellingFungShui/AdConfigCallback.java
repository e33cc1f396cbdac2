/*
 * Receives an online config value and stores it on the main activity as adSwitchState, then shows
 * or hides the ad container to match; a failed fetch changes nothing.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.LinearLayout;

import net.slidingmenu.tools.onlineconfig.OnlineConfigCallBack;

class AdConfigCallback implements OnlineConfigCallBack {
	  final actMain activity;
	  
	  AdConfigCallback(actMain activity) {
		  this.activity = activity;
	  }

	public void onGetOnlineConfigFailed(String key) {
	}

	public void onGetOnlineConfigSuccessful(String key, String value) {
		activity.adSwitchState = value;
        LinearLayout llAD = (LinearLayout)activity.findViewById(R.id.llADmain);
    	// Only the exact string "1" makes the ad bar visible; any other value hides it but keeps
    	// its layout space.
    	if(activity.adSwitchState.equals("1"))
    	{
    		llAD.setVisibility(View.VISIBLE);
    	}
    	else
    	{
    		llAD.setVisibility(View.INVISIBLE);
    	}
	}  
	}
