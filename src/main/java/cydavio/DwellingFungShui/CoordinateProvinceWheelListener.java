/*
 * When the province wheel moves, picks that province's location list for the current locale and
 * fills the city wheel with the location names. It then resets the city choice to the first entry
 * and shows that city's coordinates. provinceIndex and cityIndex stay on actGeoNorth for
 * CoordinateCityWheelListener and the save button.
 */
package cydavio.DwellingFungShui;

import cydavio.myWheel.ArrayWheelAdapter;
import cydavio.myWheel.WheelView;

import java.util.Locale;

class CoordinateProvinceWheelListener implements cydavio.myWheel.WheelScrollListener {
	final actGeoNorth geoNorth;
	private final cydavio.region.RegionTable[] provinces;

	CoordinateProvinceWheelListener(actGeoNorth north, cydavio.region.RegionTable[] tables) {
		geoNorth = north;
		provinces = tables;
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldIndex, int newIndex) {
		cydavio.region.GridLocation[] locations;
		if (geoNorth.getLocaleTag().equals("zh-CN")) {
			locations = provinces[newIndex].getLocationsByScript(true);
		} else if (Locale.getDefault().getLanguage().equals("en")) {
			locations = provinces[newIndex].getLocationsForLanguage("en");
		} else {
			locations = provinces[newIndex].getLocations();
		}

		// Names are copied in location order, so wheel index i always labels locations[i]; an
		// empty list gives an empty wheel, and locations[0] below then throws
		// ArrayIndexOutOfBoundsException.
		String[] names = new String[locations.length];

		for (int i = 0; i < locations.length; ++i) {
			names[i] = locations[i].getLocationName();
		}

		geoNorth.provinceIndex = newIndex;
		geoNorth.cityWheel.setAdapter(new ArrayWheelAdapter(names));
		geoNorth.cityWheel.setCurrentItem(0);
		// cityIndex is reset together with the wheel, so a later save stores a city that belongs
		// to the new province.
		geoNorth.cityIndex = 0;
		geoNorth.longitude = locations[geoNorth.cityIndex].getLongitude();
		geoNorth.latitude = locations[geoNorth.cityIndex].getLatitude();
		geoNorth.longText.setText(geoNorth.formatCoordinate(geoNorth.longitude));
		geoNorth.latText.setText(geoNorth.formatCoordinate(geoNorth.latitude));
	}
}
