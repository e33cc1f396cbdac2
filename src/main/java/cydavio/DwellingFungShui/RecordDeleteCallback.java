/*
 * Bundle callback that, once a bundle is ready, shows a confirmation dialog quoting the point
 * cost; OK passes the bundle on to ShowResultClickListener.
 */
package cydavio.DwellingFungShui;

import android.app.AlertDialog;
import android.os.Bundle;

import cydavio.callback.BundleCallback;

class RecordDeleteCallback implements BundleCallback {
	  final actRecordList activity;
	  
	  RecordDeleteCallback(actRecordList activity) {
		  this.activity = activity;
	  }
       @Override
       public void onBundleReady(Bundle bundle) {
      	String originalString = activity.getResources().getString(R.string.ads03);
      	// Every AA placeholder in the message is replaced with the point cost, so a cost of 30
      	// turns AA into 30.
      	String changedString = originalString.replace("AA", Integer.toString(activity.pointCost));
      	new AlertDialog.Builder(activity.context)
          .setMessage(changedString) 
          .setPositiveButton(R.string.ok, new ShowResultClickListener(this, bundle))
          .setNegativeButton(R.string.cancel, null)
          .show();
       }
}
