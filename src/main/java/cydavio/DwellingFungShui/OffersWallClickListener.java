/*
 * Dialog button handler that opens the offers wall over the owning actGeoNorth, which it reaches
 * through the SaveSettingsClickListener that built the dialog.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;

import net.slidingmenu.tools.os.OffersManager;

class OffersWallClickListener implements DialogInterface.OnClickListener
{
  final SaveSettingsClickListener parent;
  
  OffersWallClickListener( SaveSettingsClickListener a )
  {
    parent = a;
  }

  public void onClick( DialogInterface dialog, int which )
  {
    OffersManager offwall = OffersManager.getInstance( parent.geoNorth.context );
    offwall.showOffersWallDialog( parent.geoNorth );
  }
}
