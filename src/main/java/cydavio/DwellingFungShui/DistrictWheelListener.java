package cydavio.DwellingFungShui;

import cydavio.myWheel.WheelView;

class DistrictWheelListener implements cydavio.myWheel.WheelScrollListener
{
	final actCities cities;

	DistrictWheelListener(actCities actCities)
	{
		cities = actCities;
	} // DistrictWheelListener


    public void onValueChanged(WheelView wheel, int oldValue, int newValue)
	{
		// Coordinates come from the double tables by nationIndex and this index, narrowed
		// to float; the region wheel must have set the row.
		cities.nationCityIndex = newValue;
		cities.longitude = (float) actCities.cityLongitudes[cities.nationIndex][cities.nationCityIndex];
		cities.latitude = (float) actCities.cityLatitudes[cities.nationIndex][cities.nationCityIndex];
		cities.edtMsLong.setText(cities.formatCoordinate(cities.longitude));
		cities.edtMsLat.setText(cities.formatCoordinate(cities.latitude));
	} // onValueChanged
	
	
}
