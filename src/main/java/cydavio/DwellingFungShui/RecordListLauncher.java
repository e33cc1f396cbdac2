/*
 * Click listener that opens the actRecordList screen with a fresh explicit intent on each click,
 * without waiting for a result.
 */
package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

class RecordListLauncher implements View.OnClickListener {
	  final actMain activity;
	  
	  RecordListLauncher(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		Intent intent = new Intent();
    	intent.setClass(activity, actRecordList.class);
    	activity.startActivity(intent);
        }
	}
