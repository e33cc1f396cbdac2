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
    	intent.putExtra("degree", parent.activity.angleOffset);
    	// The wheel index plus one, wrapped by 9: items 0–7 give 1–8, and item 8 gives 0. The
    	// result comes back under request code 10086.
    	intent.putExtra("fate", (parent.activity.secondFateWheel.getCurrentItem() + 1) % 9);
    	intent.putExtra("sub", parent.activity.isDragging);
        intent.setClass(parent.activity, actResult.class);
        parent.activity.startActivityForResult(intent, 10086);
    }
}
