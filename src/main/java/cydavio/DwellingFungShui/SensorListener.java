package cydavio.DwellingFungShui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Sets rawAzimuth from the orientation sensor, or from the combined gravity and magnetic vectors
 * while useRotationMatrix is set.
 */
class SensorListener implements SensorEventListener
{
  final actGeoNorth geoNorth;

  SensorListener( actGeoNorth a )
  {
    geoNorth = a;
  }

  public void onAccuracyChanged( Sensor sensor, int accuracy )
  {
  }

  public void onSensorChanged( SensorEvent event )
  {
    if ( event.sensor.getType() == Sensor.TYPE_ORIENTATION )
 	{
	  // While useRotationMatrix is set, orientation events are ignored so that the rotation-matrix
	  // result below is the only source.
	  if (! geoNorth.useRotationMatrix )
      {
    	float azimuth = event.values[0] * -1;
        geoNorth.rawAzimuth = geoNorth.normalizeAngle( azimuth );
      }
    }

    // All-zero readings are skipped so that a blank sample never overwrites the last stored
    // vector.
    if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD
        && (event.values[0] != 0 || event.values[1] != 0 || event.values[2] != 0))
    {
        // Copy the new values over our existing values
    	geoNorth.magneticValues[0] = event.values[0];
        geoNorth.magneticValues[1] = event.values[1];
        geoNorth.magneticValues[2] = event.values[2];
    }
    else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER
             && (event.values[0] != 0 || event.values[1] != 0 || event.values[2] != 0))
    {
        // Copy the new values over our existing values
    	geoNorth.gravityValues[0] = event.values[0];
        geoNorth.gravityValues[1] = event.values[1];
        geoNorth.gravityValues[2] = event.values[2];
    }

    if ( geoNorth.useRotationMatrix )
    {
      float R[] = new float[9];

      // Uses the last stored gravity and magnetic vectors, which may come from different events.
      SensorManager.getRotationMatrix(R, null, geoNorth.gravityValues,
          geoNorth.magneticValues);

      float[] orientation = new float[3];
      SensorManager.getOrientation(R, orientation);

      // Convert all angles to degrees
      orientation[0] = (float) Math.toDegrees(orientation[0]);
      orientation[1] = (float) Math.toDegrees(orientation[1]);
      orientation[2] = (float) Math.toDegrees(orientation[2]);

      // The sign is flipped as in the orientation path so that both sources agree.
      float azimuth = orientation[0] * -1;
      geoNorth.rawAzimuth = geoNorth.normalizeAngle( azimuth );
    }
  }
}
