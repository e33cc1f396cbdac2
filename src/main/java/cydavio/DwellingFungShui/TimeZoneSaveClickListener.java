package cydavio.DwellingFungShui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class TimeZoneSaveClickListener implements View.OnClickListener {
	final actGeoNorth geoNorth;
	private final float[][] coordValues;

	TimeZoneSaveClickListener(actGeoNorth north, float[][] values) {
		geoNorth = north;
		coordValues = values;
	}

	@Override
	public void onClick(View view) {
		String offsetText;
		// Float concatenation adds no sign for positives, so "+" is added here: 8.0 gives "+8.0",
		// -5.0 gives "-5.0", and 0 gives "+0.0".
		if (coordValues[geoNorth.continentIndex][geoNorth.countryIndex] >= 0.0F) {
			offsetText = "+" + coordValues[geoNorth.continentIndex][geoNorth.countryIndex];
		} else {
			offsetText = "" + coordValues[geoNorth.continentIndex][geoNorth.countryIndex];
		}

		geoNorth.thirdInput.setText(offsetText);
		// Both indices are stored so the wheels can be restored later, together with the offset
		// itself.
		SharedPreferences.Editor editor = geoNorth.context.getSharedPreferences("DwellingFungShuiPreferences", 0).edit();
		editor.putInt("tzone_continent", geoNorth.continentIndex);
		editor.putInt("tzone_country", geoNorth.countryIndex);
		editor.putFloat("tzone_utc", coordValues[geoNorth.continentIndex][geoNorth.countryIndex]);
		// commit writes synchronously before the toast.
		editor.commit();
		Toast.makeText(geoNorth.context, R.string.tips09, Toast.LENGTH_SHORT).show();
		// Removing before posting avoids doubled loops, and both refreshes restart at once with
		// the new offset.
		geoNorth.uiHandler.removeCallbacks(geoNorth.updateRunnable);
		geoNorth.uiHandler.post(geoNorth.updateRunnable);
		geoNorth.timeHandler.removeCallbacks(geoNorth.timeRunnable);
		geoNorth.timeHandler.post(geoNorth.timeRunnable);
	}
}
