/*
 * Saves the north setting and declination from actGeoNorth, and keeps a counter in the DWFSF
 * preferences as a number, then a dot, then the declination text. The counter is read back by
 * dividing by the scale it was stored with, 3 or 2. Once the counter passes three times the length
 * of the last placeNames entry, geographic-north saves go through a points dialog: with too few
 * points it offers the offers wall, and with enough points SpendPointsClickListener saves and
 * spends them.
 */
package cydavio.DwellingFungShui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import net.slidingmenu.tools.os.PointsManager;

class SaveSettingsClickListener implements View.OnClickListener
{
  final actGeoNorth geoNorth;
  
  SaveSettingsClickListener( actGeoNorth a )
  {
    geoNorth = a;
  }

  public void onClick(View v)
  {
    SharedPreferences settings = geoNorth.context.getSharedPreferences( "DwellingFungShuiPreferences", 0 );
    // cititem is the scale the counter was last stored with, picked from the saved UseGeoNorth
    // flag.
    byte cititem = (byte)(byte)( settings.getBoolean( "UseGeoNorth", false ) ? 3 : 2 );
    SharedPreferences def = geoNorth.context.getSharedPreferences(
        "DWFSF", 0 );
    String tempDate = def.getString( "CHEE", "0.0" );
    // Only the digits before the first dot form the counter. The default 0.0 gives 0, and 15.3.5
    // read with scale 3 gives 5.
    tempDate = tempDate.substring( 0, tempDate.indexOf( "." ) );
    int firstCHEE = Integer.parseInt( tempDate );
    int Fine = firstCHEE / cititem;
    if ( geoNorth.useGeoNorth && Fine > actGeoNorth.placeNames[ actGeoNorth.placeNames.length - 1 ].length * 3 ) 
	{
      PointsManager pm = PointsManager.getInstance( geoNorth );
      int nPoints = pm.queryPoints();
      if( nPoints < geoNorth.visibleItemCount )
	  {
        String ads02 = geoNorth.context.getResources().getString( R.string.ads02 )
            .replace( "AA", Integer.toString( nPoints ) )
            .replace( "BB", Integer.toString( geoNorth.visibleItemCount ) );
        AlertDialog.Builder builder = new AlertDialog.Builder( geoNorth.context );
		builder.setMessage( ads02 )
        .setPositiveButton( R.string.ok, new OffersWallClickListener( this ) )
        .setNegativeButton( R.string.cancel, null )
        .show();
	  }
	  else
	  {
        // useGeoNorth is already true inside this branch, so Fine always gains one before it is
        // handed on.
        if ( geoNorth.useGeoNorth ) 
          Fine=Fine+1;
  		String ads = geoNorth.context.getResources().getString( R.string.ads03 ).replace( "AA", geoNorth.visibleItemCount+"" );
        AlertDialog.Builder builder = new AlertDialog.Builder( geoNorth.context );
		builder.setMessage( ads )
        .setPositiveButton( R.string.ok, new SpendPointsClickListener( this, Fine ) )
        .setNegativeButton( R.string.cancel, null )
        .show();
	  }
    }
    else
    {
        SharedPreferences.Editor ed = settings.edit();
        ed.putBoolean( "UseGeoNorth", geoNorth.useGeoNorth );
        // The field must parse as a float. If it doesn't, nothing is saved and the screen stays.
        try
        {
          ed.putFloat( "MagneticDeclination", Float.parseFloat( geoNorth.addressInput.getText().toString().trim() ) );
        }
        catch ( NumberFormatException e )
        {
          return;
        }
        ed.commit();
        // With the flag on, a counter of 5 is stored as (5+1)*3 = 18; with the flag off, 5 is
        // stored as 10.
        ed = def.edit();
        // The stored counter is scaled by 3 when geographic north is used, else by 2
        ed.putString( "CHEE", ( geoNorth.useGeoNorth ? Fine+1 : Fine ) * (byte)(byte)( geoNorth.useGeoNorth ? 3 : 2 ) + "." + geoNorth.addressInput.getText().toString().trim() );
        ed.commit();

        geoNorth.finish();
    }
  }
}
