/*
 * Click handler that closes the given actTZone activity by calling its finish on each tap.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener
{
	


	CancelClickListener(actTZone actTZone)
	{
		zone = actTZone;
	} // CancelClickListener


    final actTZone zone;


    public void onClick(View v)
	{
		zone.finish();
	} // onClick
	
	
}
