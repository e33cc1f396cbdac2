package cydavio.DwellingFungShui;

class CompassUpdater implements Runnable
{
  final actGeoNorth geoNorth;

  CompassUpdater( actGeoNorth a )
  {
    geoNorth = a;
  }

  /**
   * Runs only while compassPaused is false, but it always reposts itself, so it keeps ticking until
   * compassRunnable's callbacks are removed.
   */
  public void run()
  {
	if( !geoNorth.compassPaused )
	{
      float azimuth = geoNorth.normalizeAngle( geoNorth.rawAzimuth * -1 );
      geoNorth.magnetDirectionText.setText( geoNorth.formatCoordinate( azimuth ) );
      geoNorth.magneticDeclination = geoNorth.tiltAngle - azimuth;
      // This keeps the declination above -180. For example, tilt 10 and azimuth 200 give -190,
      // which is stored as 170.
      if ( geoNorth.magneticDeclination < -180F ) geoNorth.magneticDeclination += 360F;
      geoNorth.declinationText.setText(geoNorth.formatCoordinate( geoNorth.magneticDeclination ) );
      if ( geoNorth.syncDeclination )
        geoNorth.addressInput.setText(geoNorth.formatCoordinate( geoNorth.magneticDeclination ) );
	}
    geoNorth.compassHandler.postDelayed( geoNorth.compassRunnable, geoNorth.compassDelay );
  }
}
