/*
 * Click listener that opens actCities with request code 0, so its result returns to the main
 * activity's onActivityResult.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

class CitiesLauncher implements View.OnClickListener {
	  final actMain activity;
	  
	  CitiesLauncher(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		  Intent intent = new Intent();
	      intent.setClass(activity, actCities.class);
	      activity.startActivityForResult(intent, 0);
        }
	}
