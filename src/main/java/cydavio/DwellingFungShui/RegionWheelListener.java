/*
 * Handles the region wheel. It stores the region index and fills the city wheel with that row of
 * names for the locale. It then shows and stores the first city's coordinates, taken from the
 * double tables on actCities and narrowed to float.
 */
package cydavio.DwellingFungShui;

import cydavio.myWheel.WheelView;

import java.util.Locale;

class RegionWheelListener implements cydavio.myWheel.WheelScrollListener
{
	final actCities cities;

	RegionWheelListener(actCities actCities)
	{
		cities = actCities;
	} // RegionWheelListener


    public void onValueChanged(WheelView wheel, int oldValue, int newValue)
	{
		cities.nationIndex = newValue;
		// English is tested before zh-CN here, unlike the province listeners; any other language
		// falls to cityNamesZhTw.
		if (Locale.getDefault().getLanguage().equals("en"))
			cities.cityWheel.setAdapter(new cydavio.myWheel.ArrayWheelAdapter(actCities.cityNamesEn[newValue]));
		else if (cities.localeTag().equals("zh-CN"))
			cities.cityWheel.setAdapter(new cydavio.myWheel.ArrayWheelAdapter(actCities.cityNamesZhCn[newValue]));
		else if (Locale.getDefault().getLanguage().equals("ja"))
			cities.cityWheel.setAdapter(new cydavio.myWheel.ArrayWheelAdapter(actCities.cityNamesJa[newValue]));
		else cities.cityWheel.setAdapter(new cydavio.myWheel.ArrayWheelAdapter(actCities.cityNamesZhTw[newValue]));
		cities.cityWheel.setCurrentItem(0);
		// Column 0 is the first city, so region 2 takes cityLongitudes[2][0] and
		// cityLatitudes[2][0]; each name table must share these rows.
		cities.longitude = (float) actCities.cityLongitudes[cities.nationIndex][0];
		cities.latitude = (float) actCities.cityLatitudes[cities.nationIndex][0];
		cities.edtMsLong.setText(cities.formatCoordinate(cities.longitude));
		cities.edtMsLat.setText(cities.formatCoordinate(cities.latitude));
	} // onValueChanged
	
	
}
