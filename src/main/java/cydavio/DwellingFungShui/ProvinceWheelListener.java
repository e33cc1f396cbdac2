/*
 * Handles the province wheel. It picks that province's city list for the locale and fills the city
 * wheel with the city names. It then resets the city index to 0 and shows and stores the first
 * city's coordinates.
 */
package cydavio.DwellingFungShui;

import cydavio.myWheel.WheelView;

import java.util.Locale;

class ProvinceWheelListener implements cydavio.myWheel.WheelScrollListener
{
	final actCities cities;

	ProvinceWheelListener(actCities actCities, cydavio.region.RegionTable[] regions)
	{
		cities = actCities;
		provinces = regions;
	} // ProvinceWheelListener


    private final cydavio.region.RegionTable[] provinces;

    public void onValueChanged(WheelView wheel, int oldValue, int newValue)
	{
		cydavio.region.GridLocation[] cityList;
		// Simplified Chinese takes getLocationsByScript(true), English the English-named list, and
		// any other language the default list; CityWheelListener repeats this choice so the
		// indices agree.
		if (cities.localeTag().equals("zh-CN")) cityList = provinces[newValue].getLocationsByScript(true);
		else if (Locale.getDefault().getLanguage().equals("en"))
			cityList = provinces[newValue].getLocationsForLanguage("en");
		else cityList = provinces[newValue].getLocations();
		String[] cityNames = new String[cityList.length];
		for (int i = 0; i < cityList.length; i++)
			cityNames[i] = cityList[i].getLocationName();
		cities.provinceIndex = newValue;
		cities.cityWheel.setAdapter(new cydavio.myWheel.ArrayWheelAdapter(cityNames));
		cities.cityWheel.setCurrentItem(0);
		// cityIndex is reset together with the wheel, so later reads of it give the first city
		// until the wheel turns.
		cities.cityIndex = 0;
		cities.longitude = cityList[cities.cityIndex].getLongitude();
		cities.latitude = cityList[cities.cityIndex].getLatitude();
		cities.edtMsLong.setText(cities.formatCoordinate(cities.longitude));
		cities.edtMsLat.setText(cities.formatCoordinate(cities.latitude));
	} // onValueChanged
	
	
}
