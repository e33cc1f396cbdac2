package cydavio.astro;

import static org.junit.Assert.*;

import java.time.Instant;

import org.junit.Test;

import cydavio.solar.SolarTimeCalculator;

public class SunPositionTest {

	@Test
	public void lichun2024FallsOn4FebruaryAbout0827Utc() {
		// a guess 80 days early still finds the crossing
		double days = new SolarTermFinder().findSolarTerm(8800 - 80, 315);
		JulianDay julianDay = new JulianDay();
		julianDay.setJulianDay(days + 2451545, 1);
		long expected = Instant.parse("2024-02-04T08:27:00Z").toEpochMilli();
		assertEquals(expected, julianDay.toDate().getTime(), 15 * 60 * 1000);
	}

	@Test
	public void theShadowPointsNorthAtLocalSolarNoon() {
		// 120E in UTC+8: solar noon is near 12:02 on the June solstice
		SolarTimeCalculator noon = new SolarTimeCalculator(120f, 40f, 2024, 6, 21, 12, 2, 0, 8f);
		assertEquals(0, Math.abs(noon.getHourAngle()), 0.3);
		assertEquals(23.44, noon.getDeclination(), 0.05);
		assertEquals(73.4, noon.getAltitude(), 0.3);
		double shadow = noon.getShadowAngle();
		assertTrue(shadow < 1 || shadow > 359);
		// an hour later by minutes past 59 the Sun is in the south-west and the shadow north-east
		SolarTimeCalculator later = new SolarTimeCalculator(120f, 40f, 2024, 6, 21, 12, 62, 0, 8f);
		assertEquals(noon.getHourAngle() + 15, later.getHourAngle(), 0.1);
		assertTrue(later.getShadowAngle() > 20 && later.getShadowAngle() < 90);
	}

	@Test
	public void theEquationOfTimeIsAboutSixteenMinutesInEarlyNovember() {
		double jd = new JulianDay().toJulianDay(2024, 11, 3.5);
		assertEquals(16.4, new SolarTimeCorrection().getOffsetDays(jd, "") * 1440, 0.2);
	}
}
