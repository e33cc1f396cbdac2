/*
 * Click listener that asks the user to confirm exiting; OK hands off to ExitConfirmListener to end
 * the process, while Cancel just dismisses the dialog.
 */
package cydavio.DwellingFungShui;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogListener implements View.OnClickListener {
	  final actMain activity;
	  
	  ExitDialogListener(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void onClick(View v)
        {
		  new AlertDialog.Builder(activity).setMessage(R.string.labels01).setPositiveButton(R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, null).show(); 
        }
	}
