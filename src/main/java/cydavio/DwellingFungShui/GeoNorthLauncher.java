/*
 * Click listener that opens the actGeoNorth screen with a fresh explicit intent on each click,
 * without waiting for a result.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

class GeoNorthLauncher implements View.OnClickListener {
	  final actMain activity;
	  
	  GeoNorthLauncher(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		Intent intent = new Intent();
    	intent.setClass(activity, actGeoNorth.class);
    	activity.startActivity(intent);
        }
	}
