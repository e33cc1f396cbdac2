package cydavio.DwellingFungShui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The device's part in the tests: its sensors, a finger, and the passing of time.
 */
final class Device {
	static final int[] SENSORS = {Sensor.TYPE_ORIENTATION, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD};

	private Device() {
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Gives the phone its orientation, accelerometer and magnetometer; call before an Activity starts. */
	static void addSensors() {
		for (int type : SENSORS) shadowOf(sensors()).addSensor(ShadowSensor.newInstance(type));
	}

	static void send(int type, float... values) {
		Sensor sensor = sensors().getDefaultSensor(type);
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A one-finger event at (x, y) on the view, handed to it as the window would. */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A two-finger event: pointer 0 at (x0, y0), pointer 1 at (x1, y1). */
	static void touch2(View view, int action, float x0, float y0, float x1, float y1) {
		long now = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		float[][] points = {{x0, y0}, {x1, y1}};
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = points[i][0];
			coords[i].y = points[i][1];
		}
		MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
