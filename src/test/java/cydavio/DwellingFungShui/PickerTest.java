/*
 * Robolectric tests for the two picker screens, actCities and actTZone, each driven through its
 * WheelView wheels, typed EditText fields and save or close buttons. The round-trip tests start
 * from actMain through sunFace. In them, open checks the launch actMain made and builds the picker
 * from it, and handBack passes the picker's result into actMain so the main screen's labels can be
 * checked. The other tests build a picker on its own and read the extras of its result intent
 * directly. Text is read through MainScreenTest.text, a helper from a sibling test class.
 */
package cydavio.DwellingFungShui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cydavio.myWheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	/**
	 * Builds a set-up actMain, closes its help overlay and clicks imgChgShadowMain, the state both
	 * round-trip tests need before they press a picker button.
	 */
	private static actMain sunFace() {
		actMain main = Robolectric.buildActivity(actMain.class).setup().get();
		main.findViewById(R.id.imgHelpClose).performClick();
		main.findViewById(R.id.imgChgShadowMain).performClick();
		return main;
	}

	/** Starts the picker that the click on the main screen asked for, as the host would. */
	private static <T extends Activity> T open(actMain main, int button, Class<T> picker) {
		main.findViewById(button).performClick();
		// getNextStartedActivityForResult takes the next launch the shadow recorded, so the click
		// must have started the picker being checked, with request code 0 and a component naming
		// that picker class.
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(0, started.requestCode);
		assertEquals(picker.getName(), started.intent.getComponent().getClassName());
		// Building the picker from the captured intent hands it whatever extras actMain put in, as
		// a real launch would.
		return Robolectric.buildActivity(picker, started.intent).setup().get();
	}

	private static void handBack(actMain main, Activity picker) {
		// Asserting isFinishing first makes sure the picker's save path ended it before its result
		// is forwarded.
		assertTrue(picker.isFinishing());
		// receiveResult matches the request by intent, so a new intent naming the same picker
		// class stands for the one actMain started; the picker's result code and data then reach
		// actMain.
		shadowOf(main).receiveResult(new Intent(main, picker.getClass()), shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	@Test
	public void aCityChosenOnTheWheelsComesBackToTheSunFace() {
		actMain main = sunFace();
		actCities cities = open(main, R.id.imgChooseCity, actCities.class);
		// world mode outside Chinese: countries, then their cities
		((WheelView) cities.findViewById(R.id.ms_provinces)).setCurrentItem(21);
		((WheelView) cities.findViewById(R.id.ms_cities)).setCurrentItem(2);
		// Turning the wheels alone fills the typed fields: country 21 with city 2 shows latitude
		// -33.92 before anything is saved.
		assertEquals("-33.92", MainScreenTest.text(cities, R.id.edtMsLat));
		cities.findViewById(R.id.imgMsCoorSav).performClick();
		handBack(main, cities);
		// The main screen shows longitude then latitude, with E/W and N/S letters in place of
		// signs, joined by an ideographic space, so latitude -33.92 becomes 33.92S.
		assertEquals("151.28E\u300033.92S", MainScreenTest.text(main, R.id.tvCoor));
		// The save also persists the longitude as coordin_long in DwellingFungShuiPreferences,
		// checked within 0.01.
		assertEquals(151.28f, cities.getSharedPreferences("DwellingFungShuiPreferences", 0).getFloat("coordin_long", 0), 0.01f);
	}

	@Test
	public void eachCityShowsItsOwnCoordinates() {
		actCities cities = Robolectric.buildActivity(actCities.class).setup().get();
		String[][] places = {{"El Paso", "-106.48", "31.75"}, {"Wichita", "-97.33", "37.68"}, {"Hamamatsu", "137.73", "34.72"},
				{"Krasnodar", "38.97", "45.03"}, {"Wellington", "174.78", "-41.28"}};
		// For each place, every country row of cityNamesEn is searched, and wherever the name
		// occurs the wheels are set to that country and city index, so a name listed under two
		// countries is checked in both.
		for (String[] place : places)
			for (int i = 0; i < actCities.cityNamesEn.length; i++) {
				int city = java.util.Arrays.asList(actCities.cityNamesEn[i]).indexOf(place[0]);
				if (city < 0) continue;
				((WheelView) cities.findViewById(R.id.ms_provinces)).setCurrentItem(i);
				((WheelView) cities.findViewById(R.id.ms_cities)).setCurrentItem(city);
				// The place name is the assertion message, naming the city that failed; west and
				// south come out as negative strings with two decimals.
				assertEquals(place[0], place[1], MainScreenTest.text(cities, R.id.edtMsLong));
				assertEquals(place[0], place[2], MainScreenTest.text(cities, R.id.edtMsLat));
			}
	}

	@Test
	public void typedTextThatIsNoNumberKeepsTheLastPlaceAndOffset() {
		actCities cities = Robolectric.buildActivity(actCities.class).setup().get();
		EditText typed = (EditText) cities.findViewById(R.id.edtMsLong);
		// Focus comes before setText so the change arrives as a user's typing would.
		typed.requestFocus();
		typed.setText("");
		// With the longitude field empty, the save still returns a result, taking the value from
		// the last place.
		cities.findViewById(R.id.imgMsCoorSav).performClick();
		// nothing stored yet: the world wheels start at 0
		assertEquals(0f, shadowOf(cities).getResultIntent().getFloatExtra("long", -1), 0f);
		actTZone zone = Robolectric.buildActivity(actTZone.class).setup().get();
		zone.timeZoneEdit.requestFocus();
		zone.timeZoneEdit.setText("east");
		zone.findViewById(R.id.imgTzSav).performClick();
		// Text that is no number leaves the offset at 8, the value the picker starts from, as the
		// round-trip test also shows.
		assertEquals(8f, shadowOf(zone).getResultIntent().getFloatExtra("tz", 0), 0f);
	}

	@Test
	public void theChinaRegionsFillTheCoordinatesAndTypedOnesAreSaved() {
		actCities cities = Robolectric.buildActivity(actCities.class).setup().get();
		cities.findViewById(R.id.imgMsCoorChg).performClick();
		// the fields show the stored place after the switch, not the world wheel's
		assertEquals("120.00", MainScreenTest.text(cities, R.id.edtMsLong));
		((WheelView) cities.findViewById(R.id.ms_provinces)).setCurrentItem(0);
		// Province 0 of the China list fills longitude 116.40 and latitude 39.90.
		assertEquals("116.40", MainScreenTest.text(cities, R.id.edtMsLong));
		assertEquals("39.90", MainScreenTest.text(cities, R.id.edtMsLat));
		EditText typed = (EditText) cities.findViewById(R.id.edtMsLong);
		typed.requestFocus();
		typed.setText("113.25");
		cities.findViewById(R.id.imgMsCoorSav).performClick();
		// Only the longitude was typed, so the result pairs the typed 113.25 with the province's
		// latitude of 39.90; the city picker's result id is 100.
		assertEquals(113.25f, shadowOf(cities).getResultIntent().getFloatExtra("long", 0), 0.001f);
		assertEquals(39.9f, shadowOf(cities).getResultIntent().getFloatExtra("lat", 0), 0.01f);
		assertEquals(100, shadowOf(cities).getResultIntent().getIntExtra("id", 0));
	}

	@Test
	public void closingThePickersReturnsNothing() {
		actCities cities = Robolectric.buildActivity(actCities.class).setup().get();
		cities.findViewById(R.id.imgCityClose).performClick();
		assertTrue(cities.isFinishing());
		// Closing ends each picker without setting a result intent.
		assertNull(shadowOf(cities).getResultIntent());
		actTZone zone = Robolectric.buildActivity(actTZone.class).setup().get();
		zone.findViewById(R.id.imgTzClose).performClick();
		assertTrue(zone.isFinishing());
		assertNull(shadowOf(zone).getResultIntent());
	}

	@Test
	public void everyCountryHasAsManyNamesAsCoordinates() {
		// The four name tables must match the coordinate arrays country by country and city by
		// city, because one pair of wheel positions indexes names and coordinates alike; the
		// English country list holds 55 entries.
		String[][][] names = {actCities.cityNamesEn, actCities.cityNamesJa, actCities.cityNamesZhCn, actCities.cityNamesZhTw};
		assertEquals(55, actCities.countryNamesEn.length);
		for (String[][] table : names) {
			assertEquals(actCities.cityLongitudes.length, table.length);
			for (int i = 0; i < table.length; i++) {
				assertEquals(actCities.cityLongitudes[i].length, table[i].length);
				assertEquals(actCities.cityLatitudes[i].length, table[i].length);
			}
		}
		// Each time-zone continent needs exactly one offset per country name.
		for (int i = 0; i < actTZone.countryNames.length; i++)
			assertEquals(actTZone.countryNames[i].length, actTZone.offsets[i].length);
	}

	@Test
	public void aTimeZoneChosenOnTheWheelsComesBackToTheSunFace() {
		actMain main = sunFace();
		actTZone zone = open(main, R.id.imgChooseNation, actTZone.class);
		// Opened from the main screen, the picker first shows 8.0; continent 0 with country 20
		// then shows 5.5.
		assertEquals("8.0", MainScreenTest.text(zone, R.id.edtMsTimeZone));
		((WheelView) zone.findViewById(R.id.tz_continents)).setCurrentItem(0);
		((WheelView) zone.findViewById(R.id.tz_countries)).setCurrentItem(20);
		assertEquals("5.5", MainScreenTest.text(zone, R.id.edtMsTimeZone));
		zone.findViewById(R.id.imgTzSav).performClick();
		handBack(main, zone);
		// actMain labels the returned offset as UTC+5.5.
		assertEquals("UTC+5.5", MainScreenTest.text(main, R.id.tvUTC));
		// the wheels come back where they were saved
		actTZone again = Robolectric.buildActivity(actTZone.class).setup().get();
		// A freshly built picker restores country position 20, so saving also stored the wheel
		// positions.
		assertEquals(20, again.countryWheel.getCurrentItem());
	}

	@Test
	public void aTypedOffsetIsReturned() {
		actTZone zone = Robolectric.buildActivity(actTZone.class).setup().get();
		zone.timeZoneEdit.requestFocus();
		zone.timeZoneEdit.setText("-3.5");
		zone.findViewById(R.id.imgTzSav).performClick();
		// A negative fractional offset typed directly comes back unchanged, with result id 200.
		assertEquals(-3.5f, shadowOf(zone).getResultIntent().getFloatExtra("tz", 0), 0f);
		assertEquals(200, shadowOf(zone).getResultIntent().getIntExtra("id", 0));
	}
}
