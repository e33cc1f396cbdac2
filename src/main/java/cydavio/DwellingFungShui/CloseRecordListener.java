/*
 * Click listener that finishes the record list activity, returning to whichever screen started it.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class CloseRecordListener implements View.OnClickListener {
	final actRecordList activity;
	  
	  CloseRecordListener(actRecordList activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		 activity.finish();
        }
}
