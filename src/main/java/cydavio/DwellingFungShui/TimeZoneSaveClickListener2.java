/*
 * Saves the time-zone choice on actTZone. It stores the continent index, the country index and the
 * table offset in shared preferences. It then returns the current utcOffset with id 200 as an OK
 * result and finishes.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class TimeZoneSaveClickListener2 implements View.OnClickListener
{
	final actTZone zone;

	TimeZoneSaveClickListener2(actTZone actTZone, float[][] utcOffsets)
	{
		zone = actTZone;
		zoneOffsets = utcOffsets;
	} // TimeZoneSaveClickListener2


    private final float[][] zoneOffsets;

	public void onClick(View v)
	{
		// A typed offset reaches utcOffset only when the edit loses focus, so the focus is cleared.
		zone.timeZoneEdit.clearFocus();
		zone.preferences = zone.context.getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = zone.preferences.edit();
		editor.putInt("tzone_continent", zone.continentIndex);
		editor.putInt("tzone_country", zone.countryIndex);
		// The stored offset is read from the table by index, while the result carries utcOffset,
		// which may hold a typed value.
		editor.putFloat("tzone_utc", zoneOffsets[zone.continentIndex][zone.countryIndex]);
		// commit writes synchronously, so the values are stored before the activity finishes.
		editor.commit();
		Toast.makeText(zone.context, R.string.tips09, Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		intent.putExtra("tz", zone.utcOffset);
		intent.putExtra("id", 200);
		zone.setResult(Activity.RESULT_OK, intent);
		zone.finish();
	} // onClick
	
	
}
