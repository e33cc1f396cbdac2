/*
 * onCreate restores the saved position, time zone and declination from shared preferences, fills
 * the inputs and wheels, and hands this activity to every listener, so they all read and write the
 * same fields. The coordinate wheels take either the China region tables or actCities' world
 * tables, chosen by the device language. onResume registers one sensor listener for three sensor
 * types and clears the pause flags. onPause sets the pause flags and unregisters the listener.
 * onDestroy cancels both handler tasks.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cydavio.myWheel.ArrayWheelAdapter;
import cydavio.myWheel.WheelScrollListener;
import cydavio.myWheel.WheelView;
import cydavio.region.GridLocation;
import cydavio.region.RegionTable;

import java.util.Calendar;
import java.util.Locale;

/**
 * Geographic north: the sun's shadow gives a true bearing, the compass the magnetic heading of the
 * phone laid along it, and their difference the magnetic declination, which is saved with the
 * choice of geographic north for the compass screens.
 */
public class actGeoNorth extends Activity {

	// actCities' world table of traditional-script city names
	static String[][] placeNames = actCities.cityNamesZhTw;

	/**
	 * Set to this activity in onCreate.
	 */
	Context context;
	/**
	 * Starts false; the saved "UseGeoNorth" flag reaches the screen only through checkImage's
	 * click listener, not by setting this field here.
	 */
	boolean useGeoNorth = false;
	/**
	 * Restored in onCreate with defaults of 120, 23 and +8 hours.
	 */
	float longitude, latitude, utcOffset;
	// minutes added to the clock by imgAddTime and imgSubTime
	int timeOffsetMinutes = 0;
	/**
	 * Only magneticDeclination is set here, from "MagneticDeclination" with a default of 0.
	 */
	float tiltAngle, rawAzimuth, magneticDeclination;
	/**
	 * Each buffer holds the x, y and z values of one sensor reading.
	 */
	float[] magneticValues = new float[3];
	float[] gravityValues = new float[3];
	// the turn table's sector: 0 adjust, 1 coordinates, 2 time zone
	byte displayMode = 0;
	/**
	 * provinceIndex starts at 1, and that value is also its fallback when no preference is saved;
	 * every other index starts at 0.
	 */
	int continentIndex, countryIndex, provinceIndex = 1, cityIndex, nationIndex, nationCityIndex;
	/**
	 * True for any language other than Chinese; it chooses which table the coordinate wheels show.
	 */
	boolean nationMode;
	// the points price of a save past the free count, as actResult's
	int visibleItemCount = 3;
	/**
	 * onResume clears pausedFlag and compassPaused, and onPause sets them.
	 */
	boolean fullBrightness, syncDeclination, useRotationMatrix, fastRefresh, pausedFlag, compassPaused;
	int sunDelay = 2700;
	int compassDelay = 150;

	/**
	 * onDestroy cancels sunRunnable on uiHandler and compassRunnable on compassHandler, so each
	 * task must be posted on its own handler for that cancel to reach it.
	 */
	Handler uiHandler = new GeoNorthHandler(this);
	Runnable sunRunnable = new RefreshTask(this);
	Handler compassHandler = new Handler();
	Runnable compassRunnable = new CompassUpdater(this);
	/**
	 * A single instance serves all three sensor types, so the one unregister call in onPause
	 * removes every registration.
	 */
	private SensorEventListener sensorListener = new SensorListener(this);
	/**
	 * Fetched at the end of onCreate; onResume and onPause are the only users, and both run after
	 * onCreate.
	 */
	private SensorManager sensorManager;

	EditText longitudeInput, latitudeInput, timeZoneInput, addressInput;
	TextView timeOffsetText, sunDeclinationText, hourAngleText, altitudeText, azimuthText, tiltText, dateText, timeText,
			magnetDirectionText, declinationText, longText, latText, utcText;
	WheelView continentWheel, countryWheel, cityWheel;
	/**
	 * These hold whichever pair fillCoordinateWheels attached last, so the next call can take them
	 * off before the tables are swapped.
	 */
	private WheelView provinceWheel;
	private WheelScrollListener provinceListener, cityListener;
	turnTable turnTableView;
	LinearLayout adjustPanel, coordinatesPanel, timeZonePanel, explain1Layout, explain2Layout;
	ImageView checkImage, gnBrightnessImage, gnSyncImage, sensorImage, fastImage, changeCoordImage;

	float normalizeAngle(float angle) {
		return actMain.normalizeAngle(angle);
	}

	String formatCoordinate(float f) {
		return actCities.formatCoordinate(f);
	}

	String formatDate(Calendar calendar) {
		return actMain.formatDate(calendar);
	}

	String formatTime(Calendar calendar) {
		return actMain.formatTime(calendar);
	}

	/**
	 * Joins language and country with a dash, for example "zh-CN"; a locale with no country gives
	 * "en-".
	 */
	String getLocaleTag() {
		Locale locale = Locale.getDefault();
		return String.format("%s-%s", locale.getLanguage(), locale.getCountry());
	}

	// the China wheels: regions and their places, named as actCities names them
	void initCoordinateWheels() {
		// The China wheels use 32 region tables, built for indices 0 to 31.
		RegionTable[] regions = new RegionTable[32];
		String[] regionNames = new String[32];
		for (int i = 0; i < 32; i++) {
			regions[i] = new RegionTable(i);
			// For zh-CN the name comes from getNameForScript(true), for English from
			// getNameForLanguage("en"), and otherwise from getName.
			if (getLocaleTag().equals("zh-CN")) regionNames[i] = regions[i].getNameForScript(true);
			else if (Locale.getDefault().getLanguage().equals("en")) regionNames[i] = regions[i].getNameForLanguage("en");
			else regionNames[i] = regions[i].getName();
		}
		GridLocation[] locations;
		// Only the region at provinceIndex has its places loaded, and they fill the city wheel; an
		// index outside 0 to 31 throws.
		if (getLocaleTag().equals("zh-CN")) locations = regions[provinceIndex].getLocationsByScript(true);
		else if (Locale.getDefault().getLanguage().equals("en")) locations = regions[provinceIndex].getLocationsForLanguage("en");
		else locations = regions[provinceIndex].getLocations();
		String[] names = new String[locations.length];
		for (int i = 0; i < locations.length; i++) names[i] = locations[i].getLocationName();
		// Both listeners receive the same regions array, so a scroll can look up places without
		// rebuilding it.
		fillCoordinateWheels(regionNames, names, provinceIndex, cityIndex,
				new CoordinateProvinceWheelListener(this, regions), new CoordinateCityWheelListener(this, regions));
	}

	// the world wheels: actCities' countries and cities
	void restoreCoordinateWheels() {
		String[] countries;
		String[][] cities;
		// English is checked before the country, then zh-CN, then Japanese; every other language,
		// including zh-TW, gets the traditional-script tables.
		if (Locale.getDefault().getLanguage().equals("en")) {
			countries = actCities.countryNamesEn;
			cities = actCities.cityNamesEn;
		} else if (getLocaleTag().equals("zh-CN")) {
			countries = actCities.countryNamesZhCn;
			cities = actCities.cityNamesZhCn;
		} else if (Locale.getDefault().getLanguage().equals("ja")) {
			countries = actCities.countryNamesJa;
			cities = actCities.cityNamesJa;
		} else {
			countries = actCities.countryNamesZhTw;
			cities = actCities.cityNamesZhTw;
		}
		// cities[nationIndex] is the city list of the saved country.
		fillCoordinateWheels(countries, cities[nationIndex], nationIndex, nationCityIndex,
				new CoordinateNationalProvinceWheelListener(this), new CoordinateNationalCityWheelListener(this));
	}

	// the listeners are attached after the saved items are set, so restoring them changes nothing
	private void fillCoordinateWheels(String[] provinces, String[] cities, int province, int city,
			WheelScrollListener newProvinceListener, WheelScrollListener newCityListener) {
		// Without this removal, the old and new listeners would both stay attached after a switch
		// between the China and world tables.
		provinceWheel.removeScrollListener(provinceListener);
		cityWheel.removeScrollListener(cityListener);
		provinceWheel.setAdapter(new ArrayWheelAdapter<String>(provinces));
		provinceWheel.setCurrentItem(province);
		cityWheel.setAdapter(new ArrayWheelAdapter<String>(cities));
		cityWheel.setCurrentItem(city);
		provinceListener = newProvinceListener;
		cityListener = newCityListener;
		provinceWheel.addScrollListener(provinceListener);
		cityWheel.addScrollListener(cityListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.geonorth);
		context = this;

		// These keys and defaults match actTZone's, so a time zone saved on either screen is read
		// by the other.
		SharedPreferences prefs = getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE);
		magneticDeclination = prefs.getFloat("MagneticDeclination", 0f);
		longitude = prefs.getFloat("coordin_long", 120.0f);
		latitude = prefs.getFloat("coordin_lat", 23.0f);
		// Falls back to the field's initial value of 1.
		provinceIndex = prefs.getInt("coordin_prov", provinceIndex);
		cityIndex = prefs.getInt("coordin_citi", 0);
		nationIndex = prefs.getInt("coordin_Nprov", 0);
		nationCityIndex = prefs.getInt("coordin_Nciti", 0);
		continentIndex = prefs.getInt("tzone_continent", 0);
		countryIndex = prefs.getInt("tzone_country", 0);
		utcOffset = prefs.getFloat("tzone_utc", 8.0f);

		checkImage = (ImageView) findViewById(R.id.imgGnCheck);
		gnBrightnessImage = (ImageView) findViewById(R.id.imgGnBrightness);
		gnSyncImage = (ImageView) findViewById(R.id.imgGnSync);
		sensorImage = (ImageView) findViewById(R.id.imgGnSensor);
		fastImage = (ImageView) findViewById(R.id.imgGnFast);
		changeCoordImage = (ImageView) findViewById(R.id.imgGnCoorChg);
		magnetDirectionText = (TextView) findViewById(R.id.tvMagnetDir);
		declinationText = (TextView) findViewById(R.id.tvDeclination);
		addressInput = (EditText) findViewById(R.id.edtDeclination);
		turnTableView = (turnTable) findViewById(R.id.gnTurnTable);
		explain1Layout = (LinearLayout) findViewById(R.id.llExplain1);
		explain2Layout = (LinearLayout) findViewById(R.id.llExplain2);
		sunDeclinationText = (TextView) findViewById(R.id.tvSunDeclination);
		hourAngleText = (TextView) findViewById(R.id.tvHourAngle);
		altitudeText = (TextView) findViewById(R.id.tvAltitude);
		azimuthText = (TextView) findViewById(R.id.tvAzimuth);
		tiltText = (TextView) findViewById(R.id.tvTilt);
		dateText = (TextView) findViewById(R.id.tvGnDate);
		timeText = (TextView) findViewById(R.id.tvGnTime);
		adjustPanel = (LinearLayout) findViewById(R.id.llGnAdjust);
		coordinatesPanel = (LinearLayout) findViewById(R.id.llGnCoordinates);
		timeZonePanel = (LinearLayout) findViewById(R.id.llGnTimeZone);
		longitudeInput = (EditText) findViewById(R.id.edtLongS);
		latitudeInput = (EditText) findViewById(R.id.edtLatS);
		timeZoneInput = (EditText) findViewById(R.id.edtTimeZoneS);
		timeOffsetText = (TextView) findViewById(R.id.tvTurn);
		provinceWheel = (WheelView) findViewById(R.id.gn_provinces);
		cityWheel = (WheelView) findViewById(R.id.gn_cities);
		longText = (TextView) findViewById(R.id.tvLongC);
		latText = (TextView) findViewById(R.id.tvLatC);
		continentWheel = (WheelView) findViewById(R.id.gn_continents);
		countryWheel = (WheelView) findViewById(R.id.gn_countries);
		utcText = (TextView) findViewById(R.id.tvUtcC);

		// The declination box only displays the value, so it is disabled.
		addressInput.setText(formatCoordinate(magneticDeclination));
		addressInput.setEnabled(false);
		longitudeInput.setText(formatCoordinate(longitude));
		latitudeInput.setText(formatCoordinate(latitude));
		// A plus sign is added for non-negative offsets: 8.0 shows "+8.0", 0 shows "+0.0" and -3.5
		// shows "-3.5".
		timeZoneInput.setText((utcOffset >= 0 ? "+" : "") + utcOffset);
		// Matches timeOffsetMinutes starting at 0.
		timeOffsetText.setText("+0" + getResources().getString(R.string.minute));
		longText.setText(formatCoordinate(longitude));
		latText.setText(formatCoordinate(latitude));
		utcText.setText("" + utcOffset);

		// world wheels where the language isn't Chinese, as in actCities
		nationMode = !Locale.getDefault().getLanguage().equals("zh");
		// The world tables also switch the button image to northbtn3.
		if (nationMode) {
			changeCoordImage.setImageResource(R.drawable.northbtn3);
			restoreCoordinateWheels();
		} else {
			initCoordinateWheels();
		}
		// The country list follows the restored continent; a saved continentIndex or countryIndex
		// outside actTZone's tables throws here.
		continentWheel.setAdapter(new ArrayWheelAdapter<String>(actTZone.continentNames));
		continentWheel.setCurrentItem(continentIndex);
		countryWheel.setAdapter(new ArrayWheelAdapter<String>(actTZone.countryNames[continentIndex]));
		countryWheel.setCurrentItem(countryIndex);
		continentWheel.addScrollListener(new ContinentWheelListener(this, actTZone.countryNames, actTZone.offsets));
		countryWheel.addScrollListener(new CountryWheelListener(this, actTZone.offsets));

		// Every listener is built on this activity and works through its fields and views.
		turnTableView.addListener(new FateSelectListener(this));
		checkImage.setOnClickListener(new NorthToggleListener(this));
		gnBrightnessImage.setOnClickListener(new BrightnessToggleClickListener(this));
		gnSyncImage.setOnClickListener(new ToggleClickListener(this));
		sensorImage.setOnClickListener(new NorthToggleClickListener3(this));
		fastImage.setOnClickListener(new RangeToggleClickListener(this));
		changeCoordImage.setOnClickListener(new NorthToggleClickListener(this));
		// A single instance is shared by the add and subtract images.
		TimeAdjustListener timeAdjustListener = new TimeAdjustListener(this);
		findViewById(R.id.imgAddTime).setOnClickListener(timeAdjustListener);
		findViewById(R.id.imgSubTime).setOnClickListener(timeAdjustListener);
		// A single focus listener serves all three coordinate and time-zone inputs.
		GeoNorthFocusListener focusListener = new GeoNorthFocusListener(this);
		longitudeInput.setOnFocusChangeListener(focusListener);
		latitudeInput.setOnFocusChangeListener(focusListener);
		timeZoneInput.setOnFocusChangeListener(focusListener);
		findViewById(R.id.imgGnCoorSav).setOnClickListener(new CoordinateSaveClickListener(this));
		findViewById(R.id.imgGnTzSav).setOnClickListener(new TimeZoneSaveClickListener(this, actTZone.offsets));
		findViewById(R.id.imgExplainMore).setOnClickListener(new SlideOutClickListener(this));
		findViewById(R.id.imgExplainBack).setOnClickListener(new SlideInClickListener(this));
		findViewById(R.id.imgGnSave).setOnClickListener(new SaveSettingsClickListener(this));
		findViewById(R.id.imgGnBack).setOnClickListener(new FinishClickListener(this));

		// a saved choice of geographic north is turned on as the check image turns it on
		if (prefs.getBoolean("UseGeoNorth", false)) checkImage.performClick();
		// Retrieved only after the saved north choice has been replayed through performClick.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before registration, so sensor callbacks that arrive right away already see an
		// active screen.
		pausedFlag = false;
		compassPaused = false;
		// Types the device lacks make getDefaultSensor return null, and those types are skipped.
		for (int type : new int[] {Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER}) {
			Sensor sensor = sensorManager.getDefaultSensor(type);
			if (sensor != null) sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both flags are set before the listener is unregistered.
		pausedFlag = true;
		compassPaused = true;
		sensorManager.unregisterListener(sensorListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes posts still queued, so neither task runs after the activity is gone.
		uiHandler.removeCallbacks(sunRunnable);
		compassHandler.removeCallbacks(compassRunnable);
	}
}
