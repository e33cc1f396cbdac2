package cydavio.DwellingFungShui;

import android.view.View;

/**
 * Applies edited coordinate or time zone text when a field loses focus.
 */
class GeoNorthFocusListener implements View.OnFocusChangeListener {
	final actGeoNorth geoNorth;

	GeoNorthFocusListener(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus) {
			if (view.getId() != R.id.edtLongS && view.getId() != R.id.edtLatS) {
				if (view.getId() == R.id.edtTimeZoneS) {
					// Float.parseFloat throws NumberFormatException on empty or non-numeric text.
					// It accepts a leading "+".
					geoNorth.utcOffset = Float.parseFloat(geoNorth.thirdInput.getText().toString().trim());
				}
			} else {
				// Leaving either coordinate field re-reads both of them.
				geoNorth.longitude = Float.parseFloat(geoNorth.firstInput.getText().toString().trim());
				geoNorth.latitude = Float.parseFloat(geoNorth.latitudeInput.getText().toString().trim());
			}

			// Removing before posting leaves exactly one pending update, run right away.
			geoNorth.uiHandler.removeCallbacks(geoNorth.updateRunnable);
			geoNorth.uiHandler.post(geoNorth.updateRunnable);
		}

	}
}
