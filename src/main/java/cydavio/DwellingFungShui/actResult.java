/*
 * Shows the result of a house analysis: onCreate reads the fate, degree, sub flag, record type and
 * record id from the starting intent, builds the hour chart, sun-longitude and ganzhi calendar
 * objects from them and the current time, and fills the nine-palace grid, the year panel, the
 * summary text and the judgment notes read from a bundled SQLite database. The eight outer plates
 * share the plateOffset state, which rotatePlates moves and re-anchors around the grid.
 * advanceCalendar keeps the year, its sixty-step cycle index and its 1-to-9 year number moving
 * together. The compass listener and the screen wake lock are taken in onResume and given back in
 * onPause. onSave inserts or updates a named record in a separate local records database, and a
 * record opened with type -1 is read back into the save form.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;

import cydavio.bazi.Hexagram;
import cydavio.bazi.HourChart;
import cydavio.bazi.Palace;
import cydavio.bazi.SunLongitude;
import cydavio.region.GanZhiCalendar;
import net.slidingmenu.tools.AdManager;
import net.slidingmenu.tools.st.SpotManager;

// The result screen: presents the computed directional chart, annotation banner, saved-note form, etc.
public class actResult extends Activity {
	// obtain SQLite database
	SQLiteDatabase database;
	// purchase state stored with the record
	int bought = 0;
	int initialMode = 3;

	/**
	 * Read from the type extra; only -1 together with a positive recordId loads a saved record
	 * into the save form.
	 */
	private byte recordType = 0; // -1 when opened from a saved record
	/**
	 * Read from the FID extra. Zero or less makes onSave insert; a successful insert sets it to
	 * the new row id, so the next save updates that row.
	 */
	int recordId = 0; // the ID of the saved record
	/**
	 * The displayed year, its index in the sixty-step ganzhi cycle (kept in 0..59 by wrapIndex)
	 * and its year number (kept in 1..9 by wrapOneBased); advanceCalendar changes all three
	 * together and repaints, so they should not be set one by one.
	 */
	private int year, ganZhiIndex, yearNumberOffset;
	/**
	 * Filled in onCreate from the sun-longitude object and written to the MOUNT column only when
	 * onSave inserts a new record; an update leaves the stored value as it was.
	 */
	private String mount = ""; // sitting/facing of the house
	boolean yearNumbersShown = true;
	/**
	 * The two outer plate images picked by palace number in onCreate and given the by and forward
	 * drawables.
	 */
	private ImageView forwardImage, byImage;
	// guide images
	static ImageView guideImage, guideBackImage;
	// chinese numeral chars
	private static String[] cnBaseChars = { "\u4e00", "\u4e8c", "\u4e09",
			"\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d" };
	// tian gan chars
	private static String[] sxtgChars = { "\u7532", "\u4e59", "\u4e19",
			"\u4e01", "\u620a", "\u5df1", "\u5e9a", "\u8f9b", "\u58ec",
			"\u7678" };
	// di zhi chars
	private static String[] dzChars = { "\u5b50", "\u4e11", "\u5bc5", "\u536f",
			"\u8fb0", "\u5df3", "\u5348", "\u672a", "\u7533", "\u9149",
			"\u620c", "\u4ea5" };

	// labels of the displayed year
	TextView heavenlyStemText, yearText, earthlyBranchText;

	// input parameters
	byte fate;
	/**
	 * Compass reading from the degree extra, default 0; it feeds both chart objects and is shown
	 * rounded to two decimals in the summary.
	 */
	float degree;
	/**
	 * Chooses the summary label and is sent as SUB 1 or 0 in the judgment query and as ISSUB on
	 * insert.
	 */
	boolean isSub;

	// labels for each annotation segment
	LinearLayout[] commentLayouts = new LinearLayout[5];
	// layout params of each segment
	private RelativeLayout.LayoutParams[] commentLayoutParams = new RelativeLayout.LayoutParams[5];
	byte rotationDirection;
	double spareDoubleAg, spareDoubleAh, spareDoubleAi, spareDoubleAj,
			spareDoubleAk, spareDoubleAl;
	int spareIntAo, spareIntAp, pressedPlateId;
	/**
	 * Set to the activity in onCreate before openFungShuiDatabase runs; that method reads the
	 * database path and the assets through it, so it cannot be called earlier.
	 */
	Context context;

	/**
	 * Covers the screen while the help layer is shown; it is hidden together with the help layer
	 * when the preference says to skip help.
	 */
	LinearLayout helpMaskLayout;

	// help layer
	ImageView helpRotateImage, noMoreDisplayImage;
	private ImageView helpCloseImage;
	boolean notDisplayHelp = false;
	/**
	 * Both reloaded from the shared preferences on every onResume, so a change made while this
	 * screen was paused takes effect on return.
	 */
	float magneticDeclination = 0;
	boolean useGeoNorth = false;
	// keeps the screen on
	private PowerManager.WakeLock wakeLock;

	// turn on or turn off the guide window
	private static ImageView annotateSwitch, saveSwitch;
	/**
	 * Static, so they refer to the views of the most recently created instance; onCreate sets both
	 * to the full screen width.
	 */
	static RelativeLayout annotateLayout, saveLayout;

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Declaring the members of the compass
	private SensorManager sensorManager;
	/**
	 * Null on a device without an orientation sensor; onResume and onPause check it before
	 * registering or unregistering the listener.
	 */
	private Sensor orientationSensor;
	private RelativeLayout plateLayout;
	/**
	 * Slots 0..7 are filled from rlp01..rlp08 and imgBF1..imgBF8 in onCreate, and rotatePlates
	 * indexes them, so it must not run before onCreate.
	 */
	private static RelativeLayout[] plateLayouts = new RelativeLayout[8];
	private static ImageView[] plateImages = new ImageView[8];

	// touch rotation state of the plate
	float startAngle = 0;
	float touchStartX = 0;
	float touchStartY = 0;
	float guideAngle = 0;
	float accumulatedAngle = 0;
	/**
	 * Index of the plate currently anchored at bottom right; rotatePlates keeps it in 0..7 and
	 * places the other plates by counting on from it.
	 */
	private byte plateOffset = 0;
	int shownSector = 4;
	// Declaring the variables for the handler of UI
	Handler uiHandler = new ResultHandler(this);
	Handler refreshHandler = new AnimationHandler(this);

	// normalizes an angle into [0, 360)
	float normalizeAngle(float d) {
		// For any input from -720 upward the result lies in [0, 360): -30 gives 690 % 360 = 330
		// and 400 gives 1120 % 360 = 40.
		return (d + 720) % 360;
	}

	// angle of the line between the first two pointers
	float touchAngle(MotionEvent event) {
		// Returns 0 with fewer than two pointers. With two, atan2 of the y and x differences gives
		// the line's direction in degrees in [-180, 180]; a first pointer at (100, 100) and a
		// second at (0, 0) give atan2(100, 100), which is 45.
		float angle = 0;
		if (event.getPointerCount() > 1) {
			double r = Math.atan2(
					event.getY(event.getPointerId(0))
							- event.getY(event.getPointerId(1)),
					event.getX(event.getPointerId(0))
							- event.getX(event.getPointerId(1)));
			// conversion to angle
			angle = (float) Math.toDegrees(r);
		}
		return angle;
	}

	// wraps i into 0..m-1
	private int wrapIndex(int i, int m) {
		// Loops rather than using %, so negative input works too: wrapIndex(-1, 9) is 8 and
		// wrapIndex(61, 60) is 1. m must be positive or the loops never end.
		while (i >= m)
			i -= m;
		while (i < 0)
			i += m;
		return i;
	}

	// Update the 8 plates' information
	void rotatePlates(byte direction, int steps) {
		// A steps value of zero or less changes nothing. Otherwise steps is reduced modulo 8, the
		// offset is moved, each plate gets a 200 ms slide of one plate width, and then all sixteen
		// views are given new anchors counted from the new offset. A direction other than 1 or -1
		// skips the offset change and the slides but still re-anchors.
		int plate;
		if (steps > 0) {
			steps %= 8;
			if (direction == 1) {
				// plate rotates clockwise
				plateOffset -= steps;
				// The byte subtraction goes no lower than -7, since steps is under 8 and the
				// offset is at least 0, so adding 8 once is enough: offset 1 with 3 steps gives
				// -2, then (-2 + 8) % 8 = 6.
				plateOffset = (byte) ((plateOffset + 8) % 8);

				// Clockwise slides by new slot: the plates in slots 0 and 1 move one width left, 2
				// and 3 up, 4 and 5 right, and 6 and 7 down.
				Animation translateAnimation0 = new TranslateAnimation(0, 0
						- plateLayouts[plateOffset].getWidth(), 0, 0);
				Animation translateAnimation1 = new TranslateAnimation(0, 0
						- plateLayouts[plateOffset].getWidth(), 0, 0);
				Animation translateAnimation2 = new TranslateAnimation(0, 0, 0,
						0 - plateLayouts[plateOffset].getWidth());
				Animation translateAnimation3 = new TranslateAnimation(0, 0, 0,
						0 - plateLayouts[plateOffset].getWidth());
				Animation translateAnimation4 = new TranslateAnimation(0,
						plateLayouts[plateOffset].getWidth(), 0, 0);
				Animation translateAnimation5 = new TranslateAnimation(0,
						plateLayouts[plateOffset].getWidth(), 0, 0);
				Animation translateAnimation6 = new TranslateAnimation(0, 0, 0,
						plateLayouts[plateOffset].getWidth());
				Animation translateAnimation7 = new TranslateAnimation(0, 0, 0,
						plateLayouts[plateOffset].getWidth());
				translateAnimation0.setDuration(200);
				translateAnimation1.setDuration(200);
				translateAnimation2.setDuration(200);
				translateAnimation3.setDuration(200);
				translateAnimation4.setDuration(200);
				translateAnimation5.setDuration(200);
				translateAnimation6.setDuration(200);
				translateAnimation7.setDuration(200);
				plateLayouts[plateOffset].startAnimation(translateAnimation0);
				plateLayouts[(plateOffset + 1) % 8]
						.startAnimation(translateAnimation1);
				plateLayouts[(plateOffset + 2) % 8]
						.startAnimation(translateAnimation2);
				plateLayouts[(plateOffset + 3) % 8]
						.startAnimation(translateAnimation3);
				plateLayouts[(plateOffset + 4) % 8]
						.startAnimation(translateAnimation4);
				plateLayouts[(plateOffset + 5) % 8]
						.startAnimation(translateAnimation5);
				plateLayouts[(plateOffset + 6) % 8]
						.startAnimation(translateAnimation6);
				plateLayouts[(plateOffset + 7) % 8]
						.startAnimation(translateAnimation7);
			} else if (direction == -1) {
				// plate rotates counter-clockwise
				plateOffset += steps;
				// Offset plus steps is at most 7 + 7 = 14, so one modulo is enough to bring it back
				// into 0..7.
				plateOffset %= 8;
				// Counter-clockwise slides by new slot: 0 and 7 move up, 1 and 2 right, 3 and 4
				// down, 5 and 6 left. Offset 6 turned by 3 steps gives 9, and 9 % 8 = 1.
				Animation translateAnimation0 = new TranslateAnimation(0, 0, 0,
						0 - plateLayouts[plateOffset].getWidth());
				Animation translateAnimation1 = new TranslateAnimation(0,
						plateLayouts[plateOffset].getWidth(), 0, 0);
				Animation translateAnimation2 = new TranslateAnimation(0,
						plateLayouts[plateOffset].getWidth(), 0, 0);
				Animation translateAnimation3 = new TranslateAnimation(0, 0, 0,
						plateLayouts[plateOffset].getWidth());
				Animation translateAnimation4 = new TranslateAnimation(0, 0, 0,
						plateLayouts[plateOffset].getWidth());
				Animation translateAnimation5 = new TranslateAnimation(0, 0
						- plateLayouts[plateOffset].getWidth(), 0, 0);
				Animation translateAnimation6 = new TranslateAnimation(0, 0
						- plateLayouts[plateOffset].getWidth(), 0, 0);
				Animation translateAnimation7 = new TranslateAnimation(0, 0, 0,
						0 - plateLayouts[plateOffset].getWidth());
				translateAnimation0.setDuration(200);
				translateAnimation1.setDuration(200);
				translateAnimation2.setDuration(200);
				translateAnimation3.setDuration(200);
				translateAnimation4.setDuration(200);
				translateAnimation5.setDuration(200);
				translateAnimation6.setDuration(200);
				translateAnimation7.setDuration(200);
				plateLayouts[plateOffset].startAnimation(translateAnimation0);
				plateLayouts[(plateOffset + 1) % 8]
						.startAnimation(translateAnimation1);
				plateLayouts[(plateOffset + 2) % 8]
						.startAnimation(translateAnimation2);
				plateLayouts[(plateOffset + 3) % 8]
						.startAnimation(translateAnimation3);
				plateLayouts[(plateOffset + 4) % 8]
						.startAnimation(translateAnimation4);
				plateLayouts[(plateOffset + 5) % 8]
						.startAnimation(translateAnimation5);
				plateLayouts[(plateOffset + 6) % 8]
						.startAnimation(translateAnimation6);
				plateLayouts[(plateOffset + 7) % 8]
						.startAnimation(translateAnimation7);
			}

			// reset plate position
			RelativeLayout.LayoutParams bottomRightPlate = new RelativeLayout.LayoutParams(
					plateLayouts[plateOffset].getLayoutParams());
			// The params copied above keep only the old width and height, so none of the previous
			// slot's alignment rules carry over before the two new ones are added.
			bottomRightPlate.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomRightPlate.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Slots run on from the offset clockwise around the screen: bottom right, bottom
			// centre, bottom left, centre left, top left, top centre, top right, centre right.
			// With offset 6, plate 6 goes bottom right, plate 7 bottom centre and plate 0 bottom
			// left.
			plate = (plateOffset + 1) % 8;
			RelativeLayout.LayoutParams bottomCentrePlate = new RelativeLayout.LayoutParams(
					plateLayouts[plate].getLayoutParams());
			bottomCentrePlate.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomCentrePlate.addRule(RelativeLayout.CENTER_HORIZONTAL);
			plate = (plateOffset + 2) % 8;
			RelativeLayout.LayoutParams bottomLeftPlate = new RelativeLayout.LayoutParams(
					plateLayouts[plate].getLayoutParams());
			bottomLeftPlate.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomLeftPlate.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			plate = (plateOffset + 3) % 8;
			RelativeLayout.LayoutParams centreLeftPlate = new RelativeLayout.LayoutParams(
					plateLayouts[plate].getLayoutParams());
			centreLeftPlate.addRule(RelativeLayout.CENTER_VERTICAL);
			centreLeftPlate.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			plate = (plateOffset + 4) % 8;
			RelativeLayout.LayoutParams topLeftPlate = new RelativeLayout.LayoutParams(
					plateLayouts[plate].getLayoutParams());
			topLeftPlate.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			topLeftPlate.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			plate = (plateOffset + 5) % 8;
			RelativeLayout.LayoutParams topCentrePlate = new RelativeLayout.LayoutParams(
					plateLayouts[plate].getLayoutParams());
			topCentrePlate.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			topCentrePlate.addRule(RelativeLayout.CENTER_HORIZONTAL);
			plate = (plateOffset + 6) % 8;
			RelativeLayout.LayoutParams topRightPlate = new RelativeLayout.LayoutParams(
					plateLayouts[plate].getLayoutParams());
			topRightPlate.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			topRightPlate.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			plate = (plateOffset + 7) % 8;
			RelativeLayout.LayoutParams centreRightPlate = new RelativeLayout.LayoutParams(
					plateLayouts[plate].getLayoutParams());
			centreRightPlate.addRule(RelativeLayout.CENTER_VERTICAL);
			centreRightPlate.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// All eight params are built before any is applied, because each one is copied from a
			// plate's current params.
			plateLayouts[plateOffset].setLayoutParams(bottomRightPlate);
			plateLayouts[(plateOffset + 1) % 8].setLayoutParams(bottomCentrePlate);
			plateLayouts[(plateOffset + 2) % 8].setLayoutParams(bottomLeftPlate);
			plateLayouts[(plateOffset + 3) % 8].setLayoutParams(centreLeftPlate);
			plateLayouts[(plateOffset + 4) % 8].setLayoutParams(topLeftPlate);
			plateLayouts[(plateOffset + 5) % 8].setLayoutParams(topCentrePlate);
			plateLayouts[(plateOffset + 6) % 8].setLayoutParams(topRightPlate);
			plateLayouts[(plateOffset + 7) % 8].setLayoutParams(centreRightPlate);
			// The images are re-anchored with the same index-to-slot mapping, so image i stays in
			// the slot of plate layout i.
			RelativeLayout.LayoutParams bottomRightImage = new RelativeLayout.LayoutParams(
					plateImages[plateOffset].getLayoutParams());
			bottomRightImage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomRightImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			plate = (plateOffset + 1) % 8;
			RelativeLayout.LayoutParams bottomCentreImage = new RelativeLayout.LayoutParams(
					plateImages[plate].getLayoutParams());
			bottomCentreImage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomCentreImage.addRule(RelativeLayout.CENTER_HORIZONTAL);
			plate = (plateOffset + 2) % 8;
			RelativeLayout.LayoutParams bottomLeftImage = new RelativeLayout.LayoutParams(
					plateImages[plate].getLayoutParams());
			bottomLeftImage.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomLeftImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			plate = (plateOffset + 3) % 8;
			RelativeLayout.LayoutParams centreLeftImage = new RelativeLayout.LayoutParams(
					plateImages[plate].getLayoutParams());
			centreLeftImage.addRule(RelativeLayout.CENTER_VERTICAL);
			centreLeftImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			plate = (plateOffset + 4) % 8;
			RelativeLayout.LayoutParams topLeftImage = new RelativeLayout.LayoutParams(
					plateImages[plate].getLayoutParams());
			topLeftImage.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			topLeftImage.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			plate = (plateOffset + 5) % 8;
			RelativeLayout.LayoutParams topCentreImage = new RelativeLayout.LayoutParams(
					plateImages[plate].getLayoutParams());
			topCentreImage.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			topCentreImage.addRule(RelativeLayout.CENTER_HORIZONTAL);
			plate = (plateOffset + 6) % 8;
			RelativeLayout.LayoutParams topRightImage = new RelativeLayout.LayoutParams(
					plateImages[plate].getLayoutParams());
			topRightImage.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			topRightImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			plate = (plateOffset + 7) % 8;
			RelativeLayout.LayoutParams centreRightImage = new RelativeLayout.LayoutParams(
					plateImages[plate].getLayoutParams());
			centreRightImage.addRule(RelativeLayout.CENTER_VERTICAL);
			centreRightImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			plateImages[plateOffset].setLayoutParams(bottomRightImage);
			plateImages[(plateOffset + 1) % 8].setLayoutParams(bottomCentreImage);
			plateImages[(plateOffset + 2) % 8].setLayoutParams(bottomLeftImage);
			plateImages[(plateOffset + 3) % 8].setLayoutParams(centreLeftImage);
			plateImages[(plateOffset + 4) % 8].setLayoutParams(topLeftImage);
			plateImages[(plateOffset + 5) % 8].setLayoutParams(topCentreImage);
			plateImages[(plateOffset + 6) % 8].setLayoutParams(topRightImage);
			plateImages[(plateOffset + 7) % 8].setLayoutParams(centreRightImage);
		}
	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	// declaring the variables for the handler of re-draw
	int spinFrame = 0;
	int spinDelay = 1000;
	int spinStep = 50;
	byte lastDirection = -1;
	byte currentDirection = 0;

	// variables for ad
	String adSwitchState = "0";
	boolean touchHeld = false;
	/**
	 * Returned by startHoldTimer as it stands when the timer thread is started.
	 */
	int holdTicks = 0;
	int touchMode = 0;
	// moves the displayed year by step years and refreshes the year chart
	private void advanceCalendar(int step){
		//update the ganzhi
		ganZhiIndex=wrapIndex(ganZhiIndex+step, 60);
		// Update the star location
		yearNumberOffset=wrapOneBased(yearNumberOffset-step,9);
		// Update the year
		year+=step;
		// By here the cycle index and year have moved by step and the year number by -step: from
		// index 59 and year number 1, a step of 1 gives index 0 and year number 9. A step of 0, as
		// onCreate uses, changes nothing and only repaints.
		yearText.setText(new StringBuilder().append(year).toString());
		// Stem and branch come from the same cycle index, modulo 10 and 12: index 13 gives stem 3
		// and branch 1.
		heavenlyStemText.setText(sxtgChars[ganZhiIndex % 10]);
		earthlyBranchText.setText(dzChars[ganZhiIndex % 12]);
		// offsets of the nine palaces from the year star
		byte[] yfb=new byte[]{1,5,3,7,8,4,6,2,0};
		// Each of the nine cells shows the year number plus its entry in yfb, wrapped into 1..9;
		// with year number 4 the first cell shows 5 and the last, whose entry is 0, shows 4.
		int[] yearIds = new int[] {R.id.tvY1, R.id.tvY2, R.id.tvY3, R.id.tvY4,
				R.id.tvY5, R.id.tvY6, R.id.tvY7, R.id.tvY8, R.id.tvY9};
		for (byte jf = 0; jf < 9; jf++) {
			((TextView) findViewById(yearIds[jf])).setText(new StringBuilder()
					.append(wrapOneBased(yearNumberOffset+yfb[jf],9)).toString());
		}
	}
	// //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Declaring the variables for the comment box
	boolean[] commentVisible = new boolean[5];
	/**
	 * Snapshots of each comment segment's layout size and margins, filled once in onCreate from
	 * the layout as inflated.
	 */
	int[] commentHeights = new int[5], commentWidths = new int[5],
			commentLeftMargins = new int[5], commentRightMargins = new int[5],
			commentTopMargins = new int[5], commentBottomMargins = new int[5];

	// starts the background thread and returns the current count
	final int startHoldTimer() {
		// Each call starts a new TimerThread; the value returned is read right after start and
		// does not wait for anything the thread does.
		new TimerThread(this).start();
		return holdTicks;
	}

	// wraps i into 1..m
	private int wrapOneBased(int i, int m) {
		// Like wrapIndex but with range 1..m: for m = 9, 10 wraps to 1, 0 to 9 and -9 to 9. m must
		// be positive.
		while (i > m)
			i -= m;
		while (i <= 0)
			i += m;
		return i;
	}

	// open the judgment database, assembling it from the asset parts on first use
	final SQLiteDatabase openFungShuiDatabase() {
		// Returns null when anything in the try fails, including a missing asset part; onCreate
		// skips the judgment notes in that case.
		SQLiteDatabase database = null;
		try {
			// the app's own database folder
			File fp = context.getDatabasePath("fungshuiJudgment.db3");
			File fd = fp.getParentFile();
			// The database folder may not exist yet, and FileOutputStream cannot create missing
			// folders.
			if (!fd.exists()) {
				fd.mkdirs();
			}
			if (!fp.exists()) {
				// Copied under another name and renamed once whole, so a failed copy leaves no
				// partial database to be reused.
				File part = new File(fp.getPath() + ".part");
				// A .part file left from an earlier attempt is truncated here, so each copy starts
				// from an empty file.
				OutputStream myOutput = new FileOutputStream(part);
				byte[] buffer = new byte[4096];
				int length;
				// Asset parts .101 to .104 are appended in that order into one file; the order
				// must not change. The copy runs only when the file is absent, so later runs reuse
				// the joined file.
				for (int i = 101; i < 105; i++) {
					InputStream myInput = context.getAssets().open("fungshuiJudgment.db3." + i);
					// read returns -1 at end of stream, which ends the loop; the 4096-byte buffer
					// is reused across all parts.
					while ((length = myInput.read(buffer)) > 0) {
						myOutput.write(buffer, 0, length);
					}
					myOutput.flush();
					myInput.close();
				}
				myOutput.close();
				part.renameTo(fp);
			}
			// Opened read-write; onCreate closes it right after its one query.
			database = SQLiteDatabase.openOrCreateDatabase(fp, null);
		} catch (Exception e) {
		}
		return database;
	}
	boolean platePressed = false;

	// obtain locale
	final String getLocaleTag() {
		// Yields tags such as zh-CN; callers compare with zh-CN to choose the simplified table and
		// names, so zh with any other country, or with none, gets the other set.
		Locale locale = Locale.getDefault();
		return String.format("%s-%s", locale.getLanguage(), locale.getCountry());
	}

	// Compress created photos
	protected Bitmap decodeSampledBitmap(Uri selectedImage, int wid,
			int hei, Context ctxt) throws IOException {
		// A first pass decodes only the bounds, then the size is halved while both halves would
		// still reach the target. A 4000 x 3000 image with targets of 500 halves to 2000 x 1500
		// and 1000 x 750, then stops since 375 is under 500, so scale is 4. A target of 0 or less
		// ignores that side; both at 0 or less skip the first pass and decode at full size.
		int scale = 1;
		BitmapFactory.Options o = new BitmapFactory.Options();
		ContentResolver resolver = ctxt.getContentResolver();
		if (wid > 0 || hei > 0) {
			o.inJustDecodeBounds = true;
			InputStream in = resolver.openInputStream(selectedImage);
			BitmapFactory.decodeStream(new BufferedInputStream(in, 16384), null, o);
			in.close();
			int width_tmp = o.outWidth;
			int height_tmp = o.outHeight;
			while ((wid <= 0 || width_tmp / 2 >= wid)
					&& (hei <= 0 || height_tmp / 2 >= hei)) {
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}
		}
		o.inJustDecodeBounds = false;
		o.inSampleSize = scale;
		// The stream is opened again because the bounds pass already read the first one.
		InputStream in = resolver.openInputStream(selectedImage);
		Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in, 16384), null, o);
		in.close();
		return bitmap;
	}

	// draw the house
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent returnedIntent) {
		// Request 0 returns a picked photo as a uri extra plus a rotate extra counted in quarter
		// turns; request 10086 shows spot ads when the switch is on. Other request codes are
		// ignored.
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				Bitmap bMap = null;
				int rotate = 0;
				Uri selectedImage = (Uri) returnedIntent
						.getParcelableExtra("uri");
				rotate = returnedIntent.getIntExtra("rotate", 0);
				try {
					int trg = getResources().getDimensionPixelSize(
							R.dimen.fill_targ_size);
					// An IOException leaves bMap null, which clears the house image below and
					// leaves the delete button as it was.
					bMap = decodeSampledBitmap(selectedImage, trg, trg, context);
					// Rotate if needed
					if (rotate > 0 && bMap != null) {
						Matrix matrix = new Matrix();
						// A rotate value of 3 turns the bitmap 270 degrees; the filter flag
						// smooths the rotated pixels.
						matrix.postRotate(rotate * 90);
						bMap = Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(),
								bMap.getHeight(), matrix, true);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// fill the imageview in center dashboard
				((ImageView) findViewById(R.id.imgHouseDrawing))
						.setImageBitmap(bMap);

				// show the delete button, when there is a photo to delete
				if (bMap != null)
					((View) findViewById(R.id.imgDelHouse).getParent())
							.setVisibility(View.VISIBLE);
			}
			break;
		case 10086:
			// view ads
			if (adSwitchState.equals("1")) {
				SpotManager.getInstance(actResult.this).showSpotAds(
						actResult.this);
			}
			break;
		}
	}

	/**
	 * Order matters here: the window feature must be requested before setContentView, context must
	 * be set before openFungShuiDatabase, and the year text views must be found before
	 * advanceCalendar(0) paints them.
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		//loading the result layout
		setContentView(R.layout.result);

		// keep the screen on
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// Created here but held only between onResume and onPause.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
				"Cydavio Tag");

		context = this;
		helpMaskLayout = (LinearLayout) findViewById(R.id.llResHelpMask);

		// fetch the online ad switch
		AdManager.getInstance(this).asyncGetOnlineConfig(
				"adswitch", new OnlineConfigListener2(this));

		// check if the help page is skipped
		SharedPreferences prefs = context.getSharedPreferences(
				"DwellingFungShuiPreferences", Context.MODE_PRIVATE);
		// True once the user has chosen to skip this help; the flag is read once per creation.
		notDisplayHelp = prefs.getBoolean("notDisplayResultHelp", false);

		helpRotateImage = (ImageView) findViewById(R.id.imgHelpRotate);
		helpCloseImage = (ImageView) findViewById(R.id.imgResHelpClose);
		noMoreDisplayImage = (ImageView) findViewById(R.id.imgResNoMoreDisplay);
		if (notDisplayHelp) {
			((RelativeLayout) findViewById(R.id.rlResultHelp))
					.setVisibility(View.GONE);
			helpMaskLayout.setVisibility(View.GONE);
		} else {
			// the mask layer will block this window's touch event
			helpMaskLayout.setOnTouchListener(new TouchBlockListener(this));
			// start the help animation immediately
			helpRotateImage
					.setBackgroundResource(R.anim.helprotate);
			final AnimationDrawable frameAnimation = (AnimationDrawable) helpRotateImage
					.getBackground();
			// Started through post so it runs from the message queue once the view is attached,
			// rather than during onCreate.
			helpRotateImage.post(new AnimationStarter(this,
					frameAnimation));
			helpCloseImage.setOnClickListener(new HelpDismissListener2(this,
					frameAnimation));
			// whether to skip the subsequent entries each time
			((LinearLayout) findViewById(R.id.llResultHelpCheck))
					.setOnClickListener(new CheckboxToggleListener(
							this));
		}

		// back button
		((ImageView) findViewById(R.id.imgResBack))
				.setOnClickListener(new CloseClickListener(this));

		// load the 8 outer plates
		plateLayouts[0] = (RelativeLayout) findViewById(R.id.rlp01);
		plateLayouts[1] = (RelativeLayout) findViewById(R.id.rlp02);
		plateLayouts[2] = (RelativeLayout) findViewById(R.id.rlp03);
		plateLayouts[3] = (RelativeLayout) findViewById(R.id.rlp04);
		plateLayouts[4] = (RelativeLayout) findViewById(R.id.rlp05);
		plateLayouts[5] = (RelativeLayout) findViewById(R.id.rlp06);
		plateLayouts[6] = (RelativeLayout) findViewById(R.id.rlp07);
		plateLayouts[7] = (RelativeLayout) findViewById(R.id.rlp08);
		plateImages[0] = (ImageView) findViewById(R.id.imgBF1);
		plateImages[1] = (ImageView) findViewById(R.id.imgBF2);
		plateImages[2] = (ImageView) findViewById(R.id.imgBF3);
		plateImages[3] = (ImageView) findViewById(R.id.imgBF4);
		plateImages[4] = (ImageView) findViewById(R.id.imgBF5);
		plateImages[5] = (ImageView) findViewById(R.id.imgBF6);
		plateImages[6] = (ImageView) findViewById(R.id.imgBF7);
		plateImages[7] = (ImageView) findViewById(R.id.imgBF8);
		// guide images
		guideImage = (ImageView) findViewById(R.id.imgGuide);
		guideBackImage = (ImageView) findViewById(R.id.imgGuideBack);

		// obtain the service object
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// obtain the compass sensor
		orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		// control the message box
		annotateLayout = (RelativeLayout) findViewById(R.id.rlAnnotate);
		saveLayout = (RelativeLayout) findViewById(R.id.rlSave);
		annotateSwitch = (ImageView) findViewById(R.id.imgSwitchAnnotate);
		saveSwitch = (ImageView) findViewById(R.id.imgSwitchSave);
		// Both slide panels are sized to the display width in pixels taken from the default
		// display.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// both panels take the full screen width
		saveLayout.setLayoutParams(new RelativeLayout.LayoutParams(metrics.widthPixels,
				RelativeLayout.LayoutParams.FILL_PARENT));
		annotateLayout.setLayoutParams(new RelativeLayout.LayoutParams(metrics.widthPixels,
				RelativeLayout.LayoutParams.FILL_PARENT));

		// Obtain the input parameters
		Intent intent = getIntent();
		// fate defaults to 8 and degree to 0 when the starting intent lacks them.
		fate = (byte) intent.getIntExtra("fate", 8);
		degree = intent.getFloatExtra("degree", 0);
		isSub = intent.getBooleanExtra("sub", false);
		// Must be put as a byte extra; under another type Bundle returns the default 0 and the
		// saved record is not loaded.
		recordType = intent.getByteExtra("type", (byte) 0);
		recordId = intent.getIntExtra("FID", 0);

		// Construct the charts
		HourChart hourChart = new HourChart(fate, degree, isSub);
		SunLongitude sunLongitude = new SunLongitude(degree);
		Calendar cal = Calendar.getInstance();
		GanZhiCalendar ganZhi = new GanZhiCalendar(cal, true);
		Palace palace = sunLongitude.getTrigram();

		// Initialize the time chart
		yearNumberOffset=ganZhi.getYearStar();
		year = cal.get(Calendar.YEAR);
		ganZhiIndex = ganZhi.getYearPillar();// ganzhi
		heavenlyStemText = (TextView) findViewById(R.id.yearHeav);
		earthlyBranchText = (TextView) findViewById(R.id.yearEart);
		yearText = (TextView) findViewById(R.id.yearNumb);
		// A step of 0 paints the current year, cycle index and nine year numbers without moving
		// them.
		advanceCalendar(0);

		// summary text
		String subType = this.isSub ? "替卦" : "下卦";
		// Rounds to two decimals: 123.456 becomes 12345.6, rounds to 12346, then 123.46.
		float roundedDegree = Math.round(degree * 100f) / 100f;
		String pillar72 = "";
		String pillar120 = "";
		// Either pillar line stays empty when the sun-longitude object has no pillar of that kind.
		if (sunLongitude.getPillarFrom72() != null || sunLongitude.getPillarFrom120() != null) {
			if (sunLongitude.getPillarFrom72() != null) {
				pillar72 = sunLongitude.getPillarFrom72().getGanZhi() + getResources().getString(R.string.dragon)
						+ "(" + sunLongitude.getPillarFrom72().getElement().getName() + ")";
			}
			if (sunLongitude.getPillarFrom120() != null) {
				pillar120 = pillar120 + (sunLongitude.getPillarFrom120()).getGanZhi() + ("分金(")
						+ sunLongitude.getPillarFrom120().getElement().getName() + (")");
			}
		}
		Hexagram thisHexagram = sunLongitude.getPosition();
		// The true flag for a zh-CN locale picks the name form for that locale.
		String hexagramText = thisHexagram.getName(getLocaleTag().equals("zh-CN"));
		// In the summary set next, cnBaseChars[wrapIndex(fate - 1, 9)] keeps the numeral index in
		// 0..8: fate 1 gives the first numeral and fate 0 wraps to the ninth.
		hexagramText +=  "("+thisHexagram.getStemBranch().getGanZhi()+")"
				+ " " + getResources().getString(R.string.fate2) + thisHexagram.getFate()
				+ " " +getResources().getString(R.string.five2) + thisHexagram.getFiveElement();

		((TextView) findViewById(R.id.tvComment1)).setText(new StringBuilder()
				.append(palace.getTrigramName()).append("宅").append("　")   //position
				.append(sunLongitude.getSittingFacing()).append("　")
				.append(subType).append("　").append(roundedDegree).append("°")  
				.append("\n").append(pillar72).append("　").append(pillar120)  
				.append("\n").append(hexagramText)  
				.append("\n").append(cnBaseChars[wrapIndex(fate - 1, 9)])
				.append(getResources().getString(R.string.fate)).append("　")  
				.append(ganZhi.getYearGanZhi()).append(getResources().getString(R.string.YY)).append(ganZhi.getMonthGanZhi())  //time
				.append(getResources().getString(R.string.MM)).toString());
		// Kept for onSave, which stores it in the MOUNT column of a new record.
		mount = sunLongitude.getSittingFacing();

		// the nine palace chart
		final int[] plateIds = new int[] {R.id.imgPlate1, R.id.imgPlate2, R.id.imgPlate3,
				R.id.imgPlate4, R.id.imgPlate5, R.id.imgPlate6, R.id.imgPlate7, 
				R.id.imgPlate8, R.id.imgPlate9};
		// Star drawables n1..n9 are looked up by star value minus one, so chart values used for
		// them must lie in 1..9.
		final int[] starImages = new int[] {R.drawable.n1, R.drawable.n2, R.drawable.n3,
				R.drawable.n4, R.drawable.n5, R.drawable.n6, R.drawable.n7, R.drawable.n8, 
				R.drawable.n9};
		final int[] secondaryIds = new int[] {R.id.tvM1, R.id.tvM2, R.id.tvM3, R.id.tvM4,
				R.id.tvM5, R.id.tvM6, R.id.tvM7, R.id.tvM8, R.id.tvM9};
		final int[] primaryIds = new int[] {R.id.tvO1, R.id.tvO2, R.id.tvO3, R.id.tvO4, R.id.tvO5,
				R.id.tvO6, R.id.tvO7, R.id.tvO8, R.id.tvO9};
		final int[] fortuneIds = new int[] {R.id.tvE1, R.id.tvE2, R.id.tvE3, R.id.tvE4, R.id.tvE5,
				R.id.tvE6, R.id.tvE7, R.id.tvE8, R.id.tvE9};
		// Palace numbers for the eight outer cells in the order of plateIds; the centre cell is
		// filled separately below.
		byte[] palaceOrder=new byte[]{1,6,7,4,5,3,8,2};// standard order 
		
		// Each outer cell gets a star image, secondary and primary numbers from the hour chart by
		// slot, and a fortune text comparing this house's palace with the palace listed for that
		// slot, so slot 1 is compared with palace 6.
		for (byte slot = 0; slot < 8; slot++) {
			((ImageView) findViewById(plateIds[slot]))
					.setImageResource(starImages[hourChart.getBaseOffset(slot) - 1]);
			((TextView) findViewById(secondaryIds[slot])).setText(new StringBuilder()
					.append(hourChart.getSecondaryOffset(slot)).toString());
			((TextView) findViewById(primaryIds[slot])).setText(new StringBuilder()
					.append(hourChart.getPrimaryOffset(slot)).toString());
			((TextView) findViewById(fortuneIds[slot])).setText(palace.describeFortune(new Palace(palaceOrder[slot]),getLocaleTag().equals("zh-CN")));
		}

		// The centre cell uses the hour chart's index values; wrapIndex keeps the image lookup in
		// 0..8 whatever the base index.
		ImageView imgCentral = (ImageView) findViewById(plateIds[8]);
		TextView centreSecondaryText = (TextView) findViewById(secondaryIds[8]);
		TextView centrePrimaryText = (TextView) findViewById(primaryIds[8]);
		imgCentral.setImageResource(starImages[wrapIndex(hourChart.getBaseIndex() - 1, 9)]);
		centreSecondaryText.setText(new StringBuilder().append(hourChart.getSecondaryIndex())
				.toString());
		centrePrimaryText.setText(new StringBuilder().append(hourChart.getPrimaryIndex())
				.toString());

		// mark the palaces of the "by" and "forward" directions
		int[] byIds = new int[] { R.id.imgBF1, R.id.imgBF8, R.id.imgBF6,
				R.id.imgBF4, R.id.imgBF5, R.id.imgBF2, R.id.imgBF3, R.id.imgBF7 };
		// Each entry is the plate four steps from the matching entry in byIds (BF1 with BF5, BF8
		// with BF4, and so on), so "forward" always marks the plate opposite "by".
		int[] forwardIds = new int[] { R.id.imgBF5, R.id.imgBF4, R.id.imgBF2,
				R.id.imgBF8, R.id.imgBF1, R.id.imgBF6, R.id.imgBF7, R.id.imgBF3 };
		int palaceIndex;
		// Palace numbers 1..8 select the entry, so the number must lie in that range; the same
		// index picks both images.
		palaceIndex = palace.getPalaceNumber() - 1;
		byImage = (ImageView) findViewById(byIds[palaceIndex]);
		byImage.setImageResource(R.drawable.by);// dynamic by
		palaceIndex = palace.getPalaceNumber() - 1;
		forwardImage = (ImageView) findViewById(forwardIds[palaceIndex]);
		forwardImage.setImageResource(R.drawable.forward);// dynamic forward

		// a delegated click method for heavenlyStem, earthlyBranch, yearText
		ToggleVisibilityClickListener yearToggleListener = new ToggleVisibilityClickListener(
				this);
		// One listener serves all three year labels.
		earthlyBranchText.setOnClickListener(yearToggleListener);
		heavenlyStemText.setOnClickListener(yearToggleListener);
		yearText.setOnClickListener(yearToggleListener);

		// rotate the plate by touch
		plateLayout = (RelativeLayout) findViewById(R.id.rlPlate);
		// Touches on the whole plate area go to the rotate listener, while each outer plate and
		// the centre plate rlp09 share one touch-down listener.
		plateLayout.setOnTouchListener(new RotateTouchListener(this));

		// comments of item
		TouchDownListener plateTouchListener = new TouchDownListener(this);
		plateLayouts[0].setOnTouchListener(plateTouchListener);
		plateLayouts[1].setOnTouchListener(plateTouchListener);
		plateLayouts[2].setOnTouchListener(plateTouchListener);
		plateLayouts[3].setOnTouchListener(plateTouchListener);
		plateLayouts[4].setOnTouchListener(plateTouchListener);
		plateLayouts[5].setOnTouchListener(plateTouchListener);
		plateLayouts[6].setOnTouchListener(plateTouchListener);
		plateLayouts[7].setOnTouchListener(plateTouchListener);
		((RelativeLayout) findViewById(R.id.rlp09))
				.setOnTouchListener(plateTouchListener);

		// Initialize the links to the items
		commentLayouts[0] = ((LinearLayout) findViewById(R.id.llComment1));
		commentLayouts[1] = ((LinearLayout) findViewById(R.id.llComment2));
		commentLayouts[2] = ((LinearLayout) findViewById(R.id.llComment3));
		commentLayouts[3] = ((LinearLayout) findViewById(R.id.llComment4));
		commentLayouts[4] = ((LinearLayout) findViewById(R.id.llComment5));
		LinearLayout lls1 = (LinearLayout) findViewById(R.id.lls1);
		LinearLayout lls2 = (LinearLayout) findViewById(R.id.lls2);
		LinearLayout lls3 = (LinearLayout) findViewById(R.id.lls3);
		LinearLayout lls4 = (LinearLayout) findViewById(R.id.lls4);
		LinearLayout lls5 = (LinearLayout) findViewById(R.id.lls5);
		//Loop to ennumerate through the comment segments
		byte slot;
		for (slot= 0; slot < 5; slot++) {
			// The original size and margins of each comment segment are recorded before anything
			// changes them; the cast requires each segment to sit in a RelativeLayout.
			commentLayoutParams[slot] = (RelativeLayout.LayoutParams) (commentLayouts[slot])
					.getLayoutParams();
			commentHeights[slot] = commentLayoutParams[slot].height;
			commentWidths[slot] = commentLayoutParams[slot].width;
			commentLeftMargins[slot] = commentLayoutParams[slot].leftMargin;
			commentRightMargins[slot] = commentLayoutParams[slot].rightMargin;
			commentTopMargins[slot] = commentLayoutParams[slot].topMargin;
			commentBottomMargins[slot] = commentLayoutParams[slot].bottomMargin;
		}
		// A single click listener, given all five header views, serves the five segments.
		SlotClickListener svl = new SlotClickListener(this, lls1, lls2,
				lls3, lls4, lls5);
		lls1.setOnClickListener(svl);
		lls2.setOnClickListener(svl);
		lls3.setOnClickListener(svl);
		lls4.setOnClickListener(svl);
		lls5.setOnClickListener(svl);

		// open the judgment database
		database = openFungShuiDatabase();
		// Without the judgment database the comments keep their layout defaults.
		if (database != null) {
			// zh-CN reads the analysisSim table, every other locale the analysis table.
			String sTable = getLocaleTag().equals("zh-CN") ? ("analysis"+"Sim") : ("analysis");
			StringBuilder sq = new StringBuilder();
			sq.append("select POS,ZO,HOENG,FATE,SUB,NOTE1,NOTE2,NOTE3,NOTE4 ")
					.append(" from ").append(sTable)
					.append(" where POS=? AND SUB=? AND FATE=?");
			int subFlag = isSub ? 1 : 0;
			// POS is (13 + term index) % 24 + 1, a value in 1..24 for term indexes 0..23: index 0
			// gives 14, index 10 gives 24 and index 11 wraps to 1. All three values are bound as
			// strings.
			Cursor cursor = database.rawQuery(sq.toString(), new String[] {
					new StringBuilder()
							.append((13 + sunLongitude.termIndex(24, true)) % 24 + 1)
							.toString(), new StringBuilder().append(subFlag).toString(),
					new StringBuilder().append(fate).toString() });
			// Only the first matching row is used; with no match the three note views keep their
			// layout text.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				TextView tvComment3 = (TextView) findViewById(R.id.tvComment3);
				TextView tvComment4 = (TextView) findViewById(R.id.tvComment4);
				TextView tvComment5 = (TextView) findViewById(R.id.tvComment5);
				tvComment3.setText(cursor.getString(
						cursor.getColumnIndex("NOTE1"))
						.replaceAll("<br>", "\n"));
				tvComment4.setText(cursor.getString(
						cursor.getColumnIndex("NOTE2"))
						.replaceAll("<br>", "\n"));
				// NOTE3 and NOTE4 share one view, joined by a newline; every <br> in the notes
				// becomes a line break.
				tvComment5.setText(new StringBuilder().append(
						cursor.getString(cursor.getColumnIndex("NOTE3"))
						.replaceAll("<br>", "\n")).append("\n")
						.append(cursor.getString(cursor.getColumnIndex("NOTE4"))
						.replaceAll("<br>", "\n")).toString());
			}
			cursor.close();
			// This database is needed only for this one read and is closed here.
			database.close();
		}

		// load picture buttons
		ImageView imgLoadPic = (ImageView)findViewById(R.id.imgLoadPic);
		ImageView imgLoadCam = (ImageView)findViewById(R.id.imgLoadCam);
		imgLoadPic.setOnClickListener(new OpenGalleryListener(this));
		imgLoadCam.setOnClickListener(new OpenCameraListener(this));

		// delete picture button
		((ImageView) findViewById(R.id.imgDelHouse))
				
		.setOnClickListener(new ClearDrawingListener(this));

		//dialog for surround picture
		((ImageView) findViewById(R.id.imgSurround))
				.setOnClickListener(new OpenSurroundListener(this));

		// slide in and out the guide info
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Both slide listeners receive the window manager.
		annotateSwitch.setOnClickListener(new SlideOutListener(this, wm));
		saveSwitch.setOnClickListener(new SlideInListener(this, wm));

		// the free slots; a saved record adds the ones bought for it
		bought=25;
		// load a saved record
		if (recordType == (byte) -1) {
			// recordId must be positive for a lookup; otherwise the form stays empty and bought
			// keeps its starting value of 25.
			if (recordId > 0) {
				// The records database is separate from the judgment database and is opened by
				// name in the app's private storage; this local hides the field of the same name.
				SQLiteDatabase database = openOrCreateDatabase("DwellingFungShuiRecords.db3",MODE_PRIVATE, null);
				StringBuilder query = new StringBuilder();
				query.append("select BOUGHT,NAME,CIRCUMSTANCES").append(" from fungshuiRecord")
						.append(" where ID='").append(recordId).append("'");
				Cursor cursor2 = database.rawQuery(query.toString(), new String[] {});
				// With no row for this id the form stays empty and bought is unchanged.
				if (cursor2.getCount() > 0) {
					EditText edtName = (EditText) findViewById(R.id.edtSaveName);
					EditText edtCircumstances = (EditText) findViewById(R.id.edtSaveCircum);
					cursor2.moveToFirst();
					edtName.setText(cursor2.getString(cursor2.getColumnIndex("NAME")));
					edtCircumstances.setText(cursor2.getString(cursor2.getColumnIndex("CIRCUMSTANCES")));
					// Stored bits are OR-ed into the starting value: a stored 2 gives 25 | 2 = 27,
					// and a stored 25 leaves 25.
					bought|=cursor2.getInt(cursor2.getColumnIndex("BOUGHT"));
				}
				cursor2.close();
				database.close();
			}
		}		
		// ad entry
		LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.llADres);
		linearLayout2.setOnClickListener(new OffersWallButtonListener(this));
		// Checked once here, with the value adSwitchState has at this moment.
		if (adSwitchState.equals("1")) {
			linearLayout2.setVisibility(View.VISIBLE);
		} else {
			linearLayout2.setVisibility(View.GONE);
		}
	}
	public void onNextClick(View v) {
		// Moves the year panel one year forward; onPreClick moves it back by one.
		advanceCalendar(1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// unregister the sensor
		if (orientationSensor != null)
			sensorManager.unregisterListener(orientationListener);
		wakeLock.release();
	}

	public void onPreClick(View v) {
		advanceCalendar(-1);
	}

	@Override
	protected void onResume() {
		// Registered at game rate for frequent compass updates; the declination and north
		// preference are reloaded each time.
		super.onResume();
		// register the compass
		if (orientationSensor != null)
			sensorManager.registerListener(orientationListener, orientationSensor,
					SensorManager.SENSOR_DELAY_GAME);
		SharedPreferences prefs = getSharedPreferences("DwellingFungShuiPreferences",
				Context.MODE_PRIVATE);
		// declination, used by compass
		magneticDeclination = prefs.getFloat("MagneticDeclination", 0);
		// “To geographic north or magnetic north”, used by compass
		useGeoNorth = prefs.getBoolean("UseGeoNorth", false);
		wakeLock.acquire();// keep screen on
	}

	// Save the analysis record to the local database
	public void onSave(View view) {
		// Make sure "Name" is not empty
		EditText edtName = (EditText) findViewById(R.id.edtSaveName);
		EditText edtCircumstances = (EditText) findViewById(R.id.edtSaveCircum);
		// A name of only spaces counts as empty: a toast is shown, focus moves to the name field
		// and nothing is written.
		if (edtName.getText().toString().trim().equals("")) {
			Toast.makeText(getApplicationContext(), R.string.tips04,
					Toast.LENGTH_SHORT).show();
			edtName.requestFocus();
		} else {
			// timestamp of the record
			Calendar cal = Calendar.getInstance();
			// Timestamp fields are not zero-padded, and the month gets +1 because Calendar months
			// count from 0.
			StringBuilder query = new StringBuilder();
			query.append(cal.get(Calendar.YEAR)).append("-")
					.append(cal.get(Calendar.MONTH) + 1).append("-")
					.append(cal.get(Calendar.DATE)).append(" ")
					.append(cal.get(Calendar.HOUR_OF_DAY)).append(":")
					.append(cal.get(Calendar.MINUTE)).append(":")
					.append(cal.get(Calendar.SECOND));
			SQLiteDatabase database = openOrCreateDatabase("DwellingFungShuiRecords.db3",MODE_PRIVATE, null);
			// A recordId of 0 or less inserts a new row; a positive one updates that row.
			if (recordId <= 0) {
				// insert a new record
				database.execSQL("create table if not exists fungshuiRecord(ID INTEGER PRIMARY KEY AUTOINCREMENT,DTIME DATETIME,DEGREE FLOAT,MOUNT VARCHAR (30),FATE INTEGER,ISSUB INTEGER,NAME VARCHAR (60),CIRCUMSTANCES TEXT,BOUGHT INTEGER DEFAULT 0)");
				// The table was created just above if absent, so the first insert works; the
				// update path expects it to exist already.
				ContentValues values = new ContentValues();
				values.put("DTIME", query.toString());
				values.put("DEGREE", degree);
				values.put("MOUNT", mount);
				values.put("FATE", fate);
				values.put("ISSUB", isSub ? 1 : 0);
				values.put("NAME", edtName.getText().toString().trim());
				values.put("CIRCUMSTANCES", edtCircumstances.getText()
						.toString().trim());
				values.put("BOUGHT", bought);
				// insert returns -1 on failure; on success the new id is read from
				// sqlite_sequence, which AUTOINCREMENT keeps up to date.
				if (database.insert("fungshuiRecord", "ID", values) == -1) {
					Toast.makeText(getApplicationContext(), R.string.tips05,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), R.string.tips06,
							Toast.LENGTH_SHORT).show();
					Cursor cursor = database
							.rawQuery(
									"select seq from sqlite_sequence where name='fungshuiRecord' order by seq desc limit 1",
									new String[] {});
					cursor.moveToFirst();
					recordId = cursor.getInt(cursor.getColumnIndex("seq"));
					cursor.close();
				}
			} else {
				// An update changes only the time, name, circumstances and bought; degree, mount,
				// fate and sub stay as first saved.
				ContentValues values = new ContentValues();
				values.put("DTIME", query.toString());
				values.put("NAME", edtName.getText().toString().trim());
				values.put("CIRCUMSTANCES", edtCircumstances.getText()
						.toString().trim());
				values.put("BOUGHT", bought);
				// Success means at least one row changed; an id with no row shows the failure
				// toast.
				if (database.update("fungshuiRecord", values, "ID='" + recordId
						+ "'", new String[] {}) > 0) {
					Toast.makeText(getApplicationContext(), R.string.tips06,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), R.string.tips05,
							Toast.LENGTH_SHORT).show();
				}
			}
			// Closed on both the insert and update paths, after the toast has been shown.
			database.close();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * compass sensor listener
	 */
	private SensorEventListener orientationListener = new CompassSensorListener(
			this);
}
