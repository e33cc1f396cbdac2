/*
 * Closes the actGeoNorth screen by calling its finish method when the bound view is clicked.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class FinishClickListener implements android.view.View.OnClickListener
{
  final actGeoNorth geoNorth;

  FinishClickListener( actGeoNorth a )
  {
    geoNorth = a;
  }

  public void onClick(View v)
  {
    geoNorth.finish();
  }
}
