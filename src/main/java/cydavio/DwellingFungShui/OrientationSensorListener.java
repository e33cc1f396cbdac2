package cydavio.DwellingFungShui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class OrientationSensorListener implements SensorEventListener {
	 final actMain activity;
	  
	  OrientationSensorListener(actMain activity) {
		  this.activity = activity;
	  }
  
	 public void onAccuracyChanged(Sensor sensor, int accuracy) {
	    }

	    /**
	     * One listener serves three sensor types. With useRotationMatrix false the orientation sensor sets
	     * azimuth directly; with it true, azimuth is computed from the stored accelerometer and
	     * magnetic values.
	     */
	    public void onSensorChanged(SensorEvent event) {
	    	//*Direct sensor reading
	        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION && !activity.useRotationMatrix) {
	                //* Read angle on the Z axis
	            float degree = event.values[0] * (-1);
	            // The reading is negated, so 30 becomes -30, then wrapped by normalizeAngle.
	            activity.azimuth = activity.normalizeAngle(degree);
	
	            //* Add GeoNorth
	            if (activity.useGeoNorth)
	            {
	            	// azimuth is the negated heading, so the declination (true bearing less
	            	// magnetic heading) is taken off; the sum can leave the wrapped range.
	            	activity.azimuth -= activity.magneticDeclination;
	            }
	        }
	        //* Calculated sensor reading
	        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
	            // All-zero samples are dropped so the last nonzero reading stays in use.
	            if(event.values[0] !=0 || event.values[1] !=0 || event.values[2] !=0)
	            {
	            	activity.magneticValues[0] = event.values[0];
	            	activity.magneticValues[1] = event.values[1];
	            	activity.magneticValues[2] = event.values[2];
	            }
	        }
	        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
	            // All-zero samples are dropped so the last nonzero reading stays in use.
	            if(event.values[0] !=0 || event.values[1] !=0 || event.values[2] !=0)
	            {
	            	activity.accelerometerValues[0] = event.values[0];
	            	activity.accelerometerValues[1] = event.values[1];
	            	activity.accelerometerValues[2] = event.values[2];
	            }
	        }
	        
	        //* Reading from the rotation matrix of accelerometer and magnetic values
	        if (activity.useRotationMatrix){
	            float values[] = new float[3];
	            float R[] = new float[9];
	            
	            // Recomputed on every event of any type, from the latest stored accelerometer and
	            // magnetic values.
	            SensorManager.getRotationMatrix(R, null, activity.accelerometerValues, activity.magneticValues);
	
	            //* Get rotations along three axes.
	            SensorManager.getOrientation(R, values);
	
	            //* Convert the rotations into degrees
	            values[0] = (float)Math.toDegrees(values[0]);
	            values[1] = (float)Math.toDegrees(values[1]);
	            values[2] = (float)Math.toDegrees(values[2]);
	
	                //* Read angle on the Z axis
	            float degree = values[0] * (-1);
	            // Same negation and wrap as the direct path, taken from the computed yaw.
	            activity.azimuth = activity.normalizeAngle(degree);
	
	                //* Add GeoNorth
	            if (activity.useGeoNorth)
	            {
	            	activity.azimuth -= activity.magneticDeclination;
	            }
	        }
	    }
}
