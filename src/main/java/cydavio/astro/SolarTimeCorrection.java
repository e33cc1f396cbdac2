package cydavio.astro;

import java.util.TimeZone;

/**
 * The equation of time: apparent solar time less mean solar time (Meeus, Astronomical
 * Algorithms ch. 28).
 */
public class SolarTimeCorrection
{
	// jd is a clock time of the named zone ("" is UTC); the result is in days
	public double getOffsetDays(double jd, String timeZone)
	{
		double utc = jd - TimeZone.getTimeZone(timeZone).getRawOffset() / 86400000.0d;
		double t = SolarTermFinder.toDaysFromJ2000(utc) / 36525.0d;
		double l0 = Math.toRadians(280.46646d + 36000.76983d * t);
		double m = Math.toRadians(357.52911d + 35999.05029d * t);
		double e = 0.016708634d - 0.000042037d * t;
		double epsilon = Math.toRadians(23.439291d - 0.0130042d * t);
		double y = Math.pow(Math.tan(epsilon / 2), 2);
		double radians = y * Math.sin(2 * l0) - 2 * e * Math.sin(m)
				+ 4 * e * y * Math.sin(m) * Math.cos(2 * l0)
				- 0.5d * y * y * Math.sin(4 * l0) - 1.25d * e * e * Math.sin(2 * m);
		return radians / (2 * Math.PI);
	}
}
