/*
 * Reacts to the city wheel by taking the chosen city's longitude and latitude from the current
 * province's RegionTable. It writes them to actGeoNorth's fields and to its two text views, and
 * keeps cityIndex for the save button.
 */
package cydavio.DwellingFungShui;

import cydavio.myWheel.WheelView;

import java.util.Locale;

class CoordinateCityWheelListener implements cydavio.myWheel.WheelScrollListener {
	final actGeoNorth geoNorth;
	private final cydavio.region.RegionTable[] cities;

	CoordinateCityWheelListener(actGeoNorth north, cydavio.region.RegionTable[] tables) {
		geoNorth = north;
		cities = tables;
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldIndex, int newIndex) {
		geoNorth.cityIndex = newIndex;
		cydavio.region.GridLocation[] locations;
		// The locale tests run in the same order as in CoordinateProvinceWheelListener, which
		// built the city names; if the order differed, newIndex could point into a list other than
		// the one the wheel shows.
		if (geoNorth.getLocaleTag().equals("zh-CN")) {
			locations = cities[geoNorth.provinceIndex].getLocationsByScript(true);
		} else if (Locale.getDefault().getLanguage().equals("en")) {
			locations = cities[geoNorth.provinceIndex].getLocationsForLanguage("en");
		} else {
			locations = cities[geoNorth.provinceIndex].getLocations();
		}

		geoNorth.longitude = locations[geoNorth.cityIndex].getLongitude();
		geoNorth.latitude = locations[geoNorth.cityIndex].getLatitude();
		geoNorth.longText.setText(geoNorth.formatCoordinate(geoNorth.longitude));
		geoNorth.latText.setText(geoNorth.formatCoordinate(geoNorth.latitude));
	}
}
