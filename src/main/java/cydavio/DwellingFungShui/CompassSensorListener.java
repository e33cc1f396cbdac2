/*
 * Turns orientation-sensor azimuth readings into one of eight compass sectors and rotates the
 * activity's guide background image to match. Each reading is normalized by the activity and, when
 * useGeoNorth is set, shifted by magneticDeclination before being bucketed. Only a change of
 * sector starts a 200 ms rotation about the image centre. accumulatedAngle and shownSector on the
 * activity carry the current rotation between readings, so each animation starts where the
 * previous one ended.
 */
package cydavio.DwellingFungShui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

 class CompassSensorListener implements SensorEventListener
{
	final actResult activity;

	CompassSensorListener(actResult mainScreen)
	{
		activity = mainScreen;
	}
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
	public void onSensorChanged(SensorEvent sensorEvent)
	{
		if ( sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION )
		{
			float degree = sensorEvent.values[0];
			degree = activity.normalizeAngle(degree);
			
			double heading = degree;
			if ( activity.useGeoNorth )
			{
				heading = degree + activity.magneticDeclination;
			}
			
			// One of eight 45-degree sectors, centred on each direction
			int newDisplayedOrientation = (int) Math.floor((heading + 22.5) / 45.0) % 8;
			// shownSector holds the sector shown last. Readings inside the same sector cause
			// no animation.
			if ( newDisplayedOrientation != activity.shownSector )
			{
				// The rotation runs opposite to the sector change: going from sector 0 to sector 1
				// turns the image by -45 degrees.
				Animation ra = new RotateAnimation(activity.accumulatedAngle, activity.accumulatedAngle + (activity.shownSector - newDisplayedOrientation) * 45, actResult.guideBackImage.getWidth() / 2, actResult.guideBackImage.getHeight() / 2);
				
				activity.accumulatedAngle = activity.accumulatedAngle + ((activity.shownSector - newDisplayedOrientation) * 45);
				ra.setDuration(200L);
				ra.setFillAfter(true);
				actResult.guideBackImage.startAnimation(ra);
				activity.shownSector = newDisplayedOrientation;
			}
		}
	}
}
