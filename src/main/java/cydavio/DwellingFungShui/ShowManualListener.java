/*
 * Shows the manual layout in place of the sensor layout, unlocks the compass and sets skipRefresh,
 * which reverses ShowSensorListener.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class ShowManualListener implements View.OnClickListener
{
  final actMain main;

  ShowManualListener( actMain a )
  {
    main = a;
  }

  public void onClick( View view )
  {
    main.mainOneLayout.setVisibility( View.VISIBLE );
    main.mainTwoLayout.setVisibility( View.GONE );

    main.compassLocked = false;
    main.skipRefresh = true;
  }
}
