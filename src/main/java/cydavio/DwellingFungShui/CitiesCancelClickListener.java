/*
 * Click handler that closes the given actCities activity by calling its finish, setting no result.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class CitiesCancelClickListener implements View.OnClickListener
{
	final actCities cities;

	CitiesCancelClickListener(actCities actCities)
	{
		cities = actCities;
	} // CitiesCancelClickListener


    public void onClick(View v)
	{
		cities.finish();
	} // onClick
	
	
}
