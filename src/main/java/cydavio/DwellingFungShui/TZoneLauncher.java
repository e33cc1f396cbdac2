/*
 * Click listener that opens actTZone with request code 0, so its result returns to the main
 * activity's onActivityResult.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

class TZoneLauncher implements View.OnClickListener {
	  final actMain activity;
	  
	  TZoneLauncher(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
	  Intent intent = new Intent();
      intent.setClass(activity, actTZone.class);
      activity.startActivityForResult(intent, 0);
        }
	}
