/*
 * Dialog button handler that calls clearRecords on the record list activity when its button is
 * chosen.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;

class RecordClearListener implements DialogInterface.OnClickListener {
	final actRecordList activity;
	  
	  RecordClearListener(actRecordList activity) {
		  this.activity = activity;
	  }
	  
   @Override
   public void onClick(DialogInterface dialog, int which) {
       activity.clearRecords();
   }
}
