/*
 * Handles the continent wheel. It stores the new index, loads that continent's names into the
 * country wheel at its first entry, and shows and stores the first entry's UTC offset.
 */
package cydavio.DwellingFungShui;

import cydavio.myWheel.WheelView;

class ContinentWheelListener2 implements cydavio.myWheel.WheelScrollListener
{
	final actTZone zone;

	ContinentWheelListener2(actTZone actTZone, String[][] cNames, float[][] utcOffsets)
	{
		zone = actTZone;
		zoneNames = cNames;
		zoneOffsets = utcOffsets;
	} // ContinentWheelListener2


    private final String[][] zoneNames;
	private final float[][] zoneOffsets;

	@Override
    public void onValueChanged(WheelView wheel, int oldValue, int newValue)
	{
		zone.continentIndex = newValue;
		// The rows of zoneNames and zoneOffsets must line up, since offsets are read with the same
		// continent and country indices.
		zone.countryWheel.setAdapter(new cydavio.myWheel.ArrayWheelAdapter(zoneNames[zone.continentIndex]));
		zone.countryWheel.setCurrentItem(0);
		zone.timeZoneEdit.setText(zoneOffsets[zone.continentIndex][0] + "");
		zone.utcOffset = zoneOffsets[zone.continentIndex][0];
	} // onValueChanged
	
	
}
