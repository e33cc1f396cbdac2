package cydavio.DwellingFungShui;

import cydavio.myWheel.ArrayWheelAdapter;
import cydavio.myWheel.WheelView;

import java.util.Locale;

/**
 * The name arrays are chosen by language, but coordinates always come from longitudes/latitudes,
 * so every name array must share their [province][city] order.
 */
class CoordinateNationalProvinceWheelListener implements cydavio.myWheel.WheelScrollListener {
	final actGeoNorth geoNorth;

	CoordinateNationalProvinceWheelListener(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldIndex, int newIndex) {
		geoNorth.nationProvinceIndex = newIndex;
		// Here "en" is tested before the zh-CN tag, then "ja", else placeNames.
		if (Locale.getDefault().getLanguage().equals("en")) {
			geoNorth.cityWheel.setAdapter(new ArrayWheelAdapter(actGeoNorth.cityGroups[newIndex]));
		} else if (geoNorth.getLocaleTag().equals("zh-CN")) {
			geoNorth.cityWheel.setAdapter(new ArrayWheelAdapter(actGeoNorth.placeNames2[newIndex]));
		} else if (Locale.getDefault().getLanguage().equals("ja")) {
			geoNorth.cityWheel.setAdapter(new ArrayWheelAdapter(actGeoNorth.cityNames[newIndex]));
		} else {
			geoNorth.cityWheel.setAdapter(new ArrayWheelAdapter(actGeoNorth.placeNames[newIndex]));
		}

		geoNorth.cityWheel.setCurrentItem(0);
		// Entry 0, matching the reset above. The stored doubles are narrowed to float.
		geoNorth.longitude = (float) actGeoNorth.longitudes[geoNorth.nationProvinceIndex][0];
		geoNorth.latitude = (float) actGeoNorth.latitudes[geoNorth.nationProvinceIndex][0];
		geoNorth.longText.setText(geoNorth.formatCoordinate(geoNorth.longitude));
		geoNorth.latText.setText(geoNorth.formatCoordinate(geoNorth.latitude));
	}
}
