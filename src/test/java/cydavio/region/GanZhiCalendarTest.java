/*
 * Checks GanZhiCalendar's year and month stem-branch pairs and its year star for dates on either
 * side of the 2024 Lichun crossing, including a clock time read in a non-default zone. It also
 * checks that RegionTable indexes 0 to 31 give matching locations in their traditional, simplified
 * and English forms.
 */
package cydavio.region;

import static org.junit.Assert.*;

import java.util.Calendar;

import org.junit.Test;

public class GanZhiCalendarTest {

	/**
	 * Calls clear() first so that no field of the current time remains, then sets the date at
	 * 12:00 in the default zone; the month is converted from 1-based to Calendar's 0-based months.
	 */
	private static GanZhiCalendar on(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day, 12, 0);
		return new GanZhiCalendar(calendar, true);
	}

	@Test
	public void midMarch2024IsJiaChenYearDingMaoMonthAndStarThree() {
		GanZhiCalendar calendar = on(2024, 3, 15);
		assertEquals("甲辰", calendar.getYearGanZhi());
		assertEquals("丁卯", calendar.getMonthGanZhi());
		assertEquals(3, calendar.getYearStar());
	}

	@Test
	public void beforeLichunTheYearIsStillThePreviousOne() {
		GanZhiCalendar calendar = on(2024, 2, 3);
		assertEquals("癸卯", calendar.getYearGanZhi());
		assertEquals("乙丑", calendar.getMonthGanZhi());
		// The year star moves from 4 before Lichun to 3 after it, in step with the year pair.
		assertEquals(4, calendar.getYearStar());
	}

	@Test
	public void aClockTimeIsReadInItsOwnZone() {
		// Lichun 2024 fell at 08:27 UTC: 15:00 in Beijing is still before it
		Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
		calendar.clear();
		// Month 1 is February, so this is 4 February at 15:00 Beijing time, which is 07:00 UTC and
		// still before the crossing.
		calendar.set(2024, 1, 4, 15, 0);
		assertEquals("癸卯", new GanZhiCalendar(calendar, true).getYearGanZhi());
	}

	@Test
	public void theThreeFormsOfEveryRegionAgree() {
		// Every index from 0 to 31 must build a region with at least one location.
		for (int i = 0; i < 32; i++) {
			RegionTable region = new RegionTable(i);
			GridLocation[] traditional = region.getLocations();
			GridLocation[] simplified = region.getLocationsByScript(true);
			GridLocation[] english = region.getLocationsForLanguage("en");
			assertTrue(traditional.length > 0);
			assertEquals(traditional.length, simplified.length);
			assertEquals(traditional.length, english.length);
			for (int j = 0; j < traditional.length; j++) {
				// A delta of 0 requires the coordinates to be exactly equal across the forms, and
				// the bounds keep every location within 18–54° N and 73–135° E.
				assertEquals(traditional[j].getLatitude(), english[j].getLatitude(), 0f);
				assertEquals(traditional[j].getLongitude(), simplified[j].getLongitude(), 0f);
				assertTrue(traditional[j].getLatitude() > 18f && traditional[j].getLatitude() < 54f);
				assertTrue(traditional[j].getLongitude() > 73f && traditional[j].getLongitude() < 135f);
			}
		}
		RegionTable beijing = new RegionTable(0);
		assertEquals("Beijing", beijing.getNameForLanguage("en"));
		GridLocation capital = beijing.getLocationsForLanguage("en")[0];
		assertEquals("Beijing", capital.getLocationName());
		assertEquals(39.9f, capital.getLatitude(), 0.02f);
		assertEquals(116.4f, capital.getLongitude(), 0.02f);
		// Index 31 gives different names in the traditional and the simplified script.
		assertEquals("臺灣", new RegionTable(31).getName());
		assertEquals("台湾", new RegionTable(31).getNameForScript(true));
	}
}
