package cydavio.astro;

import java.util.Date;

/**
 * A Julian Day, the count of days since noon UT on 1 January 4713 BC.
 */
public class JulianDay
{
	private static double UNIX_EPOCH = 2440587.5d;
	private static double MILLIS_PER_DAY = 86400000.0d;

	private double julianDay = UNIX_EPOCH;

	// unit is the number of the value's units in one day, so 1 takes the value in days
	public void setJulianDay(double jd, int unit)
	{
		julianDay = jd / unit;
	}

	public Date toDate()
	{
		return new Date(Math.round((julianDay - UNIX_EPOCH) * MILLIS_PER_DAY));
	}

	// Gregorian date; the day may carry a fraction, and a fraction past the month's end or below
	// zero carries over, as the formula is linear in the day
	public double toJulianDay(int year, int month, double dayWithFraction)
	{
		if (month <= 2)
		{
			year -= 1;
			month += 12;
		}
		int a = (int) Math.floor(year / 100.0d);
		int b = 2 - a + (int) Math.floor(a / 4.0d);
		return Math.floor(365.25d * (year + 4716)) + Math.floor(30.6001d * (month + 1))
				+ dayWithFraction + b - 1524.5d;
	}
}
