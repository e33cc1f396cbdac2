package cydavio.DwellingFungShui;

import cydavio.myWheel.ArrayWheelAdapter;
import cydavio.myWheel.WheelView;

/**
 * cityNames and coordValues are parallel: cityNames[c][k] labels the offset in coordValues[c][k].
 */
class ContinentWheelListener implements cydavio.myWheel.WheelScrollListener {
	final actGeoNorth geoNorth;
	private final String[][] cityNames;
	private final float[][] coordValues;

	ContinentWheelListener(actGeoNorth north, String[][] names, float[][] values) {
		geoNorth = north;
		cityNames = names;
		coordValues = values;
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldIndex, int newIndex) {
		geoNorth.continentIndex = newIndex;
		// Rebuilds the country list for the chosen continent and moves to its first entry.
		geoNorth.countryWheel.setAdapter(new ArrayWheelAdapter(cityNames[geoNorth.continentIndex]));
		geoNorth.countryWheel.setCurrentItem(0);
		// Uses entry 0, matching the country wheel reset above.
		geoNorth.summaryTitle.setText("" + coordValues[geoNorth.continentIndex][0]);
		geoNorth.utcOffset = coordValues[geoNorth.continentIndex][0];
	}
}
