package cydavio.DwellingFungShui;

class CompassUpdateTask implements Runnable{
	  final actMain activity;
	  
	  CompassUpdateTask(actMain activity) {
		  this.activity = activity;
	  }

    /**
     * Reposts itself every 20 ms. While compassLocked is set the compass view is skipped, but the
     * shadow compass still refreshes.
     */
    public void run(){
        //Lock
        if(activity.compassLocked)
        {
        	activity.lockImage.setImageResource(R.drawable.locked);
        }
        else
        {
        	activity.lockImage.setImageResource(R.drawable.unlock);
        }
        
        //Update compass view, only while not locked
        if(activity.compassView != null && activity.compassLocked == false){
        		//Update degree
                if((Math.round(activity.dialBearing * 100)) != (Math.round(activity.azimuth * 100)))
                {
                	// Reached only when the angles differ at 0.01° resolution. Unwrapping keeps
                	// the turn the short way: azimuth 350 against dialBearing 10 becomes -10.
                	float targetAngle = activity.azimuth;
                	if((targetAngle - activity.dialBearing) > 180)
                	{
                		targetAngle -= 360;
                	}
                	else if((targetAngle - activity.dialBearing) < -180)
                	{
                		targetAngle += 360;
                	}
                	float degreeOffset = targetAngle - activity.dialBearing;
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
                	// Moves dialBearing part of the remaining gap each tick, by the interpolator
                	// value at offsetStep, then wraps it.
                	activity.dialBearing = activity.normalizeAngle(activity.dialBearing + activity.interpolator.getInterpolation(offsetStep) * (targetAngle - activity.dialBearing));
                	activity.compassView.setBearing(activity.dialBearing); 
                }
                
    		//Update temp
            if((Math.round(activity.tiltX * 10)) != (Math.round(activity.accelerometerValues[0] * 10)) || (Math.round(activity.tiltY * 10)) != (Math.round(activity.accelerometerValues[1] * 10)))
            {
            	// Tilt is redrawn only when x or y changes at 0.1 resolution. tiltX and
            	// tiltY hold the last applied pair.
            	activity.tiltX = activity.accelerometerValues[0];
            	activity.tiltY = activity.accelerometerValues[1];
                activity.compassView.setNeedlePosition(activity.tiltX, activity.tiltY);
            }
            	//* Update degree & hexagram
                activity.updateDisplay();
        }
        
        //Update shadowCompass view
        if(activity.shadowCompassView != null){
        	if(activity.skipRefresh == false)
        	{
        	if((Math.round(activity.shadowTiltX * 10)) != (Math.round(activity.accelerometerValues[0] * 10)) || (Math.round(activity.shadowTiltY * 10)) != (Math.round(activity.accelerometerValues[1] * 10)))
            {
            	// The shadow compass keeps its own last pair, so the compass block above storing
            	// the readings first does not hide the change from it.
            	activity.shadowTiltX = activity.accelerometerValues[0];
            	activity.shadowTiltY = activity.accelerometerValues[1];
            	activity.shadowCompassView.setTilt(activity.shadowTiltX, activity.shadowTiltY);
            }
        	}
        }
        
        // Reposted on every run, even when locked, so run itself never ends the loop.
        activity.handler.postDelayed(activity.updateRunnable, 20);
    }
}
