/*
 * Models a trigram as three Line objects whose values, read as bits, give an index 0–7 that
 * selects its name, numbers and group from parallel tables. A Palace is built from a number 1–8
 * through LINE_PATTERNS or by copying three lines, and lines are only ever copied in or out, so no
 * Line is shared between instances. describeFortune compares two palaces line by line and packs
 * the differences into a second 0–7 index for the fortune tables.
 */
package cydavio.bazi;

//flippable iff defined
public class Palace {
	//Variables
	private static byte YANG = 1;
	private static byte YIN = 0;
	private static byte INVALID = -1;
	private static byte FLAG_SET = 1;
	private static byte FLAG_CLEAR = 0;
	
	protected static byte[][] LINE_PATTERNS = {
		{Palace.YANG, Palace.YANG, Palace.YANG}, //乾
		{Palace.YANG, Palace.YANG, Palace.YIN }, //兌
		{Palace.YANG, Palace.YIN,  Palace.YANG}, //離
		{Palace.YANG, Palace.YIN,  Palace.YIN }, //震
		{Palace.YIN,  Palace.YANG, Palace.YANG}, //巽
		{Palace.YIN,  Palace.YANG, Palace.YIN }, //坎
		{Palace.YIN,  Palace.YIN,  Palace.YANG}, //艮
		{Palace.YIN,  Palace.YIN,  Palace.YIN }  //坤
	};
	protected static byte[] PALACE_ORDER = {7, 3, 5, 1, 6, 2, 4, 0};
		
	protected static byte[] PALACE_NUMBERS = {8, 4, 6, 2, 7, 3, 5, 1};
	protected static byte[] SEAT_NUMBERS = {2, 3, 1, 7, 8, 9, 4, 6};
	
	protected static String[] TRIGRAM_NAMES = {"坤", "震", "坎", "兌", "艮", "離", "巽", "乾"};
	protected static String[] NATURE_NAMES = {"地", "雷", "水", "澤", "山", "火", "風", "天"};
	protected static String[] FAMILY_NAMES = {"母", "長男", "中男", "少女", "少男", "中女", "長女", "父"};
	
	protected static String[] PALACE_ELEMENTS = {
		"水", "木", "火", "金",
		"水", "木", "火", "金"
	};
	
	protected static String[] PALACE_ELEMENTS_ALT = {
		"土", "木", "水", "金", 
		"土", "火", "木", "金", 
	};
	
	protected static byte[] HEAVEN_NUMBERS = {1, 8, 7, 4, 6, 3, 2, 9};
	
	protected static byte[] SEAT_NUMBERS_ALT = {2, 3, 1, 7, 8, 9, 4, 6};
	
	protected static String[] DIRECTIONS = {
		"西南", "正東", "正北", "正西", 
		"東北", "正南", "東南", "西北"
	};
	
	protected static String[] DIRECTIONS_ALT = {
		"正北", "東北", "正西", "東南", 
		"西北", "正東", "西南", "正南"
	};
	
	protected static String[] FORTUNES = {"伏位", "禍害", "絕命", "天醫", "生氣", "六煞", "五鬼", "延年"};
	
	protected static String[] FORTUNES_ALT = {"伏位", "禍害", "絕命", "天醫", "生氣", "六煞", "五鬼", "延年"};
	
	private Line line1;
	private Line line2;
	private Line line3;
	
	//Methods
	public Palace(byte palaceIndex) {
		// An argument outside 1–8 leaves every line null, so getPalaceIndex reports INVALID while
		// changedLines and getLine throw on the null lines.
		this.setPalace(palaceIndex);
	}
	
	public Palace(Line l1, Line l2, Line l3) {
		this.setLines(l1, l2, l3);
	}
	
	public byte getPalaceIndex() {
		byte palaceIndex = INVALID;
		if ((this.line1 != null) && (this.line2 != null) && (this.line3 != null)) {
			palaceIndex = (byte)((this.line1.getValue() * 1) +
						          (this.line2.getValue() * 2) +
						          (this.line3.getValue() * 4));
		}
		return palaceIndex;
	}
	
	public String describeFortune(Palace target, boolean usesAlternateFortune) {
		byte[] flags = this.changedLines(target);
		// FLAG_SET is 1, so this packs the flags as bits in the same order as getPalaceIndex;
		// identical palaces give 0 ("伏位") and three changed lines give 7 ("延年").
		int fortuneFlags = (flags[0] * FLAG_SET) + (flags[1] * FLAG_SET * 2) + (flags[2] * FLAG_SET * 4);
		return usesAlternateFortune ? FORTUNES_ALT[fortuneFlags] : FORTUNES[fortuneFlags];
	}
	
	public boolean setPalace(byte palaceIndex) {
		boolean result = false;
		if ((palaceIndex >= 1) && (palaceIndex <= 8)) {
			// LINE_PATTERNS runs from all yang to all yin, so number 1 yields index 7 ("乾") and
			// number 8 yields index 0 ("坤").
			this.line1 = new Line(LINE_PATTERNS[palaceIndex - 1][0]);
			this.line2 = new Line(LINE_PATTERNS[palaceIndex - 1][1]);
			this.line3 = new Line(LINE_PATTERNS[palaceIndex - 1][2]);
			result = true;
		}
		return result;
	}
	
	public boolean setLines(Line l1, Line l2, Line l3) {
		boolean result = false;
		if (l1 != null && l2 != null && l3 != null) {
			// Only the values are copied, so later changes to the caller's lines do not reach this
			// palace.
			this.line1 = new Line(l1.getValue());
			this.line2 = new Line(l2.getValue());
			this.line3 = new Line(l3.getValue());
			result = true;
		}
		return result;
	}
	
	public byte[] changedLines(Palace target) {
		byte[] flags = {0, 0, 0}; //starts with 0
		// Both palaces must have all three lines set; the target is read through getLine, which
		// hands back copies.
		if (this.line1.getValue() != target.getLine((byte)(1)).getValue()) {
			flags[0] = Palace.FLAG_SET;
		}
		if (this.line2.getValue() != target.getLine((byte)(2)).getValue()) {
			flags[1] = Palace.FLAG_SET;
		}
		if (this.line3.getValue() != target.getLine((byte)(3)).getValue()) {
			flags[2] = Palace.FLAG_SET;
		}
		return flags;
	}
	
	public byte getPalaceNumber() {
		byte result = INVALID;
		byte palace = this.getPalaceIndex();
		if (palace != INVALID) {
			result = PALACE_NUMBERS[palace];
		}
		return result;
	}
	
	public Line getLine(byte line) {
		Line result = null;
		// Positions other than 1, 2 or 3 give null.
		if (line == (byte)(1)) {
			result = new Line(this.line1.getValue());
		} else if (line == (byte)(2)) {
			result = new Line(this.line2.getValue());
		} else if (line == (byte)(3)) {
			result = new Line(this.line3.getValue());
		}
		return result;
	}
	
	public byte getSeatNumber() {
		byte result = INVALID;
		byte palace = this.getPalaceIndex();
		if (palace != INVALID) {
			result = SEAT_NUMBERS[palace];
		}
		return result;
	}
	
	public String getTrigramName() {
		String result = "";
		byte palace = this.getPalaceIndex();
		if (palace != INVALID) {
			result = TRIGRAM_NAMES[palace];
		}
		return result;
	}
	
	public Palace flipped() {
		Palace result = null;
		if (this.line1 != null && this.line2 != null && this.line3 != null) {
			Line l1 = new Line(this.line1.getValue());
			Line l2 = new Line(this.line2.getValue());
			Line l3 = new Line(this.line3.getValue());
			// Flipping every line turns index i into 7 - i, e.g. "乾" (7) into "坤" (0); a line
			// already at -1 stays -1.
			l1.flip();
			l2.flip();
			l3.flip();
			result = new Palace(l1, l2, l3);
		}
		return result;
	}
	
	public String getNatureName() {
		// Unlike getTrigramName, this and getHeavenNumber index their tables directly, so a palace
		// without lines makes the lookup throw on INVALID.
		return NATURE_NAMES[this.getPalaceIndex()];
	}
	
	public byte getHeavenNumber() {
		return HEAVEN_NUMBERS[this.getPalaceIndex()];
	}
	
	public String getGroup() {
		byte seatNumber = this.getSeatNumber();
		// Seat numbers 1, 3, 4 and 9 belong to the indexes of "坎", "震", "巽" and "離"; every other
		// seat, including INVALID, gives "west".
		return (seatNumber == 1 || seatNumber == 3 || seatNumber == 4 || seatNumber == 9) ? "east" : "west";
 	}
}
