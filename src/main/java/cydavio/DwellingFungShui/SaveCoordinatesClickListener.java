package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SaveCoordinatesClickListener implements View.OnClickListener
{
	final actCities cities;

	SaveCoordinatesClickListener(actCities actCities)
	{
		cities = actCities;
	} // SaveCoordinatesClickListener


    /**
     * Persists both pairs of wheel indexes and the coordinates, then returns longitude and
     * latitude to the caller with id 100.
     */
    public void onClick(View v)
	{
		// Typed text reaches the fields only when its edit loses focus, and a tap on an image takes
		// none, so the focus is cleared here.
		cities.edtMsLong.clearFocus();
		cities.edtMsLat.clearFocus();
		cities.prefs = cities.context.getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = cities.prefs.edit();
		editor.putInt("coordin_prov", cities.provinceIndex);
		editor.putInt("coordin_citi", cities.cityIndex);
		editor.putInt("coordin_Nprov", cities.nationIndex);
		editor.putInt("coordin_Nciti", cities.nationCityIndex);
		editor.putFloat("coordin_long", cities.longitude);
		editor.putFloat("coordin_lat", cities.latitude);
		editor.commit();
		Intent intent = new Intent();
		intent.putExtra("long", cities.longitude);
		intent.putExtra("lat", cities.latitude);
		intent.putExtra("id", 100);
		cities.setResult(Activity.RESULT_OK, intent);
		cities.finish();
		// finish only requests closing, so the toast is still shown after it.
		Toast.makeText(cities.context, R.string.tips09, Toast.LENGTH_SHORT).show();
	} // onClick
}
