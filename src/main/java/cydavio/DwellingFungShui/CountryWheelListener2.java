/*
 * Handles the country wheel: it stores the new index and shows and stores the UTC offset at the
 * current continent row and that column.
 */
package cydavio.DwellingFungShui;

import cydavio.myWheel.WheelView;

class CountryWheelListener2 implements cydavio.myWheel.WheelScrollListener
{
	final actTZone zone;

	CountryWheelListener2(actTZone actTZone, float[][] utcOffsets)
	{
		zone = actTZone;
		zoneOffsets = utcOffsets;
	} // CountryWheelListener2


	private final float[][] zoneOffsets;

	@Override
    public void onValueChanged(WheelView wheel, int oldValue, int newValue)
	{
		zone.countryIndex = newValue;
		// The offset is shown as Java float text, such as 8.0 or -3.5.
		zone.timeZoneEdit.setText(zoneOffsets[zone.continentIndex][zone.countryIndex] + "");
		zone.utcOffset = zoneOffsets[zone.continentIndex][zone.countryIndex];
	} // onValueChanged
}
