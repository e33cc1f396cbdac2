package cydavio.astro;

/**
 * Finds when the Sun reaches a given apparent longitude (a solar term every 15 degrees). Times are
 * days from J2000.0 (Julian Day 2451545.0); the Sun's position follows the low-accuracy theory
 * of Meeus, Astronomical Algorithms ch. 25, good to about 0.01 degree.
 */
public class SolarTermFinder
{
	private static double J2000 = 2451545.0d;
	private static double DEGREES_PER_DAY = 360.0d / 365.24219d;

	// the Sun's apparent longitude in degrees, 0..360, at the given days from J2000
	public static double sunLongitude(double daysFromJ2000)
	{
		double t = daysFromJ2000 / 36525.0d;
		double l0 = 280.46646d + 36000.76983d * t + 0.0003032d * t * t;
		double m = Math.toRadians(357.52911d + 35999.05029d * t - 0.0001537d * t * t);
		double c = (1.914602d - 0.004817d * t - 0.000014d * t * t) * Math.sin(m)
				+ (0.019993d - 0.000101d * t) * Math.sin(2 * m)
				+ 0.000289d * Math.sin(3 * m);
		double omega = Math.toRadians(125.04d - 1934.136d * t);
		double lambda = l0 + c - 0.00569d - 0.00478d * Math.sin(omega);
		return ((lambda % 360.0d) + 360.0d) % 360.0d;
	}

	// the guess may be months off; each step moves by the longitude still missing, taken
	// within -180..180 degrees, so it settles on the crossing nearest the guess
	public double findSolarTerm(double guessDaysFromJ2000, int targetLongitudeDeg)
	{
		double days = guessDaysFromJ2000;
		for (int i = 0; i < 50; ++i)
		{
			double missing = targetLongitudeDeg - sunLongitude(days);
			missing = ((missing % 360.0d) + 540.0d) % 360.0d - 180.0d;
			days += missing / DEGREES_PER_DAY;
			if (Math.abs(missing) < 1e-7d) break;
		}
		return days;
	}

	static double toDaysFromJ2000(double julianDay)
	{
		return julianDay - J2000;
	}
}
