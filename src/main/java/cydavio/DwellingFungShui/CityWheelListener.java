/*
 * Reacts to the city wheel turning. It stores the new city index on actCities, takes that city's
 * longitude and latitude from the province selected by provinceIndex, and shows them formatted in
 * the two coordinate fields.
 */
package cydavio.DwellingFungShui;

import cydavio.myWheel.WheelView;

import java.util.Locale;

class CityWheelListener implements cydavio.myWheel.WheelScrollListener
{
	final actCities cities;

	CityWheelListener(actCities actCities, cydavio.region.RegionTable[] regions)
	{
		cities = actCities;
		provinces = regions;
	} // CityWheelListener


    private final cydavio.region.RegionTable[] provinces;

	public void onValueChanged(WheelView wheel, int oldValue, int newValue)
	{
		cities.cityIndex = newValue;
		cydavio.region.GridLocation[] cityList;
		// The list is chosen by locale exactly as in ProvinceWheelListener, so this index matches
		// the names shown on the wheel.
		if (cities.localeTag().equals("zh-CN")) cityList = provinces[cities.provinceIndex].getLocationsByScript(true);
		else if (Locale.getDefault().getLanguage().equals("en"))
			cityList = provinces[cities.provinceIndex].getLocationsForLanguage("en");
		else cityList = provinces[cities.provinceIndex].getLocations();
		cities.longitude = cityList[cities.cityIndex].getLongitude();
		cities.latitude = cityList[cities.cityIndex].getLatitude();
		cities.edtMsLong.setText(cities.formatCoordinate(cities.longitude));
		cities.edtMsLat.setText(cities.formatCoordinate(cities.latitude));
	} // onValueChanged
	
	
}
