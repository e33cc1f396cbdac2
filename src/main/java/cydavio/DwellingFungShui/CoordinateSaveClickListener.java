/*
 * Saves the chosen coordinates. It puts rounded copies into the longitude and latitude inputs and
 * writes both pairs of selection indices and the raw values to the app's shared preferences. It
 * then shows a toast and restarts the sun and compass runnables so they use the new position.
 */
package cydavio.DwellingFungShui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class CoordinateSaveClickListener implements View.OnClickListener {
	final actGeoNorth geoNorth;

	CoordinateSaveClickListener(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void onClick(View view) {
		// Rounds to two decimals, e.g. 121.5654 × 100 = 12156.54 → 12157 → 121.57; only the text
		// is rounded, and the stored floats keep full precision.
		geoNorth.longitudeInput.setText("" + Math.round(geoNorth.longitude * 100.0F) / 100.0F);
		geoNorth.latitudeInput.setText("" + Math.round(geoNorth.latitude * 100.0F) / 100.0F);
		SharedPreferences.Editor editor = geoNorth.context.getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE).edit();
		editor.putInt("coordin_prov", geoNorth.provinceIndex);
		editor.putInt("coordin_citi", geoNorth.cityIndex);
		editor.putInt("coordin_Nprov", geoNorth.nationIndex);
		editor.putInt("coordin_Nciti", geoNorth.nationCityIndex);
		editor.putFloat("coordin_long", geoNorth.longitude);
		editor.putFloat("coordin_lat", geoNorth.latitude);
		// commit writes synchronously, so the values are saved before the runnables restart.
		editor.commit();
		Toast.makeText(geoNorth.context, R.string.tips09, Toast.LENGTH_SHORT).show();
		// Removing each runnable before posting it leaves one pending copy, not a second one
		// beside the already scheduled run.
		geoNorth.uiHandler.removeCallbacks(geoNorth.sunRunnable);
		geoNorth.uiHandler.post(geoNorth.sunRunnable);
		geoNorth.compassHandler.removeCallbacks(geoNorth.compassRunnable);
		geoNorth.compassHandler.post(geoNorth.compassRunnable);
	}
}
