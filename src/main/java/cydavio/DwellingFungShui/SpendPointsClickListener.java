/*
 * Confirm handler for the points dialog. It saves the north flag and the declination, stores the
 * counter it was given scaled by 3 or 2 with the declination text after a dot, spends
 * visibleItemCount points and closes the screen.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import net.slidingmenu.tools.os.PointsManager;

class SpendPointsClickListener implements DialogInterface.OnClickListener
{
  final SaveSettingsClickListener parent;
  
  private final int multiplier;

  SpendPointsClickListener( SaveSettingsClickListener a, int mlt )
  {
    parent = a;
    multiplier = mlt;
  }

  public void onClick( DialogInterface dialog, int which )
  {
    SharedPreferences.Editor ed = parent.geoNorth.context.getSharedPreferences( "DwellingFungShuiPreferences", 0 ).edit();
    ed.putBoolean( "UseGeoNorth", parent.geoNorth.useGeoNorth );
    ed.putFloat( "MagneticDeclination", Float.parseFloat( parent.geoNorth.addressInput.getText().toString().trim() ) );
    ed.commit();

    ed = parent.geoNorth.context.getSharedPreferences( "DWFSF", 0 ).edit();
    // The multiplier already includes the increment from SaveSettingsClickListener, so a counter
    // of 5 arrives as 6 and is stored as 6*3 = 18.
    ed.putString( "CHEE", multiplier*(parent.geoNorth.useGeoNorth?3:2) + "." + parent.geoNorth.addressInput.getText().toString().trim() );
    ed.commit();
    
    PointsManager pm = PointsManager.getInstance(parent.geoNorth);
    pm.spendPoints( parent.geoNorth.visibleItemCount );

    parent.geoNorth.finish();
  }
}
