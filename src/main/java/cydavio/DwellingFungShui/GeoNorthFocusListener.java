/*
 * When the longitude, latitude or time zone field loses focus, parses its text into actGeoNorth's
 * fields and reposts the sun runnable so the solar figures are recomputed.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class GeoNorthFocusListener implements View.OnFocusChangeListener {
	final actGeoNorth geoNorth;

	GeoNorthFocusListener(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus) {
			try {
				// Leaving either coordinate field reparses both of them; if longitude fails to
				// parse, the exception skips latitude as well.
				if (view.getId() != R.id.edtLongS && view.getId() != R.id.edtLatS) {
					if (view.getId() == R.id.edtTimeZoneS) {
						// Float.parseFloat accepts a leading "+".
						geoNorth.utcOffset = Float.parseFloat(geoNorth.timeZoneInput.getText().toString().trim());
					}
				} else {
					geoNorth.longitude = Float.parseFloat(geoNorth.longitudeInput.getText().toString().trim());
					geoNorth.latitude = Float.parseFloat(geoNorth.latitudeInput.getText().toString().trim());
				}
			} catch (NumberFormatException e) {
				// Empty or non-numeric text keeps the last value.
			}

			// The refresh is reposted even when nothing parsed or some other view lost focus.
			geoNorth.uiHandler.removeCallbacks(geoNorth.sunRunnable);
			geoNorth.uiHandler.post(geoNorth.sunRunnable);
		}

	}
}
