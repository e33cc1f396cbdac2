/*
 * Checks that a SunLongitude built from a facing angle in degrees reports a trigram and its group,
 * a sitting-facing text, dragon pillars from the 72 and 120 sector tables and a hexagram. It also
 * checks that Hexagram builds for all 64 upper and lower trigram pairs with distinct names.
 */
package cydavio.bazi;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SunLongitudeTest {

	@Test
	public void facingNorthIsALiHouseOfTheEastGroup() {
		SunLongitude reading = new SunLongitude(0f);
		assertEquals("離", reading.getTrigram().getTrigramName());
		assertEquals("east", reading.getTrigram().getGroup());
		assertEquals("坐午向子", reading.getSittingFacing());
		Pillar dragon = reading.getPillarFrom72();
		assertEquals("戊子", dragon.getGanZhi());
		assertEquals("火", dragon.getElement().getName());
	}

	@Test
	public void facingNearASectorEdgeAddsTheNeighbouringMountains() {
		SunLongitude reading = new SunLongitude(200f);
		assertEquals("坎", reading.getTrigram().getTrigramName());
		// At 200 degrees the facing lies near a sector edge, so the text gains a second part
		// naming the neighbouring mountains, and hasFlag is expected to be true.
		assertEquals("坐癸向丁 兼丑未", reading.getSittingFacing());
		assertEquals("辛未", reading.getPillarFrom72().getGanZhi());
		assertEquals("土", reading.getPillarFrom72().getElement().getName());
		assertTrue(reading.hasFlag());
	}

	@Test
	public void facingSouthWestIsAKunHouseOfTheWestGroupWithNoDragonPillar() {
		SunLongitude reading = new SunLongitude(45f);
		assertEquals("坤", reading.getTrigram().getTrigramName());
		assertEquals("west", reading.getTrigram().getGroup());
		assertEquals("坐坤向艮", reading.getSittingFacing());
		// At 45 degrees the 72-sector table has no pillar, and getPillarFrom72 returns null rather
		// than a default, so callers must check for null.
		assertNull(reading.getPillarFrom72());
	}

	@Test
	public void eachReadingKeepsItsOwnFacingAnd360IsNorth() {
		SunLongitude north = new SunLongitude(0f);
		// Built and dropped only to show that a second reading leaves the first one's result
		// unchanged, which would fail if the facing sat in shared static state.
		new SunLongitude(180f);
		assertEquals("離", north.getTrigram().getTrigramName());
		// An angle of 360 must give the same flag and hexagram name as 0, so a full turn wraps
		// back to north.
		SunLongitude full = new SunLongitude(360f);
		assertEquals(north.hasFlag(), full.hasFlag());
		assertEquals(north.getPosition().getName(false), full.getPosition().getName(false));
	}

	@Test
	public void the120SectorsGiveAPillarInTwoOfEveryFive() {
		assertEquals("庚子", new SunLongitude(4f).getPillarFrom120().getGanZhi());
		// A pillar at 4 degrees but none at 0 shows that sectors without a pillar also return null
		// here.
		assertNull(new SunLongitude(0f).getPillarFrom120());
	}

	@Test
	public void all64HexagramsBuildWithDistinctNames() {
		Set<String> names = new HashSet<String>();
		// Both indexes run from 1 to 8, giving 8 × 8 = 64 pairs, and a set of 64 names proves no
		// two pairs share one.
		for (byte upper = 1; upper <= 8; upper++) {
			for (byte lower = 1; lower <= 8; lower++) {
				Hexagram hexagram = new Hexagram(upper, lower);
				names.add(hexagram.getName(false));
				assertNotNull(hexagram.getStemBranch().getGanZhi());
			}
		}
		assertEquals(64, names.size());
		assertTrue(names.contains("乾為天"));
		assertTrue(names.contains("地雷復"));
	}

	@Test
	public void theReadingsHexagramForNorthIsFu() {
		Hexagram hexagram = new SunLongitude(0f).getPosition();
		assertEquals("地雷復", hexagram.getName(false));
		assertEquals(8, hexagram.getFate());
		assertEquals("甲子", hexagram.getStemBranch().getGanZhi());
	}
}
