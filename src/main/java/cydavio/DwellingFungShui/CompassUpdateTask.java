package cydavio.DwellingFungShui;

class CompassUpdateTask implements Runnable{
	  final actMain activity;
	  
	  CompassUpdateTask(actMain activity) {
		  this.activity = activity;
	  }

    /**
     * Reposts itself every 20 ms. While mainOneHidden is set the compass view is skipped, but the
     * shadow compass still refreshes.
     */
    public void run(){
        //Lock
        if(activity.mainOneHidden)
        {
        	activity.lockImage.setImageResource(R.drawable.locked);
        }
        else
        {
        	activity.lockImage.setImageResource(R.drawable.unlock);
        }
        
        //Update compass view, only while not locked
        if(activity.compassView != null && activity.mainOneHidden == false){
        		//Update degree
                if((Math.round(activity.rollAngle * 100)) != (Math.round(activity.azimuth * 100)))
                {
                	// Reached only when the angles differ at 0.01° resolution. Unwrapping keeps
                	// the turn the short way: azimuth 350 against rollAngle 10 becomes -10.
                	float tempAngle = activity.azimuth;
                	if((tempAngle - activity.rollAngle) > 180)
                	{
                		tempAngle -= 360;
                	}
                	else if((tempAngle - activity.rollAngle) < -180)
                	{
                		tempAngle += 360;
                	}
                	float degreeOffset = tempAngle - activity.rollAngle;
                	if(Math.abs(degreeOffset) > 0.5f)
                	{
                		if(degreeOffset > 0)
                		{
                			degreeOffset = 0.5f;
                		}
                		else
                		{
                			degreeOffset = -0.5f;
                		}
                	}
                	float offsetStep = Math.abs(degreeOffset) > 0.5f ? 0.4f : 0.3f;
                	// Moves rollAngle part of the remaining gap each tick, by the interpolator
                	// value at offsetStep, then wraps it.
                	activity.rollAngle = activity.normalizeAngle(activity.rollAngle + activity.interpolator.getInterpolation(offsetStep) * (tempAngle - activity.rollAngle));
                	activity.compassView.setBearing(activity.rollAngle); 
                }
                
    		//Update temp
            if((Math.round(activity.tempAngle * 10)) != (Math.round(activity.accelerometerValues[0] * 10)) || (Math.round(activity.tempValue * 10)) != (Math.round(activity.accelerometerValues[1] * 10)))
            {
            	// Tilt is redrawn only when x or y changes at 0.1 resolution. tempAngle and
            	// tempValue hold the last applied pair.
            	activity.tempAngle = activity.accelerometerValues[0];
            	activity.tempValue = activity.accelerometerValues[1];
                activity.compassView.setNeedlePosition(activity.tempAngle, activity.tempValue);
            }
            	//* Update degree & hexagram
                activity.updateDisplay();
        }
        
        //Update shadowCompass view
        if(activity.shadowCompassView != null){
        	if(activity.skipRefresh == false)
        	{
        	if((Math.round(activity.shadowTempAngle * 10)) != (Math.round(activity.accelerometerValues[0] * 10)) || (Math.round(activity.shadowTempValue * 10)) != (Math.round(activity.accelerometerValues[1] * 10)))
            {
            	// The shadow compass keeps its own last pair, so the compass block above storing
            	// the readings first does not hide the change from it.
            	activity.shadowTempAngle = activity.accelerometerValues[0];
            	activity.shadowTempValue = activity.accelerometerValues[1];
            	activity.shadowCompassView.setTilt(activity.shadowTempAngle, activity.shadowTempValue);
            }
        	}
        }
        
        // Reposted on every run, even when locked, so run itself never ends the loop.
        activity.handler.postDelayed(activity.updateRunnable, 20);
    }
}
