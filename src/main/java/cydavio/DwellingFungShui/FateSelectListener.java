/*
 * Handles the turn table's selection by storing the new item as displayMode and showing only the
 * matching panel: 0 for adjust, 1 for coordinates, 2 for time zone.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class FateSelectListener implements TurnTableListener
{
  final actGeoNorth geoNorth;

  FateSelectListener( actGeoNorth a )
  {
    geoNorth = a;
  }

  public void onTurnTableChanged( turnTable wheel, int oldValue, int newValue )
  {
	geoNorth.displayMode = (byte) newValue;

    // All three panels are hidden first, so any value other than 0, 1 or 2 leaves none of them
    // visible.
    geoNorth.adjustPanel.setVisibility(View.GONE);
    geoNorth.coordinatesPanel.setVisibility(View.GONE);
    geoNorth.timeZonePanel.setVisibility(View.GONE);
    if ( geoNorth.displayMode == 0 ) 
    {
  	  geoNorth.adjustPanel.setVisibility( View.VISIBLE );
    }
    else if ( geoNorth.displayMode == 1 ) 
    {
    	geoNorth.coordinatesPanel.setVisibility( View.VISIBLE );
    }
    else if ( geoNorth.displayMode == 2 ) 
    {
      geoNorth.timeZonePanel.setVisibility( View.VISIBLE );
    }
  }
}
