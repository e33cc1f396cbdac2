package cydavio.DwellingFungShui;

import android.content.DialogInterface;
import android.content.Intent;

class ResultLauncher implements DialogInterface.OnClickListener {
	final ResultConfirmListener parent;
    
    ResultLauncher(ResultConfirmListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	Intent intent = new Intent();        	        	
    	intent.putExtra("degree", parent.activity.shadowDegree);
    	// The period of the wheel's item: items 0–8 give 1–9, and so on for the next cycles. The
    	// result comes back under request code 10086.
    	intent.putExtra("fate", parent.activity.secondFateWheel.getCurrentItem() % 9 + 1);
    	intent.putExtra("sub", parent.activity.useSubstitute);
        intent.setClass(parent.activity, actResult.class);
        parent.activity.startActivityForResult(intent, 10086);
    }
}
