package cydavio.DwellingFungShui;

import cydavio.myWheel.ArrayWheelAdapter;
import cydavio.myWheel.WheelView;

import java.util.Locale;

/**
 * The name arrays are chosen by language, but coordinates always come from cityLongitudes/cityLatitudes,
 * so every name array must share their [province][city] order.
 */
class CoordinateNationalProvinceWheelListener implements cydavio.myWheel.WheelScrollListener {
	final actGeoNorth geoNorth;

	CoordinateNationalProvinceWheelListener(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void onValueChanged(WheelView wheel, int oldIndex, int newIndex) {
		geoNorth.nationIndex = newIndex;
		// Here "en" is tested before the zh-CN tag, then "ja", else cityNamesZhTw.
		if (Locale.getDefault().getLanguage().equals("en")) {
			geoNorth.cityWheel.setAdapter(new ArrayWheelAdapter(actCities.cityNamesEn[newIndex]));
		} else if (geoNorth.getLocaleTag().equals("zh-CN")) {
			geoNorth.cityWheel.setAdapter(new ArrayWheelAdapter(actCities.cityNamesZhCn[newIndex]));
		} else if (Locale.getDefault().getLanguage().equals("ja")) {
			geoNorth.cityWheel.setAdapter(new ArrayWheelAdapter(actCities.cityNamesJa[newIndex]));
		} else {
			geoNorth.cityWheel.setAdapter(new ArrayWheelAdapter(actCities.cityNamesZhTw[newIndex]));
		}

		geoNorth.cityWheel.setCurrentItem(0);
		// Entry 0, matching the reset above. The stored doubles are narrowed to float.
		geoNorth.longitude = (float) actCities.cityLongitudes[geoNorth.nationIndex][0];
		geoNorth.latitude = (float) actCities.cityLatitudes[geoNorth.nationIndex][0];
		geoNorth.longText.setText(geoNorth.formatCoordinate(geoNorth.longitude));
		geoNorth.latText.setText(geoNorth.formatCoordinate(geoNorth.latitude));
	}
}
