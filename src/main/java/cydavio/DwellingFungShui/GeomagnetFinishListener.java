/*
 * Closes the actGeomagnet screen by calling its finish method when the bound view is clicked.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class GeomagnetFinishListener implements android.view.View.OnClickListener
{
  final actGeomagnet geomagnet;

  GeomagnetFinishListener( actGeomagnet a )
  {
	  geomagnet = a;
  }

  public void onClick( View v )
  {
	  geomagnet.finish();
  }
}
