package cydavio.DwellingFungShui;

import android.view.View;

class NorthToggleClickListener3 implements View.OnClickListener {
	
	final actGeoNorth activity;
	
	NorthToggleClickListener3(actGeoNorth activity){
		this.activity=activity;
	}


	public void onClick(View v) {
    	
    	// The image shows the state about to be set: "on" while useRotationMatrix is true.
    	if(!activity.useRotationMatrix){
        	activity.sensorImage.setImageResource(R.drawable.northbtn5_on);
    	}else{
    		activity.sensorImage.setImageResource(R.drawable.northbtn5_off);
    	}
    	activity.useRotationMatrix=!activity.useRotationMatrix;
		
	}
	
}
