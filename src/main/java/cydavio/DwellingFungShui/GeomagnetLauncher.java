/*
 * Click listener that opens the actGeomagnet screen with a fresh explicit intent on each click,
 * without waiting for a result.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

class GeomagnetLauncher implements View.OnClickListener {
	  final actMain activity;
	  
	  GeomagnetLauncher(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		Intent intent = new Intent();
    	intent.setClass(activity, actGeomagnet.class);
    	activity.startActivity(intent);
        }
	}
