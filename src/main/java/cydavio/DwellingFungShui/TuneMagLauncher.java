/*
 * Click listener that opens the actTuneMag screen with a fresh explicit intent on each click,
 * without waiting for a result.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

class TuneMagLauncher implements View.OnClickListener {
	  final actMain activity;
	  
	  TuneMagLauncher(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		Intent intent = new Intent();
    	intent.setClass(activity, actTuneMag.class);
    	activity.startActivity(intent);
        }
	}
