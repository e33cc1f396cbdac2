/*
 * Click handler that closes the given actTuneMag activity by calling its finish on each tap.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class FinishClickListener2 implements android.view.View.OnClickListener
{

	final actTuneMag tuneMag;

	FinishClickListener2(actTuneMag actTuneMag)
	{
		tuneMag = actTuneMag;
	} // FinishClickListener2


    public void onClick(View v)
	{
		tuneMag.finish();
	} // onClick
	
	
}
