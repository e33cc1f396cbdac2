/*
 * Click listener that opens the actAbout screen, building a fresh explicit intent on each click
 * and expecting no result back.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

class AboutLauncher implements View.OnClickListener {
	  final actMain activity;
	  
	  AboutLauncher(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		Intent intent = new Intent();
    	intent.setClass(activity, actAbout.class);
    	activity.startActivity(intent);
        }
	}
