/*
 * Robolectric tests that drive actMain as a user would and check what it shows. Each test builds
 * the activity in setUp, then feeds it sensor events, touches and clicks through the Device
 * helper, letting time pass with Device.wait or Device.idle. The tests then read back view text,
 * drawable resource ids, toasts, the latest alert dialog and the intents it started. The help
 * overlay is up at start, so most tests begin by closing it. The static helpers text, image,
 * dialogMessage, tap and confirm are also used by PhotoTest.
 */
package cydavio.DwellingFungShui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cydavio.solar.SolarTimeCalculator;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Controller and activity are rebuilt before every test, so no test sees another's sensor
	 * readings or toggles.
	 */
	private ActivityController<actMain> controller;
	private actMain main;

	@Before
	public void setUp() {
		// Sensors are added before the activity is built and resumed, so they exist when it
		// starts; the idle afterwards runs work it posted while starting.
		Device.addSensors();
		controller = Robolectric.buildActivity(actMain.class).setup();
		main = controller.get();
		Device.idle();
	}

	/**
	 * The help overlay covers the screen on start, so tests that touch the dial or buttons dismiss
	 * it first.
	 */
	private void closeHelp() {
		main.findViewById(R.id.imgHelpClose).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the resource id the ImageView's drawable was created from, so a toggle's state can be
	 * compared with an R.drawable constant.
	 */
	static int image(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Only the most recent alert dialog is read; any earlier dialog is ignored.
	 */
	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Down and up at the same point with only an idle between them, a short press that the compass
	 * counts as a tap rather than the held slide in the lock test.
	 */
	static void tap(View view) {
		Device.touch(view, MotionEvent.ACTION_DOWN, 100, 100);
		Device.idle();
		Device.touch(view, MotionEvent.ACTION_UP, 100, 100);
		Device.wait(50);
	}

	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Device.idle();
	}

	/**
	 * Robolectric removes the intent it returns, so successive calls yield successive started
	 * screens, which the drawer loop relies on.
	 */
	private Intent nextStarted() {
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void startsOnTheMagneticFaceWithTheHelpOverIt() {
		assertEquals(View.VISIBLE, main.findViewById(R.id.llMainOne).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.llMainTwo).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.rlMainHelp).getVisibility());
		// The tap hint is an AnimationDrawable background that must already be running on the
		// first screen.
		assertTrue(((android.graphics.drawable.AnimationDrawable) main.findViewById(R.id.imgHelpTap).getBackground()).isRunning());
		// With no place chosen the screen shows longitude then latitude, joined by an ideographic
		// space.
		assertEquals("120.00E\u300023.00N", text(main, R.id.tvCoor));
		// The wake lock is held while resumed and released on pause.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void theOrientationReadingTurnsTheDialAndFillsTheTips() {
		closeHelp();
		// An orientation event carries the azimuth as its first value, here 30°; the 40 ms wait
		// spans two of the 20 ms dial updates.
		Device.send(Sensor.TYPE_ORIENTATION, 30f, 0f, 0f);
		Device.wait(40);
		assertEquals("30.0°", text(main, R.id.tvDegree));
		assertEquals("坤宅（West group）", text(main, R.id.tvTips1));
		assertEquals("坐未向丑", text(main, R.id.tvTips2));
		assertEquals("己丑 dragon(火)", text(main, R.id.tvTips3));
		// the later dial adds the hexagram row
		assertEquals(View.GONE, main.findViewById(R.id.llTips4).getVisibility());
		// Switching to the other dial turns its button on and reveals the fourth tips row.
		main.findViewById(R.id.imgCpx).performClick();
		Device.wait(40);
		assertEquals(R.drawable.btn_cpx_on, image(main, R.id.imgCpx));
		assertEquals(View.VISIBLE, main.findViewById(R.id.llTips4).getVisibility());
		assertTrue(text(main, R.id.tvTips4).startsWith("火雷噬嗑"));
		// the dial follows the reading every 20 ms, not every 2.7 s
		Device.send(Sensor.TYPE_ORIENTATION, 200f, 0f, 0f);
		Device.wait(40);
		assertEquals("200.0°", text(main, R.id.tvDegree));
		// The dot view is visible once the 200° reading has been applied.
		assertEquals(View.VISIBLE, main.findViewById(R.id.tvDot).getVisibility());
	}

	@Test
	public void theAcrSourceReadsTheAccelerometerAndMagnetometer() {
		closeHelp();
		// Switching the source to accelerometer plus magnetometer means headings come from those
		// two sensors instead of the orientation event.
		main.findViewById(R.id.imgAcr).performClick();
		assertEquals(R.drawable.btn_acr_on, image(main, R.id.imgAcr));
		// lying flat, with the field along the phone's top edge: facing magnetic north
		Device.send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
		Device.send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f);
		Device.wait(40);
		assertEquals("0.0°", text(main, R.id.tvDegree));
		assertEquals("30.0μT", text(main, R.id.tvMagnetic));
		// the field along the phone's right edge: the phone faces west
		Device.send(Sensor.TYPE_MAGNETIC_FIELD, 30f, 0f, -40f);
		Device.wait(40);
		assertEquals("270.0°", text(main, R.id.tvDegree));
	}

	@Test
	public void theSavedDeclinationTurnsTheReadingToGeographicNorthOnResume() {
		closeHelp();
		main.getSharedPreferences("DwellingFungShuiPreferences", 0).edit()
				.putBoolean("UseGeoNorth", true).putFloat("MagneticDeclination", -5f).commit();
		// The saved preferences are read on resume, so the test pauses and resumes after writing
		// them; 30° magnetic with -5° gives 25°.
		controller.pause().resume();
		Device.send(Sensor.TYPE_ORIENTATION, 30f, 0f, 0f);
		Device.wait(40);
		// true bearing = magnetic heading + declination
		assertEquals("25.0°", text(main, R.id.tvDegree));
	}

	@Test
	public void aTapLocksTheHeadingASecondBuildsItsChartAndASlideUnlocks() throws Exception {
		closeHelp();
		View compass = main.findViewById(R.id.compass);
		Device.send(Sensor.TYPE_ORIENTATION, 30f, 0f, 0f);
		Device.wait(40);
		// The first tap locks the heading at the 30° last shown and raises the tips01 toast.
		tap(compass);
		assertEquals(main.getString(R.string.tips01), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.locked, image(main, R.id.imgLock));
		// a locked heading no longer follows the sensor
		Device.send(Sensor.TYPE_ORIENTATION, 90f, 0f, 0f);
		Device.wait(40);
		assertEquals("30.0°", text(main, R.id.tvDegree));
		// With the heading locked, a second tap asks for confirmation, showing the labels02 text
		// followed by the locked degree.
		tap(compass);
		assertEquals(main.getString(R.string.labels02) + "30.0°", dialogMessage());
		confirm();
		Intent chart = nextStarted();
		assertEquals(actResult.class.getName(), chart.getComponent().getClassName());
		// The chart gets the locked 30°, not the 90° reading that arrived while locked.
		assertEquals(30f, chart.getFloatExtra("degree", -1), 0.001f);
		// the wheel stands on the current period, the 9th (2024-2043)
		assertEquals(9, chart.getIntExtra("fate", -1));
		// The sub toggle was never switched on, so the extra is false.
		assertFalse(chart.getBooleanExtra("sub", true));

		// a slide is a press longer than a tap (the hold is counted in real time)
		Device.touch(compass, MotionEvent.ACTION_DOWN, 100, 100);
		Device.idle();
		// The finger is held about 900 ms before it moves 60 pixels down and lifts.
		Thread.sleep(900);
		Device.touch(compass, MotionEvent.ACTION_MOVE, 100, 160);
		Device.touch(compass, MotionEvent.ACTION_UP, 100, 160);
		Device.wait(40);
		assertEquals(main.getString(R.string.tips02), ShadowToast.getTextOfLatestToast());
		// Once unlocked, the dial shows the 90° reading that was sent while it was locked.
		assertEquals("90.0°", text(main, R.id.tvDegree));
	}

	@Test
	public void aTwoFingerPinchZoomsTheDial() throws Exception {
		closeHelp();
		View compass = main.findViewById(R.id.compass);
		Device.touch(compass, MotionEvent.ACTION_DOWN, 100, 100);
		// The second finger's index, 1, is shifted into the action; the fingers start 100 pixels
		// apart and the move spreads them to 200.
		Device.touch2(compass, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
		Device.touch2(compass, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
		// userScale is private, so it is read by reflection.
		Field scale = fungshuiCompass.class.getDeclaredField("userScale");
		scale.setAccessible(true);
		// the scale moves halfway toward the new spacing: 100 to 200 gives 1.5
		assertEquals(1.5f, scale.getFloat(compass), 0.001f);
	}

	@Test
	public void theSubToggleIsSentWithTheChart() {
		closeHelp();
		// With sub on, the two taps lock and then ask for confirmation; confirming starts the
		// chart with sub set.
		main.findViewById(R.id.imgSub).performClick();
		assertEquals(R.drawable.btn_sub_on, image(main, R.id.imgSub));
		tap(main.findViewById(R.id.compass));
		tap(main.findViewById(R.id.compass));
		confirm();
		assertTrue(nextStarted().getBooleanExtra("sub", false));
	}

	@Test
	public void aSettledScrollOfTheFateWheelShowsItsPeriodsDates() {
		closeHelp();
		View wheel = main.findViewById(R.id.fate);
		// The drag starts at y 40 and moves in 4-pixel steps through 44, 48 … 68, then lifts at
		// 70, about 30 pixels in all.
		Device.touch(wheel, MotionEvent.ACTION_DOWN, 40, 40);
		// a downward drag of one row brings the 8th period (2004-2023) to the centre
		for (int y = 44; y <= 70; y += 4) Device.touch(wheel, MotionEvent.ACTION_MOVE, 40, y);
		Device.touch(wheel, MotionEvent.ACTION_UP, 40, 70);
		// Index 16 is the wheel item that lands in the centre after the drag.
		assertEquals(16, main.fateWheel.getCurrentItem());
		assertTrue(text(main, R.id.tvFate1time1).startsWith("2004-02-04"));
		assertTrue(text(main, R.id.tvFate1time2).startsWith("2024-02-04"));
		assertTrue(text(main, R.id.tvFate2time1).startsWith("1996-02-04"));
		assertTrue(text(main, R.id.tvFate2time2).startsWith("2017-02-03"));
	}

	/**
	 * Computes the expected shadow angle from the activity's own longitude, latitude and time-zone
	 * offset and the current clock, moved by minuteOffset minutes. Calendar months start at 0,
	 * hence the +1. The minute sum is passed as is, even past 59.
	 */
	private float shadowFor(int minuteOffset) {
		Calendar c = Calendar.getInstance();
		return (float) new SolarTimeCalculator(main.longitude, main.latitude, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE) + minuteOffset, c.get(Calendar.SECOND),
				main.timeZoneOffset).getShadowAngle();
	}

	@Test
	public void theSunFaceDrawsTheShadowForThePlaceClockAndOffset() {
		closeHelp();
		main.findViewById(R.id.imgChgShadowMain).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.llMainTwo).getVisibility());
		// The shadow angle is recomputed over time, so the test waits before comparing; the 0.2°
		// tolerance absorbs the clock moving between the two computations.
		Device.wait(2800);
		assertEquals(shadowFor(0), main.shadowAngle, 0.2f);
		assertEquals(actMain.formatDate(Calendar.getInstance()), text(main, R.id.tvDate));
		// Two plus clicks and one minus leave an offset of +1 minute, which is what shadowFor(1)
		// adds.
		main.findViewById(R.id.imgTimePlus).performClick();
		main.findViewById(R.id.imgTimePlus).performClick();
		main.findViewById(R.id.imgTimeSub).performClick();
		assertEquals("+1min", text(main, R.id.tvTimeOff));
		Device.wait(2800);
		assertEquals(shadowFor(1), main.shadowAngle, 0.2f);
		main.findViewById(R.id.imgChgMagnetMain).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.llMainOne).getVisibility());
	}

	@Test
	public void aTiltReadOnTheMagneticFaceMovesTheSunFacesBubble() throws Exception {
		closeHelp();
		// x 3 tilts the phone right and y 2 tilts it forward, with most of gravity on z; the
		// reading is taken on the magnetic face and must carry over to the sun face.
		Device.send(Sensor.TYPE_ACCELEROMETER, 3f, 2f, 9f);
		Device.wait(40);
		main.findViewById(R.id.imgChgShadowMain).performClick();
		Device.wait(40);
		View dial = main.findViewById(R.id.shadow_compass);
		Field x = shadowCompass.class.getDeclaredField("posX"), y = shadowCompass.class.getDeclaredField("posY");
		x.setAccessible(true);
		y.setAccessible(true);
		// tilted right and forward: the bubble sits right of and above the centre
		assertTrue(x.getFloat(dial) > dial.getWidth() / 2f);
		// posY is compared with half the width because the dial's centre is taken at half its
		// width on both axes.
		assertTrue(y.getFloat(dial) < dial.getWidth() / 2f);
	}

	@Test
	public void aHalfHourTimeZoneKeepsItsHalfHour() {
		// The default zone is global to the JVM, so it is restored in finally for the tests that
		// follow.
		TimeZone saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			actMain india = Robolectric.buildActivity(actMain.class).setup().get();
			// Kolkata is five and a half hours ahead of UTC, so the offset must stay 5.5 rather
			// than be cut to 5.
			assertEquals("UTC+5.5", text(india, R.id.tvUTC));
			assertEquals(5.5f, india.timeZoneOffset, 0f);
		} finally {
			TimeZone.setDefault(saved);
		}
	}

	@Test
	public void turningTheSunDialReadsItsFacingAndBuildsItsChart() {
		closeHelp();
		main.findViewById(R.id.imgChgShadowMain).performClick();
		Device.idle();
		View dial = main.findViewById(R.id.shadow_compass);
		// Half the width is used for both centre coordinates, as in the bubble test.
		float c = dial.getWidth() / 2f;
		// from the right of the centre to above it: the face turns a quarter anticlockwise
		Device.touch(dial, MotionEvent.ACTION_DOWN, c + 50, c);
		Device.touch(dial, MotionEvent.ACTION_MOVE, c, c - 50);
		Device.touch(dial, MotionEvent.ACTION_UP, c, c - 50);
		assertEquals("90.0°", text(main, R.id.tvDegree2));
		assertEquals("坐酉向卯", text(main, R.id.tvInfo1));
		assertEquals("辛卯 dragon(木)", text(main, R.id.tvInfo2));
		assertTrue(text(main, R.id.tvInfo3).startsWith("地澤臨"));
		main.findViewById(R.id.imgMsEnter).performClick();
		assertEquals(main.getString(R.string.labels02) + "90.0°", dialogMessage());
		confirm();
		// The sun face starts the chart for a result with its own request code, unlike the
		// magnetic face's plain start.
		org.robolectric.shadows.ShadowActivity.IntentForResult chart = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(10086, chart.requestCode);
		assertEquals(90f, chart.intent.getFloatExtra("degree", -1), 0.001f);
	}

	@Test
	public void theSunFaceTogglesSwapTheGraphBrightenAndSubstitute() {
		closeHelp();
		main.findViewById(R.id.imgChgShadowMain).performClick();
		// Each toggle has an "on" view and an underscored "off" view; clicking one swaps which
		// panel is shown.
		main.findViewById(R.id.imgShowGraph).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.llShPara).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.rlShGraph).getVisibility());
		main.findViewById(R.id.imgShowGraph_).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.llShPara).getVisibility());
		main.findViewById(R.id.imgBrightness).performClick();
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, main.getWindow().getAttributes().screenBrightness, 0f);
		main.findViewById(R.id.imgBrightness_).performClick();
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, main.getWindow().getAttributes().screenBrightness, 0f);
		// Substitute on the sun face also switches the magnetic face's sub button, so both faces
		// send the same choice.
		main.findViewById(R.id.imgInstead).performClick();
		assertTrue(main.useSubstitute);
		assertEquals(R.drawable.ms_instead_on, image(main, R.id.imgInstead_));
		assertEquals(R.drawable.btn_sub_on, image(main, R.id.imgSub));
	}

	@Test
	public void theChosenPlaceAndTimeZoneComeBackToTheSunFace() {
		closeHelp();
		main.findViewById(R.id.imgChgShadowMain).performClick();
		main.findViewById(R.id.imgChooseCity).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult cities = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(actCities.class.getName(), cities.intent.getComponent().getClassName());
		// A place comes back as long and lat extras and updates the coordinate text.
		shadowOf(main).receiveResult(cities.intent, Activity.RESULT_OK,
				new Intent().putExtra("long", 116.4f).putExtra("lat", 39.9f).putExtra("id", 100));
		assertEquals("116.40E\u300039.90N", text(main, R.id.tvCoor));
		main.findViewById(R.id.imgChooseNation).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult zone = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(actTZone.class.getName(), zone.intent.getComponent().getClassName());
		// The zone comes back as a float hour offset and is shown with one decimal.
		shadowOf(main).receiveResult(zone.intent, Activity.RESULT_OK, new Intent().putExtra("tz", 8f).putExtra("id", 200));
		assertEquals("UTC+8.0", text(main, R.id.tvUTC));
		// After the place and zone change, the shadow matches a calculation that uses the new
		// values.
		assertEquals(shadowFor(0), main.shadowAngle, 0.2f);
	}

	@Test
	public void theHelpCanBeToldNotToShowAgain() {
		main.findViewById(R.id.llMainHelpCheck).performClick();
		assertEquals(R.drawable.checkbox_check, image(main, R.id.imgNoMoreDisplay));
		closeHelp();
		assertEquals(View.GONE, main.findViewById(R.id.rlMainHelp).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.llHelpMask).getVisibility());
		// A second activity built within the same test reads the saved choice and keeps the help
		// hidden.
		actMain again = Robolectric.buildActivity(actMain.class).setup().get();
		assertEquals(View.GONE, again.findViewById(R.id.rlMainHelp).getVisibility());
	}

	@Test
	public void theDrawerOpensByItsHandleOrTheMenuKeyAndLeadsToTheOtherScreens() {
		closeHelp();
		View handle = main.findViewById(R.id.llDrawerHandler);
		View drawer = main.findViewById(R.id.sliding);
		// The handle's centre, in its parent's coordinates, is touched through the drawer view;
		// the one-second wait lets the drawer settle open.
		float x = handle.getLeft() + handle.getWidth() / 2f, y = handle.getTop() + handle.getHeight() / 2f;
		Device.touch(drawer, MotionEvent.ACTION_DOWN, x, y);
		Device.touch(drawer, MotionEvent.ACTION_UP, x, y);
		Device.wait(1000);
		assertTrue(main.drawerOpen);
		assertEquals(R.drawable.drawerhandle2, shadowOf(handle.getBackground()).getCreatedFromResId());
		// The menu key toggles the drawer, closing it here and opening it again below, and the
		// handle image follows its state.
		main.openOptionsMenu();
		Device.idle();
		assertFalse(main.drawerOpen);
		assertEquals(R.drawable.drawerhandle, shadowOf(handle.getBackground()).getCreatedFromResId());
		main.openOptionsMenu();
		Device.idle();
		// Entries and screens are paired by index, and each click must start its own screen.
		int[] entries = {R.id.llEarthmag, R.id.llMagnet, R.id.llArchive, R.id.llNorth, R.id.llAbout};
		Class<?>[] screens = {actGeomagnet.class, actTuneMag.class, actRecordList.class, actGeoNorth.class, actAbout.class};
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
		}
		main.findViewById(R.id.llQuit).performClick();
		assertEquals(main.getString(R.string.labels01), dialogMessage());
	}

	@Test
	public void theOffersEntryShowsWithTheOnlineSwitchAndOpensTheWall() {
		// With the switch at "1" the offers entry is visible; clicking it shows a dialog instead
		// of opening anything.
		assertEquals("1", main.adSwitchState);
		assertEquals(View.VISIBLE, main.findViewById(R.id.llADmain).getVisibility());
		main.findViewById(R.id.llADmain).performClick();
		assertEquals("The offers wall is not available here.", dialogMessage());
	}
}
