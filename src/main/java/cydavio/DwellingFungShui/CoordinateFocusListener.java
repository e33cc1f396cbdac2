package cydavio.DwellingFungShui;

import android.view.View;

class CoordinateFocusListener implements View.OnFocusChangeListener
{
	final actCities cities;

	CoordinateFocusListener(actCities actCities)
	{
		cities = actCities;
	} // CoordinateFocusListener

	@Override
    public void onFocusChange(View v, boolean hasFocus)
	{
		// Typed coordinates are parsed only on losing focus; text that is not a number keeps the
		// last value.
		if (!hasFocus)
		{
			try
			{
				if (v.getId() == R.id.edtMsLong)
					cities.longitude = Float.parseFloat(cities.edtMsLong.getText().toString().trim());
				else if (v.getId() == R.id.edtMsLat)
					cities.latitude = Float.parseFloat(cities.edtMsLat.getText().toString().trim());
			}
			catch (NumberFormatException e)
			{
			}
		}
	} // onFocusChange
	
	
}
