/*
 * Calibration screen that listens only to the accelerometer while it is visible: onResume
 * registers TuneMagSensorListener at game rate and onPause unregisters it. The back image finishes
 * the activity through FinishClickListener2, and onBackClick has the View-taking form used for
 * layout click handlers.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

public class actTuneMag extends Activity
{

    SensorManager sensorManager;
    private Sensor sensor;
    /**
     * One flag for each accelerometer quadrant seen in the current round, and the rounds done.
     */
    boolean[] quadrantsSeen = new boolean[4];
    /**
     * A byte, so it wraps to -128 after 127.
     */
    byte rounds = 0;
    
    /**
     * Created with the activity, so the same instance is registered in onResume and unregistered
     * in onPause.
     */
    SensorEventListener sensorListener = new TuneMagSensorListener(this);

    public void onBackClick(View v)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tunemag);

        ImageView im = (ImageView)findViewById(R.id.imgTMBack);
        im.setOnClickListener(new FinishClickListener2(this));
        
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Unregistering here stops sensor delivery while the screen is hidden; onResume registers
        // again.
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }
    
}
