package cydavio.DwellingFungShui;

import cydavio.myWheel.WheelView;

/**
 * Reads nationIndex as set by the national province listener.
 */
class CoordinateNationalCityWheelListener implements cydavio.myWheel.WheelScrollListener {
	final actGeoNorth geoNorth;

	CoordinateNationalCityWheelListener(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldIndex, int newIndex) {
		geoNorth.nationCityIndex = newIndex;
		// The index pair must be within the cityLongitudes/cityLatitudes bounds. The doubles are narrowed
		// to float.
		geoNorth.longitude = (float) actCities.cityLongitudes[geoNorth.nationIndex][geoNorth.nationCityIndex];
		geoNorth.latitude = (float) actCities.cityLatitudes[geoNorth.nationIndex][geoNorth.nationCityIndex];
		geoNorth.longText.setText(geoNorth.formatCoordinate(geoNorth.longitude));
		geoNorth.latText.setText(geoNorth.formatCoordinate(geoNorth.latitude));
	}
}
