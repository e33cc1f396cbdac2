/*
 * Copies orientation, magnetic-field and accelerometer readings into arrays on actSurround and
 * turns the orientation heading into its azimuth. Each event is tested against all three types, so
 * an event updates only the array matching its sensor type.
 */
package cydavio.DwellingFungShui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class CompassSensorListener2 implements SensorEventListener
{
	final actSurround surround;

	CompassSensorListener2(actSurround actSurround)
	{
		surround = actSurround;
	} // CompassSensorListener2

	@Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	} // onAccuracyChanged

	@Override
    public void onSensorChanged(SensorEvent e)
	{
		if (e.sensor.getType() == Sensor.TYPE_ORIENTATION)
		{
			// A reading of all zeros is not stored and the previous values stay, but the azimuth
			// below is still computed from it.
			if (e.values[0] != 0 || e.values[1] != 0 || e.values[2] != 0)
			{
				surround.orientationValues[0] = e.values[0];
				surround.orientationValues[1] = e.values[1];
				surround.orientationValues[2] = e.values[2];
			}
			// The heading is negated, so 30 becomes -30 before normalizeAngle maps it into that
			// method's range.
			float orientation_new = e.values[0] * -1f;
			surround.azimuth = surround.normalizeAngle(orientation_new);
			// azimuth is the negated heading, so the declination (true bearing less magnetic
			// heading) is taken off after normalizeAngle, and the sum is not passed through it again.
			if (surround.useGeoNorth) surround.azimuth -= surround.declination;
		}
		if (e.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
		{
			if (e.values[0] != 0 || e.values[1] != 0 || e.values[2] != 0)
			{
				surround.magneticValues[0] = e.values[0];
				surround.magneticValues[1] = e.values[1];
				surround.magneticValues[2] = e.values[2];
			}
		}
		// Accelerometer values are kept on actSurround the same way, with an all-zero reading
		// skipped.
		if (e.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{
			if (e.values[0] != 0 || e.values[1] != 0 || e.values[2] != 0)
			{
				surround.accelerometerValues[0] = e.values[0];
				surround.accelerometerValues[1] = e.values[1];
				surround.accelerometerValues[2] = e.values[2];
			}
		}
	} // onSensorChanged

} // CompassSensorListener2
