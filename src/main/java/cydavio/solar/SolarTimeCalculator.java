package cydavio.solar;

import cydavio.astro.JulianDay;
import cydavio.astro.SolarTermFinder;

/**
 * The Sun's position seen from a place at a local clock time. Angles are in degrees; bearings
 * are true, clockwise from north.
 */
public class SolarTimeCalculator
{
	private double declination;
	private double hourAngle;
	private double altitude;
	private double azimuth;

	// month is 1-12; minute and second may leave their ranges and carry over
	public SolarTimeCalculator(double longitude, double latitude, int year, int month, int day,
			int hour, int minute, int second, double timeZoneHours)
	{
		double hoursUtc = hour + minute / 60.0d + second / 3600.0d - timeZoneHours;
		double d = new JulianDay().toJulianDay(year, month, day + hoursUtc / 24.0d) - 2451545.0d;
		double t = d / 36525.0d;

		double lambda = Math.toRadians(SolarTermFinder.sunLongitude(d));
		double epsilon = Math.toRadians(23.439291d - 0.0130042d * t
				+ 0.00256d * Math.cos(Math.toRadians(125.04d - 1934.136d * t)));
		double delta = Math.asin(Math.sin(epsilon) * Math.sin(lambda));
		double rightAscension = Math.toDegrees(Math.atan2(Math.cos(epsilon) * Math.sin(lambda), Math.cos(lambda)));

		// Greenwich mean sidereal time, then the local hour angle in -180..180
		double siderealTime = 280.46061837d + 360.98564736629d * d + longitude;
		double h = ((siderealTime - rightAscension) % 360.0d + 540.0d) % 360.0d - 180.0d;

		double phi = Math.toRadians(latitude);
		double hr = Math.toRadians(h);
		double alt = Math.asin(Math.sin(phi) * Math.sin(delta) + Math.cos(phi) * Math.cos(delta) * Math.cos(hr));
		double az = Math.toDegrees(Math.atan2(-Math.cos(delta) * Math.sin(hr),
				Math.sin(delta) * Math.cos(phi) - Math.cos(delta) * Math.cos(hr) * Math.sin(phi)));

		declination = Math.toDegrees(delta);
		hourAngle = h;
		altitude = Math.toDegrees(alt);
		azimuth = (az + 360.0d) % 360.0d;
	}

	public double getDeclination()
	{
		return declination;
	}

	public double getHourAngle()
	{
		return hourAngle;
	}

	public double getAltitude()
	{
		return altitude;
	}

	public double getAzimuth()
	{
		return azimuth;
	}

	// where a vertical stick's shadow points
	public double getShadowAngle()
	{
		return (azimuth + 180.0d) % 360.0d;
	}

	// the bearing of a phone laid along the shadow, from its foot to its tip
	public double getTiltAngle()
	{
		return getShadowAngle();
	}
}
