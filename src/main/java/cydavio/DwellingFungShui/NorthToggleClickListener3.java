package cydavio.DwellingFungShui;

import android.view.View;

class NorthToggleClickListener3 implements View.OnClickListener {
	
	final actGeoNorth activity;
	
	NorthToggleClickListener3(actGeoNorth activity){
		this.activity=activity;
	}


	public void onClick(View v) {
    	
    	// The image shows the state about to be set: "on" while refreshPending is true.
    	if(!activity.refreshPending){
        	activity.eastArrow.setImageResource(R.drawable.northbtn5_on);
    	}else{
    		activity.eastArrow.setImageResource(R.drawable.northbtn5_off);
    	}
    	activity.refreshPending=!activity.refreshPending;
		
	}
	
}
