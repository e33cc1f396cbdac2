/*
 * When the continent wheel settles on a new item, records its index on the shared actGeoNorth
 * state and refills the country wheel with that continent's names. It then selects the first
 * country and shows and stores that country's UTC offset, read from the matching row of
 * utcOffsets.
 */
package cydavio.DwellingFungShui;

import cydavio.myWheel.ArrayWheelAdapter;
import cydavio.myWheel.WheelView;

/**
 * countryNames and utcOffsets are parallel: countryNames[c][k] labels the offset in utcOffsets[c][k].
 */
class ContinentWheelListener implements cydavio.myWheel.WheelScrollListener {
	final actGeoNorth geoNorth;
	private final String[][] countryNames;
	private final float[][] utcOffsets;

	ContinentWheelListener(actGeoNorth north, String[][] names, float[][] values) {
		geoNorth = north;
		countryNames = names;
		utcOffsets = values;
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldIndex, int newIndex) {
		// continentIndex is written first because the next lines index both arrays through it;
		// CountryWheelListener and TimeZoneSaveClickListener read it later.
		geoNorth.continentIndex = newIndex;
		geoNorth.countryWheel.setAdapter(new ArrayWheelAdapter(countryNames[geoNorth.continentIndex]));
		geoNorth.countryWheel.setCurrentItem(0);
		// Country 0 is shown because the wheel was just reset to item 0; e.g. a row {8.0, 9.0}
		// puts the text "8.0".
		geoNorth.utcText.setText("" + utcOffsets[geoNorth.continentIndex][0]);
		geoNorth.utcOffset = utcOffsets[geoNorth.continentIndex][0];
	}
}
