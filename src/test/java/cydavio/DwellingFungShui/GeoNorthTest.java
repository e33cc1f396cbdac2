/*
 * Robolectric tests of actGeoNorth, the page that works out and saves a magnetic declination. They
 * cover saving a declination and seeing actMain's heading corrected, and the live value as shadow
 * bearing less magnetic heading. They also cover the points-gated save count, typed text that
 * parses to no number, the turn table's coordinate and time-zone sectors, and the explanation
 * pages. The tests share state through two SharedPreferences files, the saved settings and the
 * save counter, and setUp zeroes the points balance before each test.
 */
package cydavio.DwellingFungShui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.view.MotionEvent;
import android.view.View;

import cydavio.myWheel.WheelView;
import cydavio.solar.SolarTimeCalculator;

import java.util.Calendar;

import net.slidingmenu.tools.os.PointsManager;
import net.slidingmenu.tools.os.TestPoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class GeoNorthTest {
	private actGeoNorth north;

	@Before
	public void setUp() {
		Device.addSensors();
		// A zero balance means a save past the free count must prompt for points unless a test
		// grants them.
		TestPoints.setBalance(RuntimeEnvironment.getApplication(), 0);
	}

	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("DwellingFungShuiPreferences", 0);
	}

	private static SharedPreferences counter() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("DWFSF", 0);
	}

	private void openOn() {
		north = Robolectric.buildActivity(actGeoNorth.class).setup().get();
		// a saved choice of geographic north opens it on
		if (!north.useGeoNorth) north.checkImage.performClick();
		// Lets the main looper run 50 ms of posted work after the switch.
		Device.wait(50);
	}

	private void saveDeclination(String value) {
		north.addressInput.setText(value);
		north.findViewById(R.id.imgGnSave).performClick();
	}

	@Test
	public void aSavedDeclinationTurnsActMainsReadingToGeographicNorth() {
		// The controller is kept so actMain can be paused while the north page is open and resumed
		// afterwards, as going back to it would.
		ActivityController<actMain> mainController = Robolectric.buildActivity(actMain.class).setup();
		actMain main = mainController.get();
		// Closes the help overlay so the drawer entry can be clicked.
		main.findViewById(R.id.imgHelpClose).performClick();
		main.findViewById(R.id.llNorth).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		mainController.pause();
		north = Robolectric.buildActivity(actGeoNorth.class, started).setup().get();
		assertFalse(north.addressInput.isEnabled());
		north.checkImage.performClick();
		assertTrue(north.addressInput.isEnabled());
		assertEquals(View.VISIBLE, north.turnTableView.getVisibility());
		assertEquals(View.VISIBLE, north.adjustPanel.getVisibility());
		saveDeclination("-5.00");
		assertTrue(north.isFinishing());
		mainController.resume();
		// A magnetic heading of 30 with a saved declination of -5.00 should show 25.0°.
		Device.send(Sensor.TYPE_ORIENTATION, 30f, 0f, 0f);
		Device.wait(40);
		assertEquals("25.0°", MainScreenTest.text(main, R.id.tvDegree));
		// opened again, it starts on
		actGeoNorth again = Robolectric.buildActivity(actGeoNorth.class).setup().get();
		assertTrue(again.useGeoNorth);
		assertEquals("-5.00", again.addressInput.getText().toString());
	}

	private float shadowBearing() {
		Calendar c = Calendar.getInstance();
		// Recomputes the expected bearing from the page's own longitude, latitude and offset at
		// the current clock. Calendar months start at 0 and the calculator takes 1-12, hence the +
		// 1.
		return (float) new SolarTimeCalculator(north.longitude, north.latitude, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
				north.utcOffset).getTiltAngle();
	}

	private static float expectedDeclination(float bearing, float heading) {
		float declination = bearing - heading;
		// Folds only the low side, e.g. bearing 10 with heading 200 gives -190, returned as 170.
		return declination < -180 ? declination + 360 : declination;
	}

	@Test
	public void theDeclinationIsTheShadowsBearingLessTheMagneticHeading() {
		openOn();
		Device.send(Sensor.TYPE_ORIENTATION, 100f, 0f, 0f);
		// Gives the page's delayed updates time to run before its text views are read.
		Device.wait(3000);
		assertEquals("100.00", MainScreenTest.text(north, R.id.tvMagnetDir));
		float declination = Float.parseFloat(MainScreenTest.text(north, R.id.tvDeclination));
		// The tolerance covers the two-decimal display and the time that passes between the page's
		// reading and this recomputation.
		assertEquals(expectedDeclination(shadowBearing(), 100f), declination, 0.05f);
		assertTrue(MainScreenTest.text(north, R.id.tvTilt).length() > 0);
		// sync: the declination in use follows the live value
		north.findViewById(R.id.imgGnSync).performClick();
		Device.wait(200);
		assertEquals(MainScreenTest.text(north, R.id.tvDeclination), north.addressInput.getText().toString());
		// the rotation-matrix source: lying flat with the field along the top edge, facing north
		north.findViewById(R.id.imgGnSensor).performClick();
		// Lying flat: gravity is entirely on z, and the field's horizontal part points along +y,
		// the top edge, so the heading reads 0.00.
		Device.send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
		Device.send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f);
		Device.wait(200);
		assertEquals("0.00", MainScreenTest.text(north, R.id.tvMagnetDir));
		// adding minutes moves the sun
		north.findViewById(R.id.imgAddTime).performClick();
		assertEquals("+1min", MainScreenTest.text(north, R.id.tvTurn));
	}

	@Test
	public void savesBelowTheFreeCountAreCountedAndPastItTheGateHolds() {
		openOn();
		saveDeclination("2.50");
		// After one save the number before the first dot, divided by three, is 1.
		assertEquals(1, Integer.parseInt(counter().getString("CHEE", "").split("\\.")[0]) / 3);
		// past the free count (three times Belgium's six cities) a save costs points
		counter().edit().putString("CHEE", "57.2.50").commit();
		openOn();
		saveDeclination("4.00");
		// The prompt is the ads02 string with a balance of 0 and a price of 3 filled in.
		assertEquals(main_ads02(0, 3), MainScreenTest.dialogMessage());
		MainScreenTest.confirm();
		assertEquals("The offers wall is not available here.", MainScreenTest.dialogMessage());
		// Confirming without points leaves the earlier 2.50 in place, and the page stays open.
		assertEquals(2.5f, settings().getFloat("MagneticDeclination", 0), 0f);
		assertFalse(north.isFinishing());

		// A balance of 3 covers the price exactly, so the save succeeds and the balance drops to
		// 0.
		TestPoints.setBalance(north, 3);
		saveDeclination("4.00");
		MainScreenTest.confirm();
		assertEquals(4f, settings().getFloat("MagneticDeclination", 0), 0f);
		assertEquals(0, PointsManager.getInstance(north).queryPoints());
		assertTrue(north.isFinishing());
	}

	@Test
	public void typedTextThatIsNoNumberKeepsTheLastValuesAndSavesNothing() {
		openOn();
		// Focus is gained and then cleared so that the field's focus-loss handling parses the
		// text; the blank text leaves longitude at its default of 120.
		north.longitudeInput.requestFocus();
		north.longitudeInput.setText("");
		north.longitudeInput.clearFocus();
		assertEquals(120f, north.longitude, 0f);
		north.timeZoneInput.requestFocus();
		north.timeZoneInput.setText("east");
		north.timeZoneInput.clearFocus();
		assertEquals(8f, north.utcOffset, 0f);
		// An empty declination saves nothing and keeps the page open.
		saveDeclination("");
		assertFalse(north.isFinishing());
		assertFalse(settings().contains("MagneticDeclination"));
	}

	private String main_ads02(int balance, int price) {
		// Fills the AA and BB placeholders in the resource string.
		return north.getString(R.string.ads02).replace("AA", "" + balance).replace("BB", "" + price);
	}

	private void turnTableTo(float x, float y) {
		View table = north.turnTableView;
		float r = table.getWidth() / 2f;
		// The drag starts half a radius straight above the centre. It ends at the centre plus (x,
		// y) times r / 2, with y pointing up, so (1, -0.1) lies about 96 degrees clockwise from
		// the start.
		Device.touch(table, MotionEvent.ACTION_DOWN, r, r / 2);
		Device.touch(table, MotionEvent.ACTION_MOVE, r + x * r / 2, r - y * r / 2);
		Device.touch(table, MotionEvent.ACTION_UP, r + x * r / 2, r - y * r / 2);
	}

	/** Checks, by where its light pixels end, that the dial shows this English word (drawn at 2r / sizeDivisor) in Adjust's place. */
	private void assertWordInAdjustsPlace(String word, int sizeDivisor) {
		View table = north.turnTableView;
		// Draws the dial into a square bitmap of its width; real pixels need the native graphics
		// mode set on the calling test.
		Bitmap drawn = Bitmap.createBitmap(table.getWidth(), table.getWidth(), Bitmap.Config.ARGB_8888);
		table.draw(new Canvas(drawn));
		float r = table.getWidth() / 2f;
		int end = 0;
		// Scans a thin band from x = 1.24r, y 0.38r to 0.46r, and keeps the rightmost pixel whose
		// green channel exceeds 200 as the word's end.
		for (int x = (int) (r * 1.24f); x < drawn.getWidth(); x++)
			for (int y = (int) (r * 0.38f); y < r * 0.46f; y++)
				if (Color.green(drawn.getPixel(x, y)) > 200) end = x;
		Paint paint = new Paint();
		paint.setTextSize(r * 2 / sizeDivisor);
		// Expects the word to end its own measured width past 1.24r, within 4 px.
		assertEquals(word, r * 1.24f + paint.measureText(word), end, 4);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theTurnTableShowsTheCoordinatesAndTimeZoneSectorsWhichSetThePlaceAndZone() {
		openOn();
		// a quarter turn clockwise: the coordinates sector, its word in Adjust's place
		turnTableTo(1, -0.1f);
		assertEquals(1, north.displayMode);
		assertWordInAdjustsPlace("Coordinates", 20);
		assertEquals(View.GONE, north.adjustPanel.getVisibility());
		assertEquals(View.VISIBLE, north.coordinatesPanel.getVisibility());
		// world wheels outside Chinese; switch to China's regions
		north.changeCoordImage.performClick();
		((WheelView) north.findViewById(R.id.gn_provinces)).setCurrentItem(0);
		// Choosing the first province selects its first city, whose longitude is then shown.
		assertEquals("116.40", MainScreenTest.text(north, R.id.tvLongC));
		north.cityWheel.setCurrentItem(1);
		assertEquals("40.47", MainScreenTest.text(north, R.id.tvLatC));
		north.findViewById(R.id.imgGnCoorSav).performClick();
		// Saving copies the second city's longitude into the longitude field, written with two
		// decimals, and into the settings.
		assertEquals("115.97", north.longitudeInput.getText().toString());
		assertEquals(115.966f, settings().getFloat("coordin_long", 0), 0.01f);
		// a third of a turn further: the time-zone sector, its word in Adjust's place
		turnTableTo(0.87f, -0.5f);
		assertEquals(2, north.displayMode);
		assertWordInAdjustsPlace("TimeZone", 21);
		assertEquals(View.VISIBLE, north.timeZonePanel.getVisibility());
		north.continentWheel.setCurrentItem(0);
		north.countryWheel.setCurrentItem(20);
		// Continent 0 with country 20 gives an offset of 5.5 hours.
		assertEquals(5.5f, north.utcOffset, 0f);
		north.findViewById(R.id.imgGnTzSav).performClick();
		// The saved zone is written with a sign and one decimal.
		assertEquals("+5.5", north.timeZoneInput.getText().toString());
		assertEquals(5.5f, settings().getFloat("tzone_utc", 0), 0f);
	}

	@Test
	public void theExplanationPagesSlideInTurn() {
		openOn();
		north.findViewById(R.id.imgExplainMore).performClick();
		// Waits 400 ms so the slide finishes before the visibilities are checked.
		Device.wait(400);
		assertEquals(View.GONE, north.explain1Layout.getVisibility());
		assertEquals(View.VISIBLE, north.explain2Layout.getVisibility());
		// The second page shows today's date in actMain's format.
		assertEquals(actMain.formatDate(Calendar.getInstance()), MainScreenTest.text(north, R.id.tvGnDate));
		north.findViewById(R.id.imgExplainBack).performClick();
		Device.wait(400);
		assertEquals(View.VISIBLE, north.explain1Layout.getVisibility());
		assertEquals(View.GONE, north.explain2Layout.getVisibility());
	}
}
