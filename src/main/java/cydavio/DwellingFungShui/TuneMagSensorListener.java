package cydavio.DwellingFungShui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Counts rounds: each round needs accelerometer readings in all four quadrants split at x 3.2 and
 * y 2.8.
 */
class TuneMagSensorListener implements SensorEventListener
{
	
	


	TuneMagSensorListener(actTuneMag actTuneMag)
	{
		tuneMag = actTuneMag;
	} // TuneMagSensorListener


    final actTuneMag tuneMag;


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	} // onAccuracyChanged
	
	@Override
    public void onSensorChanged(SensorEvent e)
	{
		if(e.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
		{
			// A reading exactly on 3.2 or 2.8 falls in no quadrant and sets no flag.
			if( e.values[0] > 3.2 && e.values[1] > 2.8) tuneMag.axisEnabled[0] = true;
			if( e.values[0] > 3.2 && e.values[1] < 2.8) tuneMag.axisEnabled[1] = true;
			if( e.values[0] < 3.2 && e.values[1] > 2.8) tuneMag.axisEnabled[2] = true;
			if( e.values[0] < 3.2 && e.values[1] < 2.8) tuneMag.axisEnabled[3] = true;
		}
		// When all four are seen, flags reset and state advances; once state passes 1 the finished
		// text and button show and listening stops.
		if( tuneMag.axisEnabled[0] && tuneMag.axisEnabled[1] && tuneMag.axisEnabled[2] && tuneMag.axisEnabled[3] ){
			tuneMag.axisEnabled[0] = false;
			tuneMag.axisEnabled[1] = false;
			tuneMag.axisEnabled[2] = false;
			tuneMag.axisEnabled[3] = false;
			tuneMag.state++;
			if(tuneMag.state > 1)
			{
				TextView text = (TextView)tuneMag.findViewById(R.id.tvFinished);
				Button button = (Button)tuneMag.findViewById(R.id.btnBack);
				text.setVisibility(View.VISIBLE);
				button.setVisibility(View.VISIBLE);
				tuneMag.sensorManager.unregisterListener(tuneMag.sensorListener);
			}
		}
	} // onSensorChanged
	
	
}
