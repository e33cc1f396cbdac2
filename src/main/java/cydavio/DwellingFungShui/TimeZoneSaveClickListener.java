/*
 * Saves the chosen time zone. It writes the selected offset, with an explicit sign, into the time
 * zone input and stores the continent and country indices and the offset in shared preferences. It
 * then shows a toast and restarts the sun and compass runnables.
 */
package cydavio.DwellingFungShui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class TimeZoneSaveClickListener implements View.OnClickListener {
	final actGeoNorth geoNorth;
	private final float[][] utcOffsets;

	TimeZoneSaveClickListener(actGeoNorth north, float[][] values) {
		geoNorth = north;
		utcOffsets = values;
	}

	@Override
	public void onClick(View view) {
		String offsetText;
		// Zero and positive offsets get a "+" prefix and negatives keep their own "-", e.g. 8.0
		// becomes "+8.0" and -3.5 stays "-3.5".
		if (utcOffsets[geoNorth.continentIndex][geoNorth.countryIndex] >= 0.0F) {
			offsetText = "+" + utcOffsets[geoNorth.continentIndex][geoNorth.countryIndex];
		} else {
			offsetText = "" + utcOffsets[geoNorth.continentIndex][geoNorth.countryIndex];
		}

		geoNorth.timeZoneInput.setText(offsetText);
		SharedPreferences.Editor editor = geoNorth.context.getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE).edit();
		editor.putInt("tzone_continent", geoNorth.continentIndex);
		editor.putInt("tzone_country", geoNorth.countryIndex);
		// The offset is read from the table, not from geoNorth.utcOffset, which a value typed into
		// the input field may have changed.
		editor.putFloat("tzone_utc", utcOffsets[geoNorth.continentIndex][geoNorth.countryIndex]);
		editor.commit();
		Toast.makeText(geoNorth.context, R.string.tips09, Toast.LENGTH_SHORT).show();
		geoNorth.uiHandler.removeCallbacks(geoNorth.sunRunnable);
		geoNorth.uiHandler.post(geoNorth.sunRunnable);
		geoNorth.compassHandler.removeCallbacks(geoNorth.compassRunnable);
		geoNorth.compassHandler.post(geoNorth.compassRunnable);
	}
}
