package cydavio.DwellingFungShui;

import android.app.AlertDialog;
import android.view.View;

class ResultConfirmListener implements View.OnClickListener {
	final actMain activity;
	  
	  ResultConfirmListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		  // Rounded to two decimals only for the message. ResultLauncher still sends the unrounded
		  // shadowDegree.
		  float angle = Math.round(activity.shadowDegree * 100) / 100f;
		  new AlertDialog.Builder(activity).setMessage(activity.getResources().getString(R.string.labels02) + angle + "°").setPositiveButton(R.string.build, new ResultLauncher(this)).setNegativeButton(R.string.cancel, null).show(); 
        }
}
