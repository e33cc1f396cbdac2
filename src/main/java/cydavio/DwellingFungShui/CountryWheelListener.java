/*
 * Stores the chosen country index and shows and keeps its UTC offset, read from the row of the
 * continent that ContinentWheelListener picked, so both listeners must share the same utcOffsets
 * table.
 */
package cydavio.DwellingFungShui;

import cydavio.myWheel.WheelView;

class CountryWheelListener implements cydavio.myWheel.WheelScrollListener {
	final actGeoNorth geoNorth;
	private final float[][] utcOffsets;

	CountryWheelListener(actGeoNorth north, float[][] values) {
		geoNorth = north;
		utcOffsets = values;
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldIndex, int newIndex) {
		geoNorth.countryIndex = newIndex;
		geoNorth.utcText.setText("" + utcOffsets[geoNorth.continentIndex][newIndex]);
		geoNorth.utcOffset = utcOffsets[geoNorth.continentIndex][newIndex];
	}
}
