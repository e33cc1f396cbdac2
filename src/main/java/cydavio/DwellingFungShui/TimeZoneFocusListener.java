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
		// Typed offset is parsed only on losing focus; text that is not a number throws
		// NumberFormatException.
		if (!hasFocus)
		{
			if (v.getId() == R.id.edtMsTimeZone)
				zone.utcOffset = Float.parseFloat(zone.timeZoneEdit.getText().toString().trim());
		}
	} // onFocusChange
	
	
}
