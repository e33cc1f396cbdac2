package cydavio.DwellingFungShui;

class CompassUpdater implements Runnable
{
  final actGeoNorth geoNorth;

  CompassUpdater( actGeoNorth a )
  {
    geoNorth = a;
  }

  /**
   * Runs only while sensorReady is false, but it always reposts itself, so it keeps ticking until
   * timeRunnable's callbacks are removed.
   */
  public void run()
  {
	if( !geoNorth.sensorReady )
	{
      float azimuth = geoNorth.normalizeAngle( (float)( geoNorth.rawAzimuth * -1 ) );
      geoNorth.magnetDirectionText.setText( geoNorth.formatCoordinate( azimuth ) );
      geoNorth.magneticDeclination = geoNorth.tiltAngle - azimuth;
      // This keeps the declination above -180. For example, tilt 10 and azimuth 200 give -190,
      // which is stored as 170.
      if ( geoNorth.magneticDeclination < -180F ) geoNorth.magneticDeclination += 360F;
      geoNorth.declinationText.setText(geoNorth.formatCoordinate( geoNorth.magneticDeclination ) );
      if ( geoNorth.locationLocked )
        geoNorth.addressInput.setText(geoNorth.formatCoordinate( geoNorth.magneticDeclination ) );
	}
    geoNorth.timeHandler.postDelayed( geoNorth.timeRunnable, geoNorth.updateDelay );
  }
}
