/*
 * Robolectric tests of the pages reached from the main screen's drawer entries. open clicks an
 * entry on a started actMain, takes the Intent it launched and builds that Activity, so each page
 * starts as the main screen would start it. Sensors are added before actMain is built, since pages
 * here read the accelerometer.
 */
package cydavio.DwellingFungShui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerPagesTest {
	private actMain main;

	@Before
	public void setUp() {
		// Must run before the Activity is built, so that it finds the orientation, accelerometer
		// and magnetometer sensors.
		Device.addSensors();
		main = Robolectric.buildActivity(actMain.class).setup().get();
	}

	private <T extends Activity> T open(int entry, Class<T> page) {
		main.findViewById(entry).performClick();
		// getNextStartedActivity returns the Intent the click fired; building from it passes on
		// any extras.
		return Robolectric.buildActivity(page, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void theGeomagnetismPageTellsOfTheFieldAndCloses() {
		actGeomagnet page = open(R.id.llEarthmag, actGeomagnet.class);
		java.util.ArrayList<View> shown = new java.util.ArrayList<View>();
		// Searches the whole window, not one view, for exactly one view whose text contains the
		// phrase.
		page.getWindow().getDecorView().findViewsWithText(shown, "magnetic declination", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, shown.size());
		page.findViewById(R.id.imgGMBack).performClick();
		assertTrue(page.isFinishing());
	}

	/** Tilts the phone through its four quadrants once. */
	private static void turnOnce() {
		// Four readings: tilted in x and y, in x only, in y only, and flat with gravity wholly on
		// z.
		Device.send(Sensor.TYPE_ACCELEROMETER, 5f, 5f, 7f);
		Device.send(Sensor.TYPE_ACCELEROMETER, 5f, 0f, 8f);
		Device.send(Sensor.TYPE_ACCELEROMETER, 0f, 5f, 8f);
		Device.send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
	}

	@Test
	public void theCalibrationFinishesAfterTwoTurnsThroughTheQuadrants() {
		actTuneMag page = open(R.id.llMagnet, actTuneMag.class);
		turnOnce();
		// One pass through the four readings is not enough to finish.
		assertEquals(View.GONE, page.findViewById(R.id.tvFinished).getVisibility());
		turnOnce();
		assertEquals(View.VISIBLE, page.findViewById(R.id.tvFinished).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.btnBack).getVisibility());
		page.findViewById(R.id.btnBack).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void theCalibrationWaitsWhileAQuadrantIsMissing() {
		actTuneMag page = open(R.id.llMagnet, actTuneMag.class);
		// Three passes that never send the flat reading; however many are sent, calibration stays
		// unfinished.
		for (int i = 0; i < 3; i++) {
			Device.send(Sensor.TYPE_ACCELEROMETER, 5f, 5f, 7f);
			Device.send(Sensor.TYPE_ACCELEROMETER, 5f, 0f, 8f);
			Device.send(Sensor.TYPE_ACCELEROMETER, 0f, 5f, 8f);
		}
		assertEquals(View.GONE, page.findViewById(R.id.tvFinished).getVisibility());
		page.findViewById(R.id.imgTMBack).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void aboutShowsTheNameAndVersion() {
		actAbout page = open(R.id.llAbout, actAbout.class);
		// The about text is the name and version on two lines.
		assertEquals("Dwelling Feng Shui\n1.0", MainScreenTest.text(page, R.id.tvAbout));
	}
}
