/*
 * Draws a rotatable feng shui compass dial with a tilt needle on an Android ImageView. When
 * nothing is cached, onDraw first takes any drawable already set on the ImageView. Only if there
 * is none does it render one of two dial layouts, chosen by compassType, into an offscreen bitmap
 * and keep it in cachedDrawable; the bitmap is sized from the canvas width, the canvas density and
 * userScale. Each frame then scales that drawable by userScale, rotates it by bearing and draws a
 * ring at needleX/needleY over it. The type, language, density and in-range scale setters clear
 * the cache and post a redraw so the next onDraw rebuilds; setBearing and setNeedlePosition only
 * invalidate.
 */
package cydavio.DwellingFungShui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose onDraw paints the cached dial and needle itself, using its own transforms for
 * zoom and rotation.
 */
public class fungshuiCompass extends ImageView {

	/**
	 * Selects which builder onDraw calls; the dial is drawn only when this is TYPE_EARLY or
	 * TYPE_LATER.
	 */
	private byte compassType = TYPE_EARLY;
	
	/**
	 * onDraw tests this with ==, which matches because every setter assigns it from these same
	 * string literals.
	 */
	private String languageCode = "tch";// simplified Chinese "sch", traditional Chinese "tch", English "en"
	
	/**
	 * Recomputed from the canvas at the start of every onDraw, so values stored by the setters
	 * last only until the next draw; a rebuild on a canvas 640 or more wide also doubles it.
	 */
	private float density = 1.5f;
	/**
	 * Current zoom, kept between 1 and 2.5 by setScale and again by onDraw; it enlarges both the
	 * rendered bitmap and the drawing matrix.
	 */
	private float userScale = 1;
	/**
	 * Reference zoom that setScale multiplies its factor against; it changes only in resetScale.
	 */
	private float baseScale = 1;
	
	/**
	 * Degrees of canvas rotation applied to the dial about its centre; positive values turn it
	 * clockwise on screen.
	 */
	private float bearing = 0;
	/**
	 * Needle centre in view pixels before the zoom matrix is applied; set by setNeedlePosition.
	 */
	private float needleX, needleY;
	/**
	 * Subtracted from the needle's travel range in setNeedlePosition; no shown code assigns it, so
	 * it stays 0.
	 */
	private float needleOffset;
	public static byte TYPE_EARLY = 1;
	public static byte TYPE_LATER = 2;
	
	/**
	 * Bound in m/s² for the needle inputs; a reading of ±GRAVITY moves the needle to the edge of
	 * its range.
	 */
	public static float GRAVITY = 9.80665F;
	/**
	 * Null means the dial must be rebuilt on the next onDraw; each setter that changes type,
	 * language, density or scale resets it.
	 */
	private Drawable cachedDrawable = null;

	/**
	 * Leaves compassType at its field default, TYPE_EARLY, because no attributes are read.
	 */
	public fungshuiCompass(Context context) {
		super(context);
	}
	public fungshuiCompass(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reads the compass type attribute, defaulting to TYPE_EARLY.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fungshuiCompass);
		// The styled integer is narrowed to a byte, so only values 1 and 2 select a dial later.
		compassType = (byte)a.getInt(R.styleable.fungshuiCompass_type, TYPE_EARLY);
		a.recycle();
	}
	/**
	 * Reads the same type attribute as the two-argument constructor; defStyle is only passed on to
	 * ImageView.
	 */
	public fungshuiCompass(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fungshuiCompass);
		compassType = (byte)a.getInt(R.styleable.fungshuiCompass_type, TYPE_EARLY);
		a.recycle();
	}
	/**
	 * Eight trigram labels indexed by sector i, drawn at angle i·45° in the builders' canvas
	 * coordinates; the simplified array runs parallel to this one.
	 */
	private static String[] TRIGRAM_NAMES_TC = {"兌", "乾", "坎", "艮", "震", "巽", "離", "坤"};
	private static String[] TRIGRAM_NAMES_SC = {"兑", "乾", "坎", "艮", "震", "巽", "离", "坤"};
	private static String[] COMPASS_POINTS = {"W", "NW", "N", "NE", "E", "SE", "S", "SW"};
	/**
	 * Twenty-four labels for the 15° ring, indexed by i and drawn at i·15°; MOUNTAINS_PINYIN holds
	 * the English-mode strings in the same order.
	 */
	private static String[] TERMS_24 = {"酉", "辛", "戌", "乾", "亥", "壬", "子", "癸", "丑", "艮", "寅", "甲",
		"卯", "乙", "辰", "巽", "巳", "丙", "午", "丁", "未", "坤", "申", "庚"};
	/**
	 * Must keep 24 entries in step with TERMS_24, since the English branch indexes it with the
	 * same i.
	 */
	private static String[] MOUNTAINS_PINYIN = {"YU", "HSIN", "HSU", "CH'IEN", "HAI", "JEN", "TSU", "KUEI",
		"CH'OU", "KEN", "YIN", "CHIA", "MAO", "I", "CH'EN", "SUN", "SSU", "PING",
		"WU", "TING", "WEI", "KUN", "SHEN", "KENG"};
	/**
	 * Ten entries; the 72-division rings pick from it with a modulo-10 formula, and the later dial
	 * reorders it into a separate local array.
	 */
	private static String[] HEAVENLY_STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
	/**
	 * Twelve entries, indexed by i/6 on the 72-division ring, i/10 on the 120-division ring and a
	 * stepped counter on the 64-sector ring.
	 */
	private static String[] EARTHLY_BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
	/**
	 * Sixty-four names in sector order, paired with HEXAGRAMS_SC; each entry has one or two
	 * characters, and two-character entries are split and stacked radially when drawn.
	 */
	private static String[] HEXAGRAMS_TC = {"遯", "咸", "旅", "小過", "漸", "蹇", "艮", "謙", "否", "萃", "晉", "豫", "觀", "比", "剝",
		"坤", "復", "頤", "屯", "益", "震", "噬嗑", "隨", "無妄", "明夷", "賁", "既濟", "家人", "豐", "離", "革", "同人",
		"臨", "損", "節", "中孚", "歸妹", "睽", "兌", "履", "泰", "大畜", "需", "小畜", "大壯", "大有", "夬", "乾", "姤",
		"大過", "鼎", "恆", "巽", "井", "蠱", "升", "訟", "困", "未濟", "解", "渙", "坎", "蒙", "師"};
	private static String[] HEXAGRAMS_SC = {"遯", "咸", "旅", "小过", "渐", "蹇", "艮", "谦", "否", "萃", "晋", "豫", "观", "比", "剥",
		"坤", "复", "颐", "屯", "益", "震", "噬嗑", "随", "无妄", "明夷", "贲", "既济", "家人", "丰", "离", "革", "同人",
		"临", "损", "节", "中孚", "归妹", "睽", "兑", "履", "泰", "大畜", "需", "小畜", "大壮", "大有", "夬", "干", "姤",
		"大过", "鼎", "恒", "巽", "井", "蛊", "升", "讼", "困", "未济", "解", "涣", "坎", "蒙", "师"};
	/**
	 * Eight numerals for the ring inside the hexagrams, indexed by sector modulo 8 and read in
	 * reverse for sectors 16 to 47.
	 */
	private static String[] DIGITS_TC = {"九", "四", "三", "八", "二", "七", "六", "一"};
	/**
	 * Thirty-two numerals, used twice round the 64 sectors via i % 32.
	 */
	private static String[] DIGITS_RING = {"四", "九", "八", "三", "七", "二", "一", "六", "九", "四", "三", "八",
		"二", "七", "六", "一", "八", "三", "四", "九", "一", "六", "七", "二", "三", "八", "九", "四",
		"六", "一", "二", "七"};
	/**
	 * Five rows of line positions 1 to 6; each listed position gets a red dot in its hexagram's
	 * six-slot group on the 384-division ring.
	 */
	private static byte[][] HEXAGRAM_LINE_TABLE = {{1, 4}, {2, 5}, {3, 6}, {1, 2, 4, 5}, {2, 3, 5, 6}};
	/**
	 * Sixty-four row numbers, each 0 to 4, one per hexagram, choosing the HEXAGRAM_LINE_TABLE row
	 * whose dots to draw.
	 */
	private static byte[] hexagramIndex = {2, 3, 0, 2, 0, 3, 4, 1, 4, 2, 2, 0, 1, 4, 2, 0, 0, 2, 2, 3, 4, 1, 0, 2,
		2, 0, 3, 2, 2, 0, 1, 4, 2, 3, 0, 2, 0, 3, 4, 1, 4, 2, 2, 0, 1, 4, 2, 0, 0, 2, 2, 3, 4, 1, 0, 2,
		2, 0, 3, 2, 2, 0, 1, 4};

	/**
	 * Renders the TYPE_EARLY dial into a new 2x-by-2x ARGB bitmap centred at (x, x), returning it
	 * wrapped in a BitmapDrawable. Rings sit at fixed fractions of baseRadius; strokeWidth sets
	 * line width and textDensity multiplies every text size and label offset. Each label is placed
	 * by a polar-to-Cartesian step, angle in degrees times π/180, and drawn inside a
	 * save/rotate/restore pair so it lies tangent to its ring. The language flags choose between
	 * English, simplified and traditional label arrays.
	 */
	private Drawable buildEarlyCompass(float baseRadius, float x, float strokeWidth, float textDensity, boolean simplifiedChinese, boolean english) {
		// Create an empty, mutable bitmap
		Bitmap bitmap = Bitmap.createBitmap((int)(x * 2), (int)(x * 2), Bitmap.Config.ARGB_8888);
	 	
		// get a canvas to paint over the bitmap
		Paint fgPaint = new Paint();
		// One Paint is reused throughout; each section sets its own style, colour and size and
		// switches back to black stroke afterwards, so a new section must set any paint state it
		// relies on.
		fgPaint.setAntiAlias(true);
		fgPaint.setStrokeWidth(strokeWidth);
		Canvas canvas = new Canvas(bitmap);
		// Turning the whole canvas half a turn puts angle 0 on the left and leaves angles
		// increasing clockwise, which is how index 0 of each label array ends up west.
		canvas.rotate(180, x, x);

		// background
		fgPaint.setStyle(Paint.Style.FILL);
		fgPaint.setColor(Color.rgb(239, 239, 242));
		// Must follow setColor, because setColor replaces the alpha too; 220 of 255 leaves the
		// disc slightly see-through.
		fgPaint.setAlpha(220);
		canvas.drawCircle(x, x, baseRadius, fgPaint);

		// ring outlines
		fgPaint.setStyle(Paint.Style.STROKE);
		fgPaint.setColor(Color.rgb(2, 14, 0));
		canvas.drawCircle(x, x, baseRadius, fgPaint);
		// The circles at 0.9, 0.8, 0.7, 0.45 and 0.3 of baseRadius bound, from the outside in, the
		// degree, 120-division, 72-division, 24-division and trigram rings.
		canvas.drawCircle(x, x, (float)(baseRadius * 0.9), fgPaint);
		canvas.drawCircle(x, x, (float)(baseRadius * 0.8), fgPaint);
		canvas.drawCircle(x, x, (float)(baseRadius * 0.7), fgPaint);
		canvas.drawCircle(x, x, (float)(baseRadius * 0.45), fgPaint);
		canvas.drawCircle(x, x, (float)(baseRadius * 0.3), fgPaint);
		// Short cross at the centre, each arm one eighteenth of the inner circle's radius, marking
		// the needle's rest point.
		canvas.drawLine((float)(x - baseRadius * 0.3 / 9 / 2), x, (float)(x + baseRadius * 0.3 / 9 / 2), x, fgPaint);
		canvas.drawLine(x, (float)(x - baseRadius * 0.3 / 9 / 2), x, (float)(x + baseRadius * 0.3 / 9 / 2), fgPaint);

		// the 8 trigrams
		fgPaint.setTextSize(18 * textDensity);
		// Law of cosines: the angle subtended at the centre by a chord of half the text height at
		// radius 0.35R. For textDensity 2 and R 392, chord 18 at radius 137.2 gives about 0.131
		// rad (7.5°), by which each label's anchor is pulled back to centre it on its sector. It
		// needs the chord at most twice the radius, or acos returns NaN.
		float trigramSeparator = (float)Math.acos(1 - Math.pow(18 * textDensity / 2, 2) / Math.pow(baseRadius * 0.35, 2) / 2);
		// Dividers run at 22.5° + 45°·i, so label i, anchored near i·45°, sits mid-sector between
		// two of them.
		for (byte i=0; i<8; i++) {
			canvas.drawLine((float)(x + baseRadius * 0.3 * Math.cos((22.5 + (i * 45)) * 0.017453292519943295)),
				(float)(baseRadius * 0.3 * Math.sin((22.5 + (i * 45)) * 0.017453292519943295) + x),
				(float)(x + baseRadius * 0.45 * Math.cos((22.5 + (i * 45)) * 0.017453292519943295)),
				(float)(baseRadius * 0.45 * Math.sin((22.5 + (i * 45)) * 0.017453292519943295) + x), fgPaint);
			fgPaint.setStyle(Paint.Style.FILL);
			fgPaint.setColor(Color.rgb(51, 150, 234));
			canvas.save();
			// The extra 90° turns the text baseline from radial to tangential about the label's
			// own anchor.
			canvas.rotate((i * 45) + 90, (float)(x + baseRadius * 0.35 * Math.cos(((i * 45) * 0.017453292519943295) - trigramSeparator)),
				(float)(baseRadius * 0.35 * Math.sin(((i * 45) * 0.017453292519943295) - trigramSeparator) + x));
			if (english) {
				canvas.drawText(COMPASS_POINTS[i], (float)(x + baseRadius * 0.35 * Math.cos(((i * 45) * 0.017453292519943295) - trigramSeparator)),
					(float)(baseRadius * 0.35 * Math.sin(((i * 45) * 0.017453292519943295) - trigramSeparator) + x), fgPaint);
			} else if (simplifiedChinese) {
				canvas.drawText(TRIGRAM_NAMES_SC[i], (float)(x + baseRadius * 0.35 * Math.cos(((i * 45) * 0.017453292519943295) - trigramSeparator)),
					(float)(baseRadius * 0.35 * Math.sin(((i * 45) * 0.017453292519943295) - trigramSeparator) + x), fgPaint);
			} else {
				canvas.drawText(TRIGRAM_NAMES_TC[i], (float)(x + baseRadius * 0.35 * Math.cos(((i * 45) * 0.017453292519943295) - trigramSeparator)),
					(float)(baseRadius * 0.35 * Math.sin(((i * 45) * 0.017453292519943295) - trigramSeparator) + x), fgPaint);
			}
			canvas.restore();
			fgPaint.setStyle(Paint.Style.STROKE);
			fgPaint.setColor(Color.rgb(2, 14, 0));
		}

		// the 24 mountains
		float MountainSeparator = (float)Math.acos(1 - Math.pow(18 * textDensity / 2, 2) / Math.pow(baseRadius * 0.55, 2) / 2);
		// Dividers at 7.5° + 15°·i fall halfway between labels drawn at i·15°.
		for (byte i=0; i<24; i++) {
			canvas.drawLine((float)(x + baseRadius * 0.45 * Math.cos((7.5 + (i * 15)) * 0.017453292519943295)),
				(float)(baseRadius * 0.45 * Math.sin((7.5 + (i * 15)) * 0.017453292519943295) + x),
				(float)(x + baseRadius * 0.7 * Math.cos((7.5 + (i * 15)) * 0.017453292519943295)),
				(float)(baseRadius * 0.7 * Math.sin((7.5 + (i * 15)) * 0.017453292519943295) + x), fgPaint);
			fgPaint.setStyle(Paint.Style.FILL);
			canvas.save();
			// Colours alternate in runs of three: i 0–2 black, 3–5 red, 6–8 black, so i = 4 is
			// red.
			if ((i / 3) % 2 == 0) {
				fgPaint.setColor(Color.BLACK);
			} else {
				fgPaint.setColor(Color.RED);
			}
			// English labels are longer, so they use a smaller size, run radially (no extra 90°)
			// from 0.48R, and are pushed 0.06R further in y within the rotated frame.
			if (english) {
				fgPaint.setTextSize(15 * textDensity);
				canvas.rotate((i * 15), (float)(x + baseRadius * 0.48 * Math.cos(((i * 15) * 0.017453292519943295) - MountainSeparator)),
					(float)(baseRadius * 0.48 * Math.sin(((i * 15) * 0.017453292519943295) - MountainSeparator) + x));
				canvas.drawText(MOUNTAINS_PINYIN[i], (float)(x + baseRadius * 0.48 * Math.cos(((i * 15) * 0.017453292519943295) - MountainSeparator)),
					(float)(baseRadius * 0.48 * Math.sin(((i * 15) * 0.017453292519943295) - MountainSeparator) + x + (baseRadius * 0.06)), fgPaint);
			} else {
				canvas.rotate((i * 15) + 90, (float)(x + baseRadius * 0.55 * Math.cos(((i * 15) * 0.017453292519943295) - MountainSeparator)),
					(float)(baseRadius * 0.55 * Math.sin(((i * 15) * 0.017453292519943295) - MountainSeparator) + x));
				canvas.drawText(TERMS_24[i], (float)(x + baseRadius * 0.55 * Math.cos(((i * 15) * 0.017453292519943295) - MountainSeparator)),
					(float)(baseRadius * 0.55 * Math.sin(((i * 15) * 0.017453292519943295) - MountainSeparator) + x), fgPaint);
			}
			canvas.restore();
			fgPaint.setStyle(Paint.Style.STROKE);
			fgPaint.setColor(Color.rgb(2, 14, 0));
		}

		// the 72-division ring: branches and stems
		fgPaint.setTextSize(8 * textDensity);
		// Seventy-two cells of 5° between 0.7R and 0.8R, with dividers at 2.5° + 5°·i.
		for (byte i=0; i<72; i++) {
			canvas.drawLine((float)(x + baseRadius * 0.7 * Math.cos((2.5 + (i * 5)) * 0.017453292519943295)),
				(float)(baseRadius * 0.7 * Math.sin((2.5 + (i * 5)) * 0.017453292519943295) + x),
				(float)(x + baseRadius * 0.8 * Math.cos((2.5 + (i * 5)) * 0.017453292519943295)),
				(float)(baseRadius * 0.8 * Math.sin((2.5 + (i * 5)) * 0.017453292519943295) + x), fgPaint);
			// Every sixth cell stays blank; this guard also keeps (i - 1) % 6 from reaching -1 at
			// i = 0.
			if (i % 6 !=  0) {
				fgPaint.setStyle(Paint.Style.FILL);
				float separator = (float)Math.acos(1 - Math.pow(4 * textDensity, 2) / Math.pow(baseRadius * 0.72, 2) / 2);
				canvas.save();
				// Labels sit at (i + 15)·5°, so the labelled sequence starts 75° round from the
				// divider pattern's origin.
				canvas.rotate(((i + 15) * 5 + 90), (float)(x + baseRadius * 0.72 * Math.cos(((i + 15) * 5 * 0.017453292519943295) - separator)),
					(float)(baseRadius * 0.72 * Math.sin(((i + 15) * 5 * 0.017453292519943295) - separator) + x));
				canvas.drawText(EARTHLY_BRANCHES[i / 6], (float)(x + baseRadius * 0.72 * Math.cos(((i + 15) * 5 * 0.017453292519943295) - separator)),
					(float)(baseRadius * 0.72 * Math.sin(((i + 15) * 5 * 0.017453292519943295) - separator) + x), fgPaint);
				canvas.restore();
				separator = (float)Math.acos(1 - Math.pow(4 * textDensity, 2) / Math.pow(baseRadius * 0.76, 2) / 2);
				canvas.save();
				canvas.rotate(((i + 15) * 5 + 90), (float)(x + baseRadius * 0.76 * Math.cos(((i + 15) * 5 * 0.017453292519943295) - separator)),
					(float)(baseRadius * 0.76 * Math.sin(((i + 15) * 5 * 0.017453292519943295) - separator) + x));
				// Within each group g = i/6, cells 1–5 step the stem by two from g % 2 + 2·(g /
				// 2). Example: i = 1 gives 0, i = 2 gives 2, i = 7 gives 1, i = 14 gives 2 + 2 =
				// 4.
				canvas.drawText(HEAVENLY_STEMS[((i / 6) % 2 + (i - 1) % 6 * 2 + (i / 6) / 2 * 2) % 10], (float)(x + baseRadius * 0.76 * Math.cos(((i + 15) * 5 * 0.017453292519943295) - separator)),
					(float)(baseRadius * 0.76 * Math.sin(((i + 15) * 5 * 0.017453292519943295) - separator) + x), fgPaint);
				canvas.restore();
				fgPaint.setStyle(Paint.Style.STROKE);
			}
		}

		// the 120-division ring: branches and stems
		String[] LeftStems = {"丙", "庚", "丙", "庚", "丁", "辛", "丁", "辛"};
		byte currentLeftStem = 0;
		// One hundred twenty cells of 3° between 0.8R and 0.9R, with dividers at 1.5° + 3°·i.
		for (byte i=0; i<120; i++) {
			canvas.drawLine((float)(x + baseRadius * 0.8 * Math.cos((1.5 + (i * 3)) * 0.017453292519943295)),
				(float)(baseRadius * 0.8 * Math.sin((1.5 + (i * 3)) * 0.017453292519943295) + x),
				(float)(x + baseRadius * 0.9 * Math.cos((1.5 + (i * 3)) * 0.017453292519943295)),
				(float)(baseRadius * 0.9 * Math.sin((1.5 + (i * 3)) * 0.017453292519943295) + x), fgPaint);
			// Labels go on cells where i % 5 is 2 or 4, two per five (i = 2, 4, 7, 9…), giving 48
			// labels, four per branch since i/10 selects the branch.
			if ((i + 1) % 5 == 0 || (i + 3) % 5 == 0) {
				fgPaint.setStyle(Paint.Style.FILL);
				float separator = (float)Math.acos(1 - Math.pow(4 * textDensity, 2) / Math.pow(baseRadius * 0.82, 2) / 2);
				canvas.save();
				canvas.rotate(((i + 27) * 3 + 90), (float)(x + baseRadius * 0.82 * Math.cos(((i + 27) * 3 * 0.017453292519943295) - separator)),
					(float)(baseRadius * 0.82 * Math.sin(((i + 27) * 3 * 0.017453292519943295) - separator) + x));
				canvas.drawText(EARTHLY_BRANCHES[i / 10], (float)(x + baseRadius * 0.82 * Math.cos(((i + 27) * 3 * 0.017453292519943295) - separator)),
					(float)(baseRadius * 0.82 * Math.sin(((i + 27) * 3 * 0.017453292519943295) - separator) + x), fgPaint);
				canvas.restore();
				separator = (float)Math.acos(1 - Math.pow(4 * textDensity, 2) / Math.pow(baseRadius * 0.86, 2) / 2);
				canvas.save();
				canvas.rotate(((i + 27) * 3 + 90), (float)(x + baseRadius * 0.86 * Math.cos(((i + 27) * 3 * 0.017453292519943295) - separator)),
					(float)(baseRadius * 0.86 * Math.sin(((i + 27) * 3 * 0.017453292519943295) - separator) + x));
				canvas.drawText(LeftStems[currentLeftStem], (float)(x + baseRadius * 0.86 * Math.cos(((i + 27) * 3 * 0.017453292519943295) - separator)),
					(float)(baseRadius * 0.86 * Math.sin(((i + 27) * 3 * 0.017453292519943295) - separator) + x), fgPaint);
				canvas.restore();
				fgPaint.setStyle(Paint.Style.STROKE);
				// Steps through the eight LeftStems and wraps after 7, so the 48 labels use six
				// full cycles.
				currentLeftStem = currentLeftStem == 7 ? (byte)0 : (byte)(currentLeftStem + 1);
			}
		}

		// degree marks
		fgPaint.setTextSize(7 * textDensity);
		// One tick per degree: every 10° a long tick to 0.95R with a number, every 5° to 0.97R,
		// otherwise to 0.98R.
		for (int i=0; i<360; i++) {
			if (i % 10 == 0) {
				canvas.drawLine((float)(x + baseRadius * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * Math.sin(i * 0.017453292519943295) + x),
					(float)(x + baseRadius * 0.95 * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * 0.95 * Math.sin(i * 0.017453292519943295) + x), fgPaint);
				fgPaint.setColor(Color.rgb(90, 90, 90));
				fgPaint.setStyle(Paint.Style.FILL);
				canvas.save();
				if (i == 0) {
					canvas.rotate((i + 90), (float)(x + baseRadius * 0.92 * Math.cos((i - 0.3) * 0.017453292519943295)),
						(float)(baseRadius * 0.92 * Math.sin((i - 0.3) * 0.017453292519943295) + x));
					// Because of the initial flip, canvas angle i shows as compass bearing (i +
					// 270) % 360: i = 0 prints 270 on the left and i = 90 prints 0 at the top.
					canvas.drawText(""+((i + 270) % 360), (float)(x + baseRadius * 0.92 * Math.cos((i - 0.3) * 0.017453292519943295)),
						(float)(baseRadius * 0.92 * Math.sin((i - 0.3) * 0.017453292519943295) + x), fgPaint);
				} else if (i < 100) {
					canvas.rotate((i + 90), (float)(x + baseRadius * 0.92 * Math.cos((i - 0.7) * 0.017453292519943295)),
						(float)(baseRadius * 0.92 * Math.sin((i - 0.7) * 0.017453292519943295) + x));
					canvas.drawText(""+((i + 270) % 360), (float)(x + baseRadius * 0.92 * Math.cos((i - 0.7) * 0.017453292519943295)),
						(float)(baseRadius * 0.92 * Math.sin((i - 0.7) * 0.017453292519943295) + x), fgPaint);
				} else {
					canvas.rotate((i + 90), (float)(x + baseRadius * 0.92 * Math.cos((i - 1.5) * 0.017453292519943295)),
						(float)(baseRadius * 0.92 * Math.sin((i - 1.5) * 0.017453292519943295) + x));
					canvas.drawText(""+((i + 270) % 360), (float)(x + baseRadius * 0.92 * Math.cos((i - 1.5) * 0.017453292519943295)),
						(float)(baseRadius * 0.92 * Math.sin((i - 1.5) * 0.017453292519943295) + x), fgPaint);
				}
				canvas.restore();
				fgPaint.setStyle(Paint.Style.STROKE);
				fgPaint.setColor(Color.rgb(2, 14, 0));
			} else if (i % 5 == 0) {
				canvas.drawLine((float)(x + baseRadius * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * Math.sin(i * 0.017453292519943295) + x),
					(float)(x + baseRadius * 0.97 * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * 0.97 * Math.sin(i * 0.017453292519943295) + x), fgPaint);
			} else {
				canvas.drawLine((float)(x + baseRadius * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * Math.sin(i * 0.017453292519943295) + x),
					(float)(x + baseRadius * 0.98 * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * 0.98 * Math.sin(i * 0.017453292519943295) + x), fgPaint);
			}
		}

		// Wraps the finished bitmap so onDraw can set bounds on it and draw it scaled into the
		// view.
		return new BitmapDrawable(bitmap);
	}

	/**
	 * Renders the TYPE_LATER dial the same way as buildEarlyCompass, with the same parameters,
	 * paint handling, half-turn flip and placement technique, but with eleven ring boundaries
	 * between 0.15R and R. Between them it adds 64-sector branch and stem rings, two numeral
	 * rings, hexagram names, alternating marks and a 384-division ring dotted per
	 * HEXAGRAM_LINE_TABLE. Labels are mostly placed a fixed fraction into their ring, e.g. (.28 −
	 * .15) / 3 + .15 ≈ 0.193R for the trigrams.
	 */
	private Drawable buildLaterCompass(float baseRadius, float x, float strokeWidth, float textDensity, boolean simplifiedChinese, boolean english) {
		// Create an empty, mutable bitmap
		Bitmap bitmap = Bitmap.createBitmap((int)(x * 2), (int)(x * 2), Bitmap.Config.ARGB_8888);

		// get a canvas to paint over the bitmap
		Paint fgPaint = new Paint();
		fgPaint.setAntiAlias(true);
		fgPaint.setStrokeWidth(strokeWidth);
		Canvas canvas = new Canvas(bitmap);
		canvas.rotate(180, x, x);

		// background
		fgPaint.setStyle(Paint.Style.FILL);
		fgPaint.setColor(Color.rgb(239, 239, 242));
		fgPaint.setAlpha(220);
		canvas.drawCircle(x, x, baseRadius, fgPaint);

		// ring outlines
		fgPaint.setStyle(Paint.Style.STROKE);
		fgPaint.setColor(Color.rgb(2, 14, 0));
		// From the outside in these bound the degree ring, the 384 divisions, outer numerals and
		// marks, hexagram names, inner numerals, 64-sector branches and stems, 120 and 72
		// divisions, mountains, trigrams and the needle area.
		canvas.drawCircle(x, x, baseRadius * 1f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.92f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.88f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.83f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.71f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.64f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.55f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.49f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.43f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.28f, fgPaint);
		canvas.drawCircle(x, x, baseRadius * 0.15f, fgPaint);
		canvas.drawLine(x, (float)(x - baseRadius * 0.28f / 9f / 2f), x, (float)(x + baseRadius * 0.28f / 9f / 2f), fgPaint);
		canvas.drawLine((float)(x - baseRadius * 0.28f / 9 / 2), x, (float)(x + baseRadius * 0.28f / 9f / 2f), x, fgPaint);

		// the 8 trigrams
		fgPaint.setTextSize(18 * textDensity);
		// Chord of 9·textDensity, half the 18-unit text size, at the trigram label radius of about
		// 0.193R, giving the angle each label anchor is pulled back.
		float trigramSeparator = (float)Math.acos(1 - Math.pow(9 * textDensity, 2) / Math.pow((float)(baseRadius * ((.28f - .15f) / 3f + .15f)), 2) / 2);
		for (byte i=0; i<8; i++) {
			canvas.drawLine((float)(x + baseRadius * 0.15f * Math.cos((22.5 + (i * 45)) * 0.017453292519943295)),
				(float)(baseRadius * 0.15f * Math.sin((22.5 + (i * 45)) * 0.017453292519943295) + x),
				(float)(x + baseRadius * 0.28f * Math.cos((22.5 + (i * 45)) * 0.017453292519943295)),
				(float)(baseRadius * 0.28f * Math.sin((22.5 + (i * 45)) * 0.017453292519943295) + x), fgPaint);
			fgPaint.setStyle(Paint.Style.FILL);
			fgPaint.setColor(Color.rgb(51, 150, 234));
			canvas.save();
			// Label radius one third of the way across the 0.15R–0.28R trigram ring.
			canvas.rotate((i * 45) + 90, (float)(x + ((.28f - .15f) / 3f + .15f) * baseRadius * Math.cos(((i * 45) * 0.017453292519943295) - trigramSeparator)),
				(float)(((.28f - .15f) / 3f + .15f) * baseRadius * Math.sin(((i * 45) * 0.017453292519943295) - trigramSeparator) + x));
			if (english) {
				canvas.drawText(COMPASS_POINTS[i], (float)(x + ((.28f - .15f) / 3f + .15f) * baseRadius * Math.cos(((i * 45) * 0.017453292519943295) - trigramSeparator)),
					(float)(((.28f - .15f) / 3f + .15f) * baseRadius * Math.sin(((i * 45) * 0.017453292519943295) - trigramSeparator) + x), fgPaint);
			} else if (simplifiedChinese) {
				canvas.drawText(TRIGRAM_NAMES_SC[i], (float)(x + ((.28f - .15f) / 3f + .15f) * baseRadius * Math.cos(((i * 45) * 0.017453292519943295) - trigramSeparator)),
					(float)(((.28f - .15f) / 3f + .15f) * baseRadius * Math.sin(((i * 45) * 0.017453292519943295) - trigramSeparator) + x), fgPaint);
			} else {
				canvas.drawText(TRIGRAM_NAMES_TC[i], (float)(x + ((.28f - .15f) / 3f + .15f) * baseRadius * Math.cos(((i * 45) * 0.017453292519943295) - trigramSeparator)),
					(float)(((.28f - .15f) / 3f + .15f) * baseRadius * Math.sin(((i * 45) * 0.017453292519943295) - trigramSeparator) + x), fgPaint);
			}
			canvas.restore();
			fgPaint.setStyle(Paint.Style.STROKE);
			fgPaint.setColor(Color.rgb(2, 14, 0));
		}

		// the 24 mountains
		float MountainSeparator = (float)Math.acos(1 - Math.pow(9 * textDensity, 2) / Math.pow((float)(baseRadius * ((.43f - .28f) / 3 + .28f)), 2) / 2);
		// Same dividers and colour grouping as the early dial, squeezed into the 0.28R–0.43R ring
		// with labels at 0.33R.
		for (byte i=0; i<24; i++) {
			canvas.drawLine((float)(x + baseRadius * 0.28f * Math.cos((7.5 + (i * 15)) * 0.017453292519943295)),
				(float)(baseRadius * 0.28f * Math.sin((7.5 + (i * 15)) * 0.017453292519943295) + x),
				(float)(x + baseRadius * 0.43f * Math.cos((7.5 + (i * 15)) * 0.017453292519943295)),
				(float)(baseRadius * 0.43f * Math.sin((7.5 + (i * 15)) * 0.017453292519943295) + x), fgPaint);
			fgPaint.setStyle(Paint.Style.FILL);
			canvas.save();
			if ((i / 3) % 2 == 0) {
				fgPaint.setColor(Color.BLACK);
			} else {
				fgPaint.setColor(Color.RED);
			}
			if (english) {
				fgPaint.setTextSize(9 * textDensity);
				// English labels sit one fifth of the way into the ring, at 0.31R, and are shifted
				// a third of the ring's width in rotated y.
				canvas.rotate((i * 15), (float)(x + ((.43f - .28f) / 5f + .28f) * baseRadius * Math.cos(((i * 15) * 0.017453292519943295) - MountainSeparator)),
					(float)(((.43f - .28f) / 5f + .28f) * baseRadius * Math.sin(((i * 15) * 0.017453292519943295) - MountainSeparator) + x));
				canvas.drawText(MOUNTAINS_PINYIN[i], (float)(x + ((.43f - .28f) / 5f + .28f) * baseRadius * Math.cos(((i * 15) * 0.017453292519943295) - MountainSeparator)),
					(float)(((.43f - .28f) / 5f + .28f) * baseRadius * Math.sin(((i * 15) * 0.017453292519943295) - MountainSeparator) + x + (.43f - .28f) * baseRadius / 3f), fgPaint);
			} else {
				canvas.rotate((i * 15) + 90, (float)(x + ((.43f - .28f) / 3f + .28f) * baseRadius * Math.cos(((i * 15) * 0.017453292519943295) - MountainSeparator)),
					(float)(((.43f - .28f) / 3f + .28f) * baseRadius * Math.sin(((i * 15) * 0.017453292519943295) - MountainSeparator) + x));
				canvas.drawText(TERMS_24[i], (float)(x + ((.43f - .28f) / 3 + .28f) * baseRadius * Math.cos(((i * 15) * 0.017453292519943295) - MountainSeparator)),
					(float)(((.43f - .28f) / 3 + .28f) * baseRadius * Math.sin(((i * 15) * 0.017453292519943295) - MountainSeparator) + x), fgPaint);
			}
			canvas.restore();
			fgPaint.setStyle(Paint.Style.STROKE);
			fgPaint.setColor(Color.rgb(2, 14, 0));
		}

		// the 72-division ring: branches and stems
		fgPaint.setTextSize(6 * textDensity);
		for (byte i=0; i<72; i++) {
			canvas.drawLine((float)(x + baseRadius * 0.43f * Math.cos((2.5 + (i * 5)) * 0.017453292519943295)),
				(float)(baseRadius * 0.43f * Math.sin((2.5 + (i * 5)) * 0.017453292519943295) + x),
				(float)(x + baseRadius * 0.49f * Math.cos((2.5 + (i * 5)) * 0.017453292519943295)),
				(float)(baseRadius * 0.49f * Math.sin((2.5 + (i * 5)) * 0.017453292519943295) + x), fgPaint);
			if (i % 6 !=  0) {
				fgPaint.setStyle(Paint.Style.FILL);
				// Branch and stem labels straddle 0.45R, one at 3·textDensity inside and one at
				// 3·textDensity outside, each with its own separator for its own radius.
				float separator = (float)Math.acos(1 - Math.pow(3 * textDensity, 2) / Math.pow((float)(baseRadius * ((.49f - .43f) / 3 + .43f) - 3 * textDensity), 2) / 2);
				canvas.save();
				canvas.rotate(((i + 15) * 5 + 90), (float)(x + (baseRadius * ((.49f - .43f) / 3 + .43f) - 3 * textDensity) * Math.cos(((i + 15) * 5 * 0.017453292519943295) - separator)),
					(float)((baseRadius * ((.49f - .43f) / 3 + .43f) - 3 * textDensity) * Math.sin(((i + 15) * 5 * 0.017453292519943295) - separator) + x));
				canvas.drawText(EARTHLY_BRANCHES[i / 6], (float)(x + (baseRadius * ((.49f - .43f) / 3 + .43f) - 3 * textDensity) * Math.cos(((i + 15) * 5 * 0.017453292519943295) - separator)),
					(float)((baseRadius * ((.49f - .43f) / 3 + .43f) - 3 * textDensity) * Math.sin(((i + 15) * 5 * 0.017453292519943295) - separator) + x), fgPaint);
				canvas.restore();
				separator = (float)Math.acos(1 - Math.pow(3 * textDensity, 2) / Math.pow((float)(baseRadius * ((.49f - .43f) / 3 + .43f) + 3 * textDensity), 2) / 2);
				canvas.save();
				canvas.rotate(((i + 15) * 5 + 90), (float)(x + (baseRadius * ((.49f - .43f) / 3 + .43f) + 3 * textDensity) * Math.cos(((i + 15) * 5 * 0.017453292519943295) - separator)),
					(float)((baseRadius * ((.49f - .43f) / 3 + .43f) + 3 * textDensity) * Math.sin(((i + 15) * 5 * 0.017453292519943295) - separator) + x));
				// Same group-stepped stem sequence as the early dial's 72-division ring.
				byte stemIdx = (byte)(((i / 6) % 2 + (i - 1) % 6 * 2 + (i / 6) / 2 * 2) % 10);
				canvas.drawText(HEAVENLY_STEMS[stemIdx], (float)(x + (baseRadius * ((.49f - .43f) / 3 + .43f) + 3 * textDensity) * Math.cos(((i + 15) * 5 * 0.017453292519943295) - separator)),
					(float)((baseRadius * ((.49f - .43f) / 3 + .43f) + 3 * textDensity) * Math.sin(((i + 15) * 5 * 0.017453292519943295) - separator) + x), fgPaint);
				canvas.restore();
				fgPaint.setStyle(Paint.Style.STROKE);
			}
		}

		// the 120-division ring: branches and stems
		String[] LeftStems = {"丙", "庚", "丙", "庚", "丁", "辛", "丁", "辛"};
		byte currentLeftStem = 0;
		for (byte i=0; i<120; i++) {
			canvas.drawLine((float)(x + baseRadius * 0.49f * Math.cos((1.5 + (i * 3)) * 0.017453292519943295)),
				(float)(baseRadius * 0.49f * Math.sin((1.5 + (i * 3)) * 0.017453292519943295) + x),
				(float)(x + baseRadius * 0.55f * Math.cos((1.5 + (i * 3)) * 0.017453292519943295)),
				(float)(baseRadius * 0.55f * Math.sin((1.5 + (i * 3)) * 0.017453292519943295) + x), fgPaint);
			if ((i + 1) % 5 == 0 || (i + 3) % 5 == 0) {
				fgPaint.setStyle(Paint.Style.FILL);
				// As on the early dial, but with branch and stem stacked around 0.51R,
				// 3·textDensity either side.
				float separator = (float)Math.acos(1 - Math.pow(3 * textDensity, 2) / Math.pow((float)(baseRadius * ((.55f - .49f) / 3 + .49f) - 3 * textDensity), 2) / 2);
				canvas.save();
				canvas.rotate(((i + 27) * 3 + 90), (float)(x + (baseRadius * ((.55f - .49f) / 3 + .49f) - 3 * textDensity) * Math.cos(((i + 27) * 3 * 0.017453292519943295) - separator)),
					(float)((baseRadius * ((.55f - .49f) / 3 + .49f) - 3 * textDensity) * Math.sin(((i + 27) * 3 * 0.017453292519943295) - separator) + x));
				canvas.drawText(EARTHLY_BRANCHES[i / 10], (float)(x + (baseRadius * ((.55f - .49f) / 3 + .49f) - 3 * textDensity) * Math.cos(((i + 27) * 3 * 0.017453292519943295) - separator)),
					(float)((baseRadius * ((.55f - .49f) / 3 + .49f) - 3 * textDensity) * Math.sin(((i + 27) * 3 * 0.017453292519943295) - separator) + x), fgPaint);
				canvas.restore();
				separator = (float)Math.acos(1 - Math.pow(3 * textDensity, 2) / Math.pow((float)(baseRadius * ((.55f - .49f) / 3 + .49f) + 3 * textDensity), 2) / 2);
				canvas.save();
				canvas.rotate(((i + 27) * 3 + 90), (float)(x + (baseRadius * ((.55f - .49f) / 3 + .49f) + 3 * textDensity) * Math.cos(((i + 27) * 3 * 0.017453292519943295) - separator)),
					(float)((baseRadius * ((.55f - .49f) / 3 + .49f) + 3 * textDensity) * Math.sin(((i + 27) * 3 * 0.017453292519943295) - separator) + x));
				canvas.drawText(LeftStems[currentLeftStem], (float)(x + (baseRadius * ((.55f - .49f) / 3 + .49f) + 3 * textDensity) * Math.cos(((i + 27) * 3 * 0.017453292519943295) - separator)),
					(float)((baseRadius * ((.55f - .49f) / 3 + .49f) + 3 * textDensity) * Math.sin(((i + 27) * 3 * 0.017453292519943295) - separator) + x), fgPaint);
				canvas.restore();
				fgPaint.setStyle(Paint.Style.STROKE);
				currentLeftStem = currentLeftStem == 7 ? (byte)0 : (byte)(currentLeftStem + 1);
			}
		}

		// earthly branches around the 64 sectors
		fgPaint.setTextSize(7 * textDensity);
		fgPaint.setStyle(Paint.Style.FILL);
		// One separator for the whole branch row, at 0.58R less 3.6·textDensity; anchors are aimed
		// at each sector's middle, (i + 15)·5.625° + 2.8125°, which starts the sequence 15 sectors
		// round.
		float separator = (float)Math.acos(1 - Math.pow(3.5 * textDensity, 2) / Math.pow(baseRadius * ((.64f - .55f) / 3 + .55f) - textDensity * 3.6, 2) / 2);
		byte currentBranch = 0;
		for (int i=0; i<64; i++) {
			canvas.save();
			canvas.rotate((float)((i + 15) * 5.625 + 90), (float)(x + (baseRadius * ((.64f - .55f) / 3 + .55f) - textDensity * 3.6) * Math.cos((((i + 15) * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
				(float)((baseRadius * ((.64f - .55f) / 3 + .55f) - textDensity * 3.6) * Math.sin((((i + 15) * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
			canvas.drawText(EARTHLY_BRANCHES[currentBranch], (float)(x + (baseRadius * ((.64f - .55f) / 3 + .55f) - textDensity * 3.6) * Math.cos((((i + 15) * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
				(float)((baseRadius * ((.64f - .55f) / 3 + .55f) - textDensity * 3.6) * Math.sin((((i + 15) * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
			canvas.restore();
			// Advancing after these twelve indices gives spans of 6, 5, 6, 5, 5, 5, 6, 5, 6, 5, 5,
			// 5 sectors, which add up to 64; the last advance, after i = 63, is never read.
			if (i == 5 || i == 10 || i == 16 || i == 21 || i == 26 || i == 31 || i == 37 || i == 42 || i == 48 || i == 53 || i == 58 || i == 63) currentBranch++;
		}

		// heavenly stems around the 64 sectors
		separator = (float)Math.acos(1 - Math.pow(3.5 * textDensity, 2) / Math.pow(baseRadius * ((.64f - .55f) / 3 + .55f) + textDensity * 3.6, 2) / 2);
		// Stems reordered as the five even-indexed entries and then the five odd-indexed ones;
		// currentStem % 10 cycles through this order.
		String[] stems = {HEAVENLY_STEMS[0], HEAVENLY_STEMS[2], HEAVENLY_STEMS[4], HEAVENLY_STEMS[6], HEAVENLY_STEMS[8], HEAVENLY_STEMS[1], HEAVENLY_STEMS[3], HEAVENLY_STEMS[5], HEAVENLY_STEMS[7], HEAVENLY_STEMS[9]};
		byte currentStem = 0;
		for (byte i=0; i<64; i++) {
			canvas.save();
			canvas.rotate((float)((i + 15) * 5.625 + 90), (float)(x + (baseRadius * ((.64f - .55f) / 3 + .55f) + textDensity * 3.6) * Math.cos((((i + 15) * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
				(float)((baseRadius * ((.64f - .55f) / 3 + .55f) + textDensity * 3.6) * Math.sin((((i + 15) * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
			// Stepping back before drawing repeats the previous stem at i = 1, 15, 33 and 47: i =
			// 14 and i = 15 both show stems[3]. The four repeats leave 60 steps, six full cycles
			// of ten.
			if (i == 1 || i == 15 || i == 33 || i == 47) currentStem--;
			canvas.drawText(stems[currentStem % 10], (float)(x + (baseRadius * ((.64f - .55f) / 3 + .55f) + textDensity * 3.6) * Math.cos((((i + 15) * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
				(float)((baseRadius * ((.64f - .55f) / 3 + .55f) + textDensity * 3.6) * Math.sin((((i + 15) * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
			canvas.restore();
			currentStem++;
		}
		fgPaint.setStyle(Paint.Style.STROKE);

		// numeral ring inside the hexagrams
		fgPaint.setTextSize(10 * textDensity);
		fgPaint.setStyle(Paint.Style.FILL);
		// Inner numeral row at 0.654R, one glyph per 5.625° sector, centred 2.8125° into it.
		separator = (float)Math.acos(1 - Math.pow(5f * textDensity, 2) / Math.pow((float)(baseRadius * ((.71f - .64f) / 5f + .64f)), 2) / 2);
		for (int i=0; i<64; i++) {
			canvas.save();
			canvas.rotate((float)(i * 5.625 + 90), (float)(x + baseRadius * ((.71f - .64f) / 5f + .64f) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
				(float)(baseRadius * ((.71f - .64f) / 5f + .64f) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
			// Sectors 16–47 read DIGITS_TC backwards: i = 3 uses index 3, i = 19 uses index 4.
			if (i >= 16 && i < 48) {
				canvas.drawText("" + DIGITS_TC[7 - (i % 8)], (float)(x + baseRadius * ((.71f - .64f) / 5f + .64f) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
					(float)(baseRadius * ((.71f - .64f) / 5f + .64f) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
			} else {
				canvas.drawText("" + DIGITS_TC[i % 8], (float)(x + baseRadius * ((.71f - .64f) / 5f + .64f) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
					(float)(baseRadius * ((.71f - .64f) / 5f + .64f) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
			}
			canvas.restore();
		}
		fgPaint.setStyle(Paint.Style.STROKE);

		// the 64 hexagram names
		separator = (float)Math.acos(1 - Math.pow(5 * textDensity, 2) / Math.pow((float)(baseRadius * ((.83f - .71f) / 3 + .71f)), 2) / 2);
		// Dividers run from 0.55R to 0.88R, so each 5.625° sector line cuts through the branch,
		// stem, numeral and name rings at once.
		for (byte i=0; i<64; i++) {
			canvas.drawLine((float)(x + baseRadius * 0.55f * Math.cos((i * 5.625) * 0.017453292519943295)),
				(float)(baseRadius * 0.55f * Math.sin((i * 5.625) * 0.017453292519943295) + x),
				(float)(x + baseRadius * 0.88f * Math.cos((i * 5.625) * 0.017453292519943295)),
				(float)(baseRadius * 0.88f * Math.sin((i * 5.625) * 0.017453292519943295) + x), fgPaint);
			fgPaint.setStyle(Paint.Style.FILL);
			fgPaint.setColor(Color.rgb(48, 78, 40));
			if (simplifiedChinese) {
				// A two-character name is drawn as two glyphs, the first at 6·textDensity outside
				// the name radius (about 0.75R) and the second at 6·textDensity inside;
				// single-character names sit on that radius.
				if (HEXAGRAMS_SC[i].length() == 2) {
					canvas.save();
					canvas.rotate((float)(i * 5.625 + 90), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f) + 6 * textDensity) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f) + 6 * textDensity) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
					canvas.drawText(HEXAGRAMS_SC[i].substring(0, 1), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f) + 6 * textDensity) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f) + 6 * textDensity) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
					canvas.restore();
					canvas.save();
					canvas.rotate((float)(i * 5.625 + 90), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f) - 6 * textDensity) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f) - 6 * textDensity) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
					canvas.drawText(HEXAGRAMS_SC[i].substring(1, 2), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f) - 6 * textDensity) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f) - 6 * textDensity) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
					canvas.restore();
				} else {
					canvas.save();
					canvas.rotate((float)(i * 5.625 + 90), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f)) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f)) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
					canvas.drawText(HEXAGRAMS_SC[i], (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f)) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f)) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
					canvas.restore();
				}
			} else {
				if (HEXAGRAMS_TC[i].length() == 2) {
					canvas.save();
					canvas.rotate((float)(i * 5.625 + 90), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f) + 6 * textDensity) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f) + 6 * textDensity) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
					canvas.drawText(HEXAGRAMS_TC[i].substring(0, 1), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f) + 6 * textDensity) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f) + 6 * textDensity) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
					canvas.restore();
					canvas.save();
					canvas.rotate((float)(i * 5.625 + 90), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f) - 6 * textDensity) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f) - 6 * textDensity) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
					canvas.drawText(HEXAGRAMS_TC[i].substring(1, 2), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f) - 6 * textDensity) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f) - 6 * textDensity) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
					canvas.restore();
				} else {
					canvas.save();
					canvas.rotate((float)(i * 5.625 + 90), (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f)) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f)) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
					canvas.drawText(HEXAGRAMS_TC[i], (float)(x + (baseRadius * ((.83f - .71f) / 3 + .71f)) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
						(float)((baseRadius * ((.83f - .71f) / 3 + .71f)) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
					canvas.restore();
				}
			}
			fgPaint.setStyle(Paint.Style.STROKE);
			fgPaint.setColor(Color.rgb(2, 14, 0));
		}

		// numeral ring outside the hexagrams
		fgPaint.setTextSize(8 * textDensity);
		fgPaint.setStyle(Paint.Style.FILL);
		// The anchor radius is a sixth of the way into the 0.83R–0.88R band, while the separator
		// uses a radius a fifth of the way in.
		separator = (float)Math.acos(1 - Math.pow(4 * textDensity, 2) / Math.pow((float)(baseRadius * ((.88f - .83f) / 5f + .83f)), 2) / 2);
		for (int i=0; i<64; i++) {
			canvas.save();
			canvas.rotate((float)(i * 5.625 + 90), (float)(x + baseRadius * ((.88f - .83f) / 6f + .83f) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
				(float)(baseRadius * ((.88f - .83f) / 6f + .83f) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x));
			// The 32-entry table repeats, so sector i and sector i + 32 show the same numeral.
			canvas.drawText("" + DIGITS_RING[i % 32], (float)(x + baseRadius * ((.88f - .83f) / 6f + .83f) * Math.cos(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator)),
				(float)(baseRadius * ((.88f - .83f) / 6f + .83f) * Math.sin(((i * 5.625) + 2.8125) * 0.017453292519943295 - separator) + x), fgPaint);
			canvas.restore();
		}

		// alternating marks in each sector
		String[] taiChi = {"上", "刀"};
		// Sixty-four sectors visited as 8 groups of 8; sector i·8 + j starts at (i·8 + j)·5.625°
		// and gets two tiny marks just inside 0.83R.
		fgPaint.setTextSize(4 * textDensity);
		for (byte i=0; i<8; i++) {
			for (int j=0; j<8; j++) {
				// Glyph and colour come from the same parity, so each glyph always has the same
				// colour.
				if ((i + j) % 2 == 1) {
					fgPaint.setColor(Color.rgb(224, 133, 115));
				} else {
					fgPaint.setColor(Color.rgb(115, 184, 224));
				}
				canvas.save();
				canvas.rotate((float)((i * 8 + j) * 5.625 + 90), (float)(x + baseRadius * ((.88f - .83f) / 8f + .83f) * Math.cos((i * 8 + j) * 5.625 * 0.017453292519943295)),
					(float)(baseRadius * ((.88f - .83f) / 8f + .83f) * Math.sin((i * 8 + j) * 5.625 * 0.017453292519943295) + x));
				canvas.drawText(taiChi[(i + j) % 2], (float)(x + baseRadius * ((.88f - .83f) / 8f + .83f) * Math.cos((i * 8 + j) * 5.625 * 0.017453292519943295)),
					(float)(baseRadius * ((.88f - .83f) / 8f + .83f) * Math.sin((i * 8 + j) * 5.625 * 0.017453292519943295) + x), fgPaint);
				canvas.restore();
			}
		}
		// Second mark 4° further into each sector with the opposite parity, so the two marks in a
		// sector always differ.
		for (byte i=0; i<8; i++) {
			for (int j=0; j<8; j++) {
				if ((i + j + 1) % 2 == 1) {
					fgPaint.setColor(Color.rgb(224, 133, 115));
				} else {
					fgPaint.setColor(Color.rgb(115, 184, 224));
				}
				canvas.save();
				canvas.rotate((float)((i * 8 + j) * 5.625 + 90), (float)(x + baseRadius * ((.88f - .83f) / 8f + .83f) * Math.cos(((i * 8 + j) * 5.625 + 4) * 0.017453292519943295)),
					(float)(baseRadius * ((.88f - .83f) / 8f + .83f) * Math.sin(((i * 8 + j) * 5.625 + 4) * 0.017453292519943295) + x));
				canvas.drawText(taiChi[(i + j + 1) % 2], (float)(x + baseRadius * ((.88f - .83f) / 8f + .83f) * Math.cos(((i * 8 + j) * 5.625 + 4) * 0.017453292519943295)),
					(float)(baseRadius * ((.88f - .83f) / 8f + .83f) * Math.sin(((i * 8 + j) * 5.625 + 4) * 0.017453292519943295) + x), fgPaint);
				canvas.restore();
			}
		}

		// the 384 hexagram line divisions
		fgPaint.setStyle(Paint.Style.STROKE);
		fgPaint.setColor(Color.rgb(2, 14, 0));
		// 384 ticks of 0.9375°, six per 5.625° sector, between 0.88R and 0.92R.
		for (int i=0; i<384; i++) {
			canvas.drawLine((float)(x + baseRadius * .88f * Math.cos((i * .9375) * 0.017453292519943295)),
				(float)(baseRadius * .88f * Math.sin((i * .9375) * 0.017453292519943295) + x),
				(float)(x + baseRadius * .92f * Math.cos((i * .9375) * 0.017453292519943295)),
				(float)(baseRadius * .92f * Math.sin((i * .9375) * 0.017453292519943295) + x), fgPaint);
		}
		fgPaint.setStyle(Paint.Style.FILL);
		fgPaint.setColor(Color.RED);
		// For hexagram i, dots fall in slots i·6 + 24 + line − 1, i.e. four sectors (22.5°) round
		// from sector i, centred half a slot in. Indices past 383 wrap through the angle's
		// periodicity.
		for (byte i=0; i<hexagramIndex.length; i++) {
			for (byte k=0; k<HEXAGRAM_LINE_TABLE[hexagramIndex[i]].length; k++) {
				// Dot radius is 70% of half a slot's arc at 0.91R, so neighbouring dots never
				// touch.
				canvas.drawCircle((float)(x + baseRadius * ((.92f - .88f) / 4f * 3f + .88f) * Math.cos(((i * 6 + 24 + HEXAGRAM_LINE_TABLE[hexagramIndex[i]][k] - 1) * 0.9375 + 0.46875) * 0.017453292519943295)),
					(float)(baseRadius * ((.92f - .88f) / 4f * 3f + .88f) * Math.sin(((i * 6 + 24 + HEXAGRAM_LINE_TABLE[hexagramIndex[i]][k] - 1) * 0.9375 + 0.46875) * 0.017453292519943295) + x),
					(float)(Math.PI * 2 * baseRadius * ((.92f - .88f) / 4f * 3f + .88f) / 384 / 2 * 0.7), fgPaint);
			}
		}
		fgPaint.setStyle(Paint.Style.STROKE);
		fgPaint.setColor(Color.rgb(2, 14, 0));

		// degree marks
		fgPaint.setTextSize(7 * textDensity);
		// Same tick and bearing scheme as the early dial, scaled into the 0.92R–R band: long ticks
		// to 0.96R, 5° ticks to about 0.973R, the rest to 0.984R, and numbers at 0.936R.
		for (int i=0; i<360; i++) {
			if (i % 10 == 0) {
				canvas.drawLine((float)(x + baseRadius * 1f * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * 1f * Math.sin(i * 0.017453292519943295) + x),
					(float)(x + baseRadius * ((1f - 0.92f) / 2f + .92f) * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * ((1f - 0.92f) / 2f + .92f) * Math.sin(i * 0.017453292519943295) + x), fgPaint);
				fgPaint.setColor(Color.rgb(90, 90, 90));
				fgPaint.setStyle(Paint.Style.FILL);
				canvas.save();
				if (i == 0) {
					canvas.rotate((i + 90), (float)(x + baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.cos((i - 0.3) * 0.017453292519943295)),
						(float)(baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.sin((i - 0.3) * 0.017453292519943295) + x));
					canvas.drawText(""+((i + 270) % 360), (float)(x + baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.cos((i - 0.3) * 0.017453292519943295)),
						(float)(baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.sin((i - 0.3) * 0.017453292519943295) + x), fgPaint);
				} else if (i < 100) {
					canvas.rotate((i + 90), (float)(x + baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.cos((i - 0.7) * 0.017453292519943295)),
						(float)(baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.sin((i - 0.7) * 0.017453292519943295) + x));
					canvas.drawText(""+((i + 270) % 360), (float)(x + baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.cos((i - 0.7) * 0.017453292519943295)),
						(float)(baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.sin((i - 0.7) * 0.017453292519943295) + x), fgPaint);
				} else {
					canvas.rotate((i + 90), (float)(x + baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.cos((i - 1.5) * 0.017453292519943295)),
						(float)(baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.sin((i - 1.5) * 0.017453292519943295) + x));
					canvas.drawText(""+((i + 270) % 360), (float)(x + baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.cos((i - 1.5) * 0.017453292519943295)),
						(float)(baseRadius * ((1f - 0.92f) / 5f + .92f) * Math.sin((i - 1.5) * 0.017453292519943295) + x), fgPaint);
				}
				canvas.restore();
				fgPaint.setStyle(Paint.Style.STROKE);
				fgPaint.setColor(Color.rgb(2, 14, 0));
			} else if (i % 5 == 0) {
				canvas.drawLine((float)(x + baseRadius * 1f * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * 1f * Math.sin(i * 0.017453292519943295) + x),
					(float)(x + baseRadius * ((1f - 0.92f) / 3f * 2f + .92f) * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * ((1f - 0.92f) / 3f * 2f + .92f) * Math.sin(i * 0.017453292519943295) + x), fgPaint);
			} else {
				canvas.drawLine((float)(x + baseRadius * 1f * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * 1f * Math.sin(i * 0.017453292519943295) + x),
					(float)(x + baseRadius * ((1f - 0.92f) / 5f * 4f + .92f) * Math.cos(i * 0.017453292519943295)),
					(float)(baseRadius * ((1f - 0.92f) / 5f * 4f + .92f) * Math.sin(i * 0.017453292519943295) + x), fgPaint);
			}
		}

		return new BitmapDrawable(bitmap);
	}

	/**
	 * setScale multiplies its factor against baseScale, so this commits the current zoom as the
	 * base for later relative factors.
	 */
	public void resetScale() {
		baseScale = userScale;
   	}

	/**
	 * Only requests a redraw; the cached bitmap is reused and turned by the canvas in onDraw.
	 */
	public void setBearing(float b) {
		bearing = b;
		invalidate();
	}
	
	/**
	 * Maps two readings in m/s² to a needle centre about the view's centre, across a range scaled
	 * to the dial's innermost ring: 0.3·width for the early dial and 0.15·width for the later one.
	 */
	public void setNeedlePosition(float x, float y) {
		float needleRange = 0;
		if (compassType == TYPE_EARLY) {
			needleRange = (float)(getWidth() * 0.3);
		}
		if (compassType == TYPE_LATER) {
			needleRange = (float)(getWidth() * 0.15);
		}
		// Clamping keeps the needle at most half the range from the centre, whatever the input.
		if (x > GRAVITY) {
			x = GRAVITY;
		} else if (x < -GRAVITY) {
			x = -GRAVITY;
		}
		if (y > GRAVITY) {
			y = GRAVITY;
		} else if (y < -GRAVITY) {
			y = -GRAVITY;
		}
		// Screen y grows downward, so y is subtracted. Example: width 400, early dial, range 120;
		// x = 4.9 gives 200 + 0.4997·60 ≈ 230.
		needleX = getWidth() / 2f + x / GRAVITY * (needleRange / 2f - needleOffset / 2f);
		needleY = getWidth() / 2f - y / GRAVITY * (needleRange / 2f - needleOffset / 2f);
		invalidate();
	}

	/**
	 * Same matching as setLanguage, plus storing density; a null language throws a
	 * NullPointerException at the first toUpperCase.
	 */
	public void setLanguageAndDensity(String language, float density) {
		// Latin names match case-insensitively, Chinese names only exactly; anything else falls
		// through to traditional Chinese.
		if (language.toUpperCase().equals("ENGLISH") || language.toUpperCase().equals("EN") || language.equals("英語") || language.equals("英文") || language.equals("英语") || language.equals("英")) {
			languageCode = "en";
		} else if (language.equals("簡體") || language.equals("簡體中文") || language.equals("簡") || language.equals("简体") || language.equals("简体中文") || language.equals("简") || language.toUpperCase().equals("CN")) {
			languageCode = "sch";
		} else {
			// default is traditional Chinese
			languageCode = "tch";
		}
		this.density = density;
		// Labels are baked into the bitmap, so a language change needs a rebuild.
		cachedDrawable = null;
		postInvalidate();
	}

	/**
	 * Rebuilds the dial bitmap when the cache is empty, then draws it zoomed and rotated, then
	 * draws the needle with the same zoom. Requires the cache to end up non-null, from getDrawable
	 * or one of the two builders, before drawing.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Integer division by 160 gives whole multipliers: 480 dpi gives 3, 320 gives 2, 240 gives
		// 1; a result of 0 falls back to 1.
		density = canvas.getDensity() / 160;
		if (density <= 0) {
			density = 1;
		}
		// Builder sizes in device-density pixels: a 400-wide canvas at density 2 gives x = 400 and
		// r = 392, an 800×800 bitmap at zoom 1, later drawn into a 400×400 box for extra
		// sharpness.
		float r = (float)(canvas.getWidth() * density / 2f * 0.98);
		float x = canvas.getWidth() * density / 2f;
		
		// scale to (1-2.5)
		if (userScale > 2.5) {
			userScale = 2.5f;
		} else if (userScale < 1) {
			userScale = 1;
		}

		// A drawable already set on the ImageView takes priority, gets the view's own bounds and
		// stops any dial from being built.
		if (cachedDrawable == null) {
			cachedDrawable = getDrawable();
			if (cachedDrawable != null) {
         		cachedDrawable.setBounds(0, 0, getWidth(), getHeight());
			}
		}
		if (cachedDrawable == null) {
			Drawable oldDrawable;
			boolean simplifiedChinese = false;
			boolean english = false;
			// Identity comparison works because languageCode only ever holds these exact literals.
			if (languageCode == "sch") {
				simplifiedChinese = true;
			} else if (languageCode == "en") {
				english = true;
			}
			// Keeps the undoubled value as stroke width while text, scaled by the doubled density,
			// grows on wide canvases: 720 wide at 480 dpi gives stroke 3 and text density 6.
			float tempDensity = density;
			// initialize cached bitmaps
			if (canvas.getWidth() >= 640) {
				density *= 2;
			}
			if (compassType == TYPE_EARLY) {
				oldDrawable = cachedDrawable;
				// Radius, centre and text scale all grow with userScale, so the bitmap itself is
				// larger when zoomed rather than stretched.
				cachedDrawable = buildEarlyCompass(r * userScale, x * userScale, tempDensity, density * userScale, simplifiedChinese, english);
				if (oldDrawable != null) {
					oldDrawable.setCallback(null);
				}
			} else if (compassType == TYPE_LATER) {
				oldDrawable = cachedDrawable;
				cachedDrawable = buildLaterCompass(r * userScale, x * userScale, tempDensity, density * userScale, simplifiedChinese, english);
				if (oldDrawable != null) {
					oldDrawable.setCallback(null);
				}
			}
			// Square bounds the width of the view, so the bitmap is shrunk into it and the zoom
			// comes back through the matrix.
			cachedDrawable.setBounds(0, 0, getWidth(), getWidth());
		}

		Matrix matrix = new Matrix();
		// Scales about the point (x, 0), so zoom keeps the top edge fixed.
		matrix.postScale(userScale, userScale, x, 0);

		Paint fgPaint = new Paint();
		fgPaint.setAntiAlias(true);
		// After a rebuild on a canvas 640 or more wide, density has just been doubled, so the
		// needle ring gets the doubled stroke width.
		fgPaint.setStrokeWidth(density);
		fgPaint.setStyle(Paint.Style.STROKE);
		fgPaint.setColor(Color.rgb(101, 162, 101));// green
		
		// draw the base image
		canvas.save();
		canvas.concat(matrix);
		int width = getWidth();
		// The rotation is applied after the scale, so it turns about the square dial's centre in
		// unscaled coordinates.
		canvas.rotate(bearing, width / 2, width / 2);
		cachedDrawable.draw(canvas);
		canvas.restore();
		// The same zoom, applied again outside the saved rotation, puts the needle in the zoomed
		// frame without turning it with the bearing.
		canvas.concat(matrix);
		// draw the needle
		canvas.drawCircle(needleX, needleY, (float)(getWidth() * 0.3 / 7.0 / 2), fgPaint);
	}
	
	// type: TYPE_EARLY or TYPE_LATER; other values are ignored
	public void setCompass(byte type) {
		// Both accepted types clear the cache so the other dial gets built on the next draw.
		if (type == TYPE_EARLY) {
			compassType = type;
			cachedDrawable = null;
			postInvalidate();
		} else if (type == TYPE_LATER) {
			compassType = type;
			cachedDrawable = null;
			postInvalidate();
		}
	}
	
	/**
	 * The stored value is replaced at the start of the next onDraw; clearing the cache is what
	 * forces a rebuild.
	 */
	public void setDensity(float density) {
		this.density = density;
		cachedDrawable = null;
		postInvalidate();
	}

	// language name such as "English" or "简体"; anything unrecognised selects traditional Chinese
	public void setLanguage(String language) {
		// Labels are baked into the cached bitmap, so every call clears it, even when the language
		// does not change; a null argument throws a NullPointerException.
		if (language.toUpperCase().equals("ENGLISH") || language.toUpperCase().equals("EN") || language.equals("英語") || language.equals("英文") || language.equals("英语") || language.equals("英")) {
			languageCode = "en";
		} else if (language.equals("簡體") || language.equals("簡體中文") || language.equals("簡") || language.equals("简体") || language.equals("简体中文") || language.equals("简") || language.toUpperCase().equals("CN")) {
			languageCode = "sch";
		} else {
			// default is traditional Chinese
			languageCode = "tch";
		}
		cachedDrawable = null;
		postInvalidate();
	}

	// scale factor
	public void setScale(float s) {
		// Example: baseScale 1.2 and s 1.5 give 1.8, which rebuilds; s 3 gives 3.6, which is
		// clamped to 2.5.
		userScale = baseScale * s;
		// scale to (1-2.5)
		if (userScale < 1) {
			// When a bound is hit, neither the cache nor the redraw is touched, so the screen
			// keeps showing the last rendered zoom.
			userScale = 1;
		} else if (userScale >= 2.5) {
			userScale = 2.5f;
		} else {
			// An in-range zoom needs a fresh bitmap, because the builders render at userScale
			// times the base size.
			cachedDrawable = null;// force re-rendering
			postInvalidate();
		}
	}
}
