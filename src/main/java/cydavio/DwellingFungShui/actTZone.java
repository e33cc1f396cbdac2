/*
 * onCreate restores the continent, country and offset saved under the shared "tzone_" keys, fills
 * two seven-row wheels and the offset box, and then attaches the listeners. The continent and
 * country names and the offsets are static, so this screen and actGeoNorth read the same table.
 * Every listener receives this activity, and the wheel and save listeners also receive the tables.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import cydavio.myWheel.ArrayWheelAdapter;
import cydavio.myWheel.WheelView;

/**
 * Lets the user pick a time zone on two linked wheels, continent and country, or type the UTC
 * offset, and hands it back to actMain as "tz" with id 200.
 */
public class actTZone extends Activity {

	/**
	 * The time-zone table, also used by actGeoNorth: countryNames[c][k] is a country or region of
	 * continent c, and offsets[c][k] its standard UTC offset in hours.
	 */
	static String[] continentNames = {"Asia", "Europe", "Africa", "North America", "South America", "Oceania"};
	/**
	 * Row c of this table and row c of offsets must keep the same length, because a wheel position
	 * k is read from both at once.
	 */
	static String[][] countryNames = {
		{"China", "Hong Kong", "Macau", "Taiwan", "Mongolia", "Japan", "South Korea", "North Korea",
			"Philippines", "Singapore", "Malaysia", "Indonesia (Jakarta)", "Thailand", "Vietnam", "Cambodia",
			"Laos", "Myanmar", "Bangladesh", "Bhutan", "Nepal", "India", "Sri Lanka", "Pakistan", "Maldives",
			"Uzbekistan", "Kazakhstan", "Kyrgyzstan", "Afghanistan", "Iran", "United Arab Emirates", "Oman",
			"Saudi Arabia", "Qatar", "Kuwait", "Iraq", "Jordan", "Syria", "Israel", "Lebanon", "Turkey"},
		{"United Kingdom", "Ireland", "Portugal", "Iceland", "France", "Germany", "Italy", "Spain",
			"Netherlands", "Belgium", "Switzerland", "Austria", "Denmark", "Norway", "Sweden", "Poland",
			"Czechia", "Hungary", "Serbia", "Greece", "Finland", "Romania", "Bulgaria", "Ukraine",
			"Belarus", "Russia (Moscow)"},
		{"Ghana", "Senegal", "Ivory Coast", "Morocco", "Algeria", "Nigeria", "Angola", "Egypt", "Libya",
			"Sudan", "South Africa", "Zimbabwe", "Kenya", "Ethiopia", "Tanzania"},
		{"Canada (Newfoundland)", "Canada (Atlantic)", "Puerto Rico", "Dominican Republic",
			"USA (Eastern)", "Canada (Eastern)", "Cuba", "Jamaica", "Panama", "USA (Central)", "Mexico",
			"Guatemala", "Costa Rica", "USA (Mountain)", "USA (Pacific)", "Canada (Pacific)",
			"USA (Alaska)", "USA (Hawaii)"},
		{"Brazil (Brasilia)", "Argentina", "Uruguay", "Paraguay", "Chile", "Venezuela", "Bolivia",
			"Peru", "Colombia", "Ecuador"},
		{"Australia (Perth)", "Australia (Adelaide)", "Australia (Brisbane)", "Australia (Sydney)",
			"Papua New Guinea", "Guam", "New Zealand", "Fiji", "Samoa", "Tonga"}};
	/**
	 * Offsets are floats because some zones are fractional; offsets[0][19] is 5.75, the offset for
	 * "Nepal", and offsets[3][0] is -3.5, for "Canada (Newfoundland)".
	 */
	static float[][] offsets = {
		{8, 8, 8, 8, 8, 9, 9, 9, 8, 8, 8, 7, 7, 7, 7, 7, 6.5f, 6, 6, 5.75f, 5.5f, 5.5f, 5, 5, 5, 5, 6,
			4.5f, 3.5f, 4, 4, 3, 3, 3, 3, 3, 3, 2, 2, 3},
		{0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3},
		{0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3},
		{-3.5f, -4, -4, -4, -5, -5, -5, -5, -5, -6, -6, -6, -6, -7, -8, -8, -9, -10},
		{-3, -3, -3, -3, -4, -4, -4, -5, -5, -5},
		{8, 9.5f, 10, 10, 10, 10, 12, 12, 13, 13}};

	Context context;
	SharedPreferences preferences;
	/**
	 * These initial values repeat the preference defaults: China, at +8.
	 */
	int continentIndex = 0;
	int countryIndex = 0;
	float utcOffset = 8.0f;
	private WheelView continentWheel;
	WheelView countryWheel;
	EditText timeZoneEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzone);
		context = this;

		// Restores what TimeZoneSaveClickListener2 saved; the defaults are China, UTC+8.
		preferences = getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE);
		continentIndex = preferences.getInt("tzone_continent", 0);
		countryIndex = preferences.getInt("tzone_country", 0);
		utcOffset = preferences.getFloat("tzone_utc", 8.0f);

		continentWheel = (WheelView) findViewById(R.id.tz_continents);
		countryWheel = (WheelView) findViewById(R.id.tz_countries);
		timeZoneEdit = (EditText) findViewById(R.id.edtMsTimeZone);

		continentWheel.setAdapter(new ArrayWheelAdapter<String>(continentNames));
		continentWheel.setCurrentItem(continentIndex);
		// Each wheel shows seven rows.
		continentWheel.setVisibleItems(7);
		// The country list is the row of the restored continent; a saved index outside the table
		// throws.
		countryWheel.setAdapter(new ArrayWheelAdapter<String>(countryNames[continentIndex]));
		countryWheel.setCurrentItem(countryIndex);
		countryWheel.setVisibleItems(7);
		// Shows the bare float with no plus sign, for example "8.0".
		timeZoneEdit.setText(utcOffset + "");

		// Attached after the saved items are set, so restoring them changes nothing.
		continentWheel.addScrollListener(new ContinentWheelListener2(this, countryNames, offsets));
		countryWheel.addScrollListener(new CountryWheelListener2(this, offsets));
		timeZoneEdit.setOnFocusChangeListener(new TimeZoneFocusListener(this));
		// The save listener receives the offsets table so it can read the offset of the chosen
		// wheel position.
		findViewById(R.id.imgTzSav).setOnClickListener(new TimeZoneSaveClickListener2(this, offsets));
		findViewById(R.id.imgTzClose).setOnClickListener(new CancelClickListener(this));
	}
}
