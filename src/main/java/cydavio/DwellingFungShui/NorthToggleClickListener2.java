/*
 * Switches actCities between two wheel sets. In nation mode it shows northbtn2 and calls
 * setupChineseWheels; otherwise it shows northbtn3 and calls setupLocalWheels. It then flips the
 * mode and refreshes both coordinate fields.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class NorthToggleClickListener2 implements android.view.View.OnClickListener
{
	final actCities cities;

	NorthToggleClickListener2(actCities actCities)
	{
		cities = actCities;
	} // NorthToggleClickListener2


    public void onClick(View v)
	{
		if (cities.nationMode)
		{
			cities.imgMsCoorChg.setImageResource(R.drawable.northbtn2);
			cities.setupChineseWheels();
		}
		else
		{
			cities.imgMsCoorChg.setImageResource(R.drawable.northbtn3);
			cities.setupLocalWheels();
		}
		// The flag flips after setup, so each setup runs while the old mode still holds.
		cities.nationMode = !cities.nationMode;
		// The setup re-read the stored coordinates; the fields show them.
		cities.edtMsLong.setText(cities.formatCoordinate(cities.longitude));
		cities.edtMsLat.setText(cities.formatCoordinate(cities.latitude));
	} // onClick
	
	
}
