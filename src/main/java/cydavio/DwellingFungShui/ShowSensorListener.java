/*
 * Shows the sensor layout in place of the manual one, locks the compass and clears skipRefresh,
 * which undoes ShowManualListener.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class ShowSensorListener implements View.OnClickListener
{
  final actMain main;

  ShowSensorListener( actMain a )
  {
    main = a;
  }

  public void onClick( View view )
  {
    main.mainOneLayout.setVisibility( View.GONE );
    main.mainTwoLayout.setVisibility( View.VISIBLE );

    main.compassLocked = true;
    main.skipRefresh = false;
  }
}
