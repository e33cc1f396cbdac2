package cydavio.DwellingFungShui;

import android.view.View;

class TimeZoneFocusListener implements View.OnFocusChangeListener
{
	final actTZone zone;

	TimeZoneFocusListener(actTZone actTZone)
	{
		zone = actTZone;
	} // TimeZoneFocusListener

	@Override
    public void onFocusChange(View v, boolean hasFocus)
	{
		// Typed offset is parsed only on losing focus; text that is not a number keeps the last
		// offset.
		if (!hasFocus)
		{
			try
			{
				if (v.getId() == R.id.edtMsTimeZone)
					zone.utcOffset = Float.parseFloat(zone.timeZoneEdit.getText().toString().trim());
			}
			catch (NumberFormatException e)
			{
			}
		}
	} // onFocusChange
	
	
}
