/*
 * Switches between two coordinate wheel modes. The button image and the wheel setup follow the
 * current nationMode, and the flag flips only after the wheels are rebuilt, so both init methods
 * see the old value.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class NorthToggleClickListener implements View.OnClickListener {
	final actGeoNorth geoNorth;

	NorthToggleClickListener(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void onClick(View view) {
		if (geoNorth.nationMode) {
			geoNorth.changeCoordImage.setImageResource(R.drawable.northbtn2);
			geoNorth.initCoordinateWheels();
		} else {
			geoNorth.changeCoordImage.setImageResource(R.drawable.northbtn3);
			geoNorth.restoreCoordinateWheels();
		}

		geoNorth.nationMode = !geoNorth.nationMode;
	}
}
