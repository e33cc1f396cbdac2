/*
 * Tracks accelerometer tilt for actTuneMag by sorting x and y readings into four quadrants split
 * at 3.2 and 2.8. Each time every quadrant has been seen, rounds advances; once rounds passes 1, a
 * finished message and a back button appear and the listener is unregistered.
 */
package cydavio.DwellingFungShui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
			// A value exactly equal to 3.2 or 2.8 marks no quadrant; for example x 4 and y 1 marks
			// index 1, and x 1 and y 5 marks index 2.
			if( e.values[0] > 3.2 && e.values[1] > 2.8) tuneMag.quadrantsSeen[0] = true;
			if( e.values[0] > 3.2 && e.values[1] < 2.8) tuneMag.quadrantsSeen[1] = true;
			if( e.values[0] < 3.2 && e.values[1] > 2.8) tuneMag.quadrantsSeen[2] = true;
			if( e.values[0] < 3.2 && e.values[1] < 2.8) tuneMag.quadrantsSeen[3] = true;
		}
		// When all four are seen, flags reset and rounds advances; once rounds passes 1 the finished
		// text and button show and listening stops.
		if( tuneMag.quadrantsSeen[0] && tuneMag.quadrantsSeen[1] && tuneMag.quadrantsSeen[2] && tuneMag.quadrantsSeen[3] ){
			tuneMag.quadrantsSeen[0] = false;
			tuneMag.quadrantsSeen[1] = false;
			tuneMag.quadrantsSeen[2] = false;
			tuneMag.quadrantsSeen[3] = false;
			tuneMag.rounds++;
			// If rounds starts at 0, the second full sweep is the first to pass 1.
			if(tuneMag.rounds > 1)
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
