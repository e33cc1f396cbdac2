/*
 * Robolectric tests for actResult, the chart screen. chartFromMain opens it from actMain after
 * locking a compass heading, and open builds it straight from an intent with degree and fate
 * extras, then runs pending looper work. The tests read the nine palace cells through CELLS and
 * stars, and step the year. They send a two-finger twist and taps to the plate as Device touch
 * events, and exercise the paid comment slots against the TestPoints balance, which setUp sets to
 * 0. Saving, reopening by record id and the help and panel switches are checked through the
 * activity's fields and DwellingFungShuiPreferences. RecordListTest reuses save's path through
 * open.
 */
package cydavio.DwellingFungShui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.slidingmenu.tools.os.PointsManager;
import net.slidingmenu.tools.os.TestPoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
	// the rows of the chart from the top, south up: SE S SW / E centre W / NE N NW
	private static final int[][] CELLS = {{5, 6, 7}, {4, 9, 8}, {3, 2, 1}};

	@Before
	public void setUp() {
		Device.addSensors();
		TestPoints.setBalance(RuntimeEnvironment.getApplication(), 0);
	}

	/** The chart for a facing of 30 degrees in period 9, opened as actMain's second tap opens it. */
	static Intent chartFromMain() {
		actMain main = Robolectric.buildActivity(actMain.class).setup().get();
		main.findViewById(R.id.imgHelpClose).performClick();
		// An azimuth of 30 with zero pitch and roll sets the compass heading, and the wait lets
		// the reading take effect before the taps.
		Device.send(Sensor.TYPE_ORIENTATION, 30f, 0f, 0f);
		Device.wait(40);
		View compass = main.findViewById(R.id.compass);
		MainScreenTest.tap(compass);
		// Two taps on the compass followed by a confirm make actMain start actResult; the started
		// intent is returned so callers can build the chart from it.
		MainScreenTest.tap(compass);
		MainScreenTest.confirm();
		return shadowOf(main).getNextStartedActivity();
	}

	static actResult open(Intent intent) {
		actResult result = Robolectric.buildActivity(actResult.class, intent).setup().get();
		// Idling runs work posted during setup, so the chart is filled before it is read.
		Device.idle();
		return result;
	}

	private static String stars(actResult result, String row) {
		StringBuilder text = new StringBuilder();
		for (int[] cells : CELLS) {
			for (int cell : cells) {
				// Cell ids are looked up by name, the row prefix plus the palace number, such as
				// tvM5 for the south-east cell.
				int id = result.getResources().getIdentifier(row + cell, "id", result.getPackageName());
				text.append(MainScreenTest.text(result, id));
			}
			// Each chart row ends with '/', so "729/864/315/" means SE 7, S 2 and SW 9 on the top
			// row.
			text.append('/');
		}
		return text.toString();
	}

	@Test
	public void theChartOfALockedHeadingShowsItsHouseStarsAndJudgmentNotes() {
		actResult result = open(chartFromMain());
		String summary = MainScreenTest.text(result, R.id.tvComment1);
		// The summary starts with the house, the sitting and facing, the chart kind and the 30.0°
		// heading, then the stem-branch line.
		assertTrue(summary, summary.startsWith("坤宅\u3000坐未向丑\u3000下卦\u300030.0°\n己丑 dragon(火)"));
		assertTrue(summary, summary.contains("九 period "));
		// sitting 未 reverses the mountain stars from 6, facing 丑 runs the facing stars on from 3
		assertEquals("729/864/315/", stars(result, "tvM"));
		assertEquals("279/135/684/", stars(result, "tvO"));
		// Plate 9 shows the n9 image and plate 1 the n1 image.
		assertEquals(R.drawable.n9, MainScreenTest.image(result, R.id.imgPlate9));
		assertEquals(R.drawable.n1, MainScreenTest.image(result, R.id.imgPlate1));
		assertEquals("伏位", MainScreenTest.text(result, R.id.tvE7));
		assertEquals(R.drawable.by, MainScreenTest.image(result, R.id.imgBF7));
		assertEquals(R.drawable.forward, MainScreenTest.image(result, R.id.imgBF3));
		// The tvComment3 text names the sitting, facing, period and chart kind.
		assertEquals("Sitting 未 facing 丑, period 9, down chart: note 1 (not included).",
				MainScreenTest.text(result, R.id.tvComment3));
	}

	@Test
	public void theYearStepsWithItsAnnualStarsWhichTheLabelsHideAndShow() {
		actResult result = open(new Intent().putExtra("degree", 30f).putExtra("fate", 9));
		// The starting year is read from the screen rather than fixed, so every expectation is
		// relative to it.
		int year = Integer.parseInt(MainScreenTest.text(result, R.id.yearNumb));
		String centre = MainScreenTest.text(result, R.id.tvY9);
		// Next adds one to the year, and the expected centre star (c + 7) % 9 + 1 steps c down by
		// one; for example, a centre of 5 gives 12 % 9 + 1 = 4.
		result.onNextClick(null);
		assertEquals("" + (year + 1), MainScreenTest.text(result, R.id.yearNumb));
		// the year star goes back one each year: 9 after 1
		assertEquals("" + ((Integer.parseInt(centre) + 7) % 9 + 1), MainScreenTest.text(result, R.id.tvY9));
		result.onPreClick(null);
		// Two steps back from year + 1 land on year - 1.
		result.onPreClick(null);
		assertEquals("" + (year - 1), MainScreenTest.text(result, R.id.yearNumb));
		// The stem and branch are asserted only when the shown year matches this one value, since
		// the start year comes from the screen.
		if (year == 2026) {
			assertEquals("乙", MainScreenTest.text(result, R.id.yearHeav));
			assertEquals("巳", MainScreenTest.text(result, R.id.yearEart));
		}
		// Clicking yearNumb hides the annual stars, and clicking yearHeav shows them again.
		result.findViewById(R.id.yearNumb).performClick();
		assertEquals(View.GONE, result.findViewById(R.id.tvY1).getVisibility());
		result.findViewById(R.id.yearHeav).performClick();
		assertEquals(View.VISIBLE, result.findViewById(R.id.tvY1).getVisibility());
	}

	@Test
	public void aTwistTurnsThePlatesASlotAndATapExplainsAPalace() {
		actResult result = open(new Intent().putExtra("degree", 30f).putExtra("fate", 9));
		result.findViewById(R.id.imgResHelpClose).performClick();
		View plate = result.findViewById(R.id.rlPlate);
		Device.touch(plate, MotionEvent.ACTION_DOWN, 20, 20);
		// ACTION_POINTER_DOWN with index 1 shifted into the action bits adds the second pointer
		// 100 px right of the first, a pointer angle of 0.
		Device.touch2(plate, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 20, 120, 20);
		// The second pointer moves to (120, 120), turning the line between the pointers by 45
		// degrees.
		Device.touch2(plate, MotionEvent.ACTION_MOVE, 20, 20, 120, 120);
		Device.touch2(plate, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 20, 120, 120);
		Device.touch(plate, MotionEvent.ACTION_UP, 20, 20);
		Device.idle();
		// a twist of 45 degrees clockwise, across the 180 of the pointers' angle: the plates
		// move one slot clockwise, NW's from the bottom-right corner to N's place, W's to NW's
		RelativeLayout.LayoutParams nw = (RelativeLayout.LayoutParams) result.findViewById(R.id.rlp01).getLayoutParams();
		// After the twist, the layout rules put NW's plate at the bottom centre and W's at the
		// bottom right.
		RelativeLayout.LayoutParams w = (RelativeLayout.LayoutParams) result.findViewById(R.id.rlp08).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, nw.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(RelativeLayout.TRUE, nw.getRule(RelativeLayout.CENTER_HORIZONTAL));
		assertEquals(RelativeLayout.TRUE, w.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
		assertEquals(RelativeLayout.TRUE, w.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		// Only the size of guideAngle is checked, not its sign.
		assertEquals(45f, Math.abs(result.guideAngle), 0f);

		// a quick tap on the centre palace: mountain star 6 with facing star 3
		View centre = result.findViewById(R.id.rlp09);
		// The touch lands 10 px inside the centre palace's top-left corner, with idling between
		// down and up so it counts as a quick tap.
		float x = centre.getLeft() + 10, y = centre.getTop() + 10;
		Device.touch(plate, MotionEvent.ACTION_DOWN, x, y);
		Device.idle();
		Device.touch(plate, MotionEvent.ACTION_UP, x, y);
		Device.idle();
		// The note for the centre palace pairs mountain star 6 with facing star 3, followed by the
		// explanation text.
		assertEquals("63，金木 剋出\nMountain star 6 with facing star 3: explanation not included.",
				MainScreenTest.text(result, R.id.tvComment2));
	}

	@Test
	public void withoutItsJudgmentDatabaseTheChartStillOpensAndATapChangesNoNote() {
		// something else stands where the database would be made, so it can't be opened
		RuntimeEnvironment.getApplication().getDatabasePath("fungshuiJudgment.db3").mkdirs();
		// The chart must still open even though its judgment database cannot be opened.
		actResult result = open(new Intent().putExtra("degree", 30f).putExtra("fate", 9));
		result.findViewById(R.id.imgResHelpClose).performClick();
		String note = MainScreenTest.text(result, R.id.tvComment2);
		View centre = result.findViewById(R.id.rlp09);
		View plate = result.findViewById(R.id.rlPlate);
		Device.touch(plate, MotionEvent.ACTION_DOWN, centre.getLeft() + 10, centre.getTop() + 10);
		Device.idle();
		Device.touch(plate, MotionEvent.ACTION_UP, centre.getLeft() + 10, centre.getTop() + 10);
		Device.idle();
		// The tap leaves tvComment2 exactly as it was before.
		assertEquals(note, MainScreenTest.text(result, R.id.tvComment2));
	}

	@Test
	public void theGuideFollowsTheCompassWithTheDeclination() {
		// With UseGeoNorth on, the 90° MagneticDeclination is added to the heading the sensor
		// reports.
		RuntimeEnvironment.getApplication().getSharedPreferences("DwellingFungShuiPreferences", 0).edit()
				.putBoolean("UseGeoNorth", true).putFloat("MagneticDeclination", 90f).commit();
		actResult result = open(new Intent().putExtra("degree", 30f).putExtra("fate", 9));
		Device.send(Sensor.TYPE_ORIENTATION, 0f, 0f, 0f);
		// heading 0 + 90 is the east sector, two sectors from the south where it starts
		assertEquals(2, result.shownSector);
		assertEquals(90f, result.accumulatedAngle, 0f);
	}

	private static void slot(actResult result, int id) throws InterruptedException {
		result.findViewById(id).performClick();
		settle(result);
	}

	/** Waits, in real time, for the slot animation's ticks to run out. */
	private static void settle(actResult result) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			Device.idle();
			// Real sleeps come before each idle because the slot animation's ticks run in real
			// time.
			if (result.lastDirection == -1 || result.commentVisible[result.lastDirection]) return;
		}
	}

	@Test
	public void aFreeSlotExpandsAndCollapsesAndALockedOneAsksForPoints() throws Exception {
		actResult result = open(new Intent().putExtra("degree", 30f).putExtra("fate", 9));
		result.findViewById(R.id.imgResHelpClose).performClick();
		View box = result.findViewById(R.id.rlComment);
		LinearLayout first = (LinearLayout) result.findViewById(R.id.llComment1);
		// The resting width is kept so the collapse can be compared against it.
		int restingWidth = first.getLayoutParams().width;
		slot(result, R.id.lls1);
		// Expanding slot 1, which is free, stretches its panel to the box's width with a top
		// margin of 0.
		assertEquals(box.getWidth(), first.getLayoutParams().width);
		assertEquals(0, ((RelativeLayout.LayoutParams) first.getLayoutParams()).topMargin);
		slot(result, R.id.lls1);
		assertEquals(restingWidth, first.getLayoutParams().width);

		slot(result, R.id.lls3);
		// Locked slot 3 at a balance of 0 shows ads02 with AA = 0 and BB = 3; confirming leads to
		// the offers-wall message.
		assertEquals(result.getString(R.string.ads02).replace("AA", "0").replace("BB", "3"), MainScreenTest.dialogMessage());
		MainScreenTest.confirm();
		assertEquals("The offers wall is not available here.", MainScreenTest.dialogMessage());

		TestPoints.setBalance(result, 3);
		slot(result, R.id.lls3);
		// At a balance of 3, the prompt becomes ads03 with AA = 3; confirming spends all 3 points
		// and expands slot 3.
		assertEquals(result.getString(R.string.ads03).replace("AA", "3"), MainScreenTest.dialogMessage());
		MainScreenTest.confirm();
		settle(result);
		// The expected bought value is 25 with bit 4 after slot 3; the reopen test below expects
		// 25 with bit 2 after slot 4.
		assertEquals(25 | 4, result.bought);
		assertEquals(0, PointsManager.getInstance(result).queryPoints());
		assertEquals(box.getWidth(), result.findViewById(R.id.llComment3).getLayoutParams().width);
	}

	@Test
	public void aSavedChartReopensWithItsNameCircumstancesAndBoughtSlots() throws Exception {
		actResult result = open(new Intent().putExtra("degree", 30f).putExtra("fate", 9));
		result.onSave(null);
		// Saving without a name shows the tips04 toast, while a named save shows tips06 and sets a
		// positive recordId.
		assertEquals(result.getString(R.string.tips04), ShadowToast.getTextOfLatestToast());
		((EditText) result.findViewById(R.id.edtSaveName)).setText("Home");
		((EditText) result.findViewById(R.id.edtSaveCircum)).setText("Hill behind");
		result.onSave(null);
		assertEquals(result.getString(R.string.tips06), ShadowToast.getTextOfLatestToast());
		assertTrue(result.recordId > 0);
		TestPoints.setBalance(result, 3);
		// Slot 4 is bought after the save, so the purchase belongs to the stored record.
		slot(result, R.id.lls4);
		MainScreenTest.confirm();

		// Type -1 with FID, the form the record list uses to open a chart, reloads the saved name,
		// the circumstances and the bought slots.
		actResult again = open(new Intent().putExtra("type", (byte) -1).putExtra("FID", result.recordId)
				.putExtra("degree", 30f).putExtra("fate", 9));
		assertEquals("Home", MainScreenTest.text(again, R.id.edtSaveName));
		assertEquals("Hill behind", MainScreenTest.text(again, R.id.edtSaveCircum));
		assertEquals(25 | 2, again.bought);
	}

	@Test
	public void theHelpThePanelsTheOffersAndBack() {
		actResult result = open(new Intent().putExtra("degree", 30f).putExtra("fate", 9));
		assertEquals(View.VISIBLE, result.findViewById(R.id.rlResultHelp).getVisibility());
		// The check box is ticked before closing, so notDisplayResultHelp is stored as true.
		result.findViewById(R.id.llResultHelpCheck).performClick();
		result.findViewById(R.id.imgResHelpClose).performClick();
		assertEquals(View.GONE, result.findViewById(R.id.llResHelpMask).getVisibility());
		assertTrue(result.getSharedPreferences("DwellingFungShuiPreferences", 0).getBoolean("notDisplayResultHelp", false));

		result.findViewById(R.id.imgSwitchSave).performClick();
		// Device.wait(400) lets each panel switch run before the visibilities are read.
		Device.wait(400);
		assertEquals(View.GONE, result.findViewById(R.id.rlAnnotate).getVisibility());
		assertEquals(View.VISIBLE, result.findViewById(R.id.rlSave).getVisibility());
		result.findViewById(R.id.imgSwitchAnnotate).performClick();
		Device.wait(400);
		assertEquals(View.VISIBLE, result.findViewById(R.id.rlAnnotate).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.rlSave).getVisibility());

		assertEquals(View.VISIBLE, result.findViewById(R.id.llADres).getVisibility());
		// The offers entry leads to the message that the offers wall is unavailable.
		result.findViewById(R.id.llADres).performClick();
		assertEquals("The offers wall is not available here.", MainScreenTest.dialogMessage());
		result.findViewById(R.id.imgResBack).performClick();
		assertTrue(result.isFinishing());
		// With the preference stored, a new chart, even one built from an empty intent, opens
		// without the help overlay.
		assertEquals(View.GONE, open(new Intent()).findViewById(R.id.rlResultHelp).getVisibility());
	}
}
