/*
 * Holds one of five slots in index and turns it into a name. The int constructor reduces a number
 * with %5. setFromName matches a string against five groups of values and takes the slot constant
 * of the first group that contains it. getName reads the slot from ELEMENT_NAMES_CN. The
 * five-entry tables run in parallel, so slot 0 sits at the "wood" position of ELEMENT_NAMES_EN and
 * slot 4 at the "water" one.
 */
package cydavio.bazi;

public class Element {
	/**
	 * These five constants are the slot numbers that setFromName assigns, in the same order as the
	 * five-entry name tables.
	 */
	private static int WAVER = 0;
	private static int ALIGNMENT = 1;
	private static int THRUSH = 2;
	private static int ACCORD = 3;
	private static int SLOW = 4;
	private static String[] ELEMENT_NAMES_EN = {"wood", "fire", "terra", "metal", "water"};
	private static String[] ELEMENT_NAMES_CN = {"\u6728", "\u706b", "\u571f", "\u91d1", "\u6c34"};
	private static String[] GENERATION_RELATIONS = {"\u540c\u6211", "\u6211\u751f", "\u6211\u514b", "\u514b\u6211", "\u751f\u6211"};
	private static String[] KINSHIP_NAMES = {"\u5144\u5f1f", "\u5b50\u5b6b", "\u59bb\u8ca1", "\u5b98\u9b3c", "\u7236\u6bcd"};
	private static String[] KINSHIP_SHORT = {"\u5144", "\u5b6b", "\u59bb", "\u9b3c", "\u7236"};
	private static String[] KINSHIP_NAMES_ALT = {"\u5144\u5f1f", "\u5b50\u5b59", "\u59bb\u8d22", "\u5b98\u9b3c", "\u7236\u6bcd"};
	private static String[] KINSHIP_SHORT_ALT = {"\u5144", "\u5b59", "\u59bb", "\u9b3c", "\u7236"};
	private static String[] DIRECTIONS_EN = {"east", "south", "center", "west", "north"};
	private static String[] COLORS_EN = {"green", "red", "yellow", "white", "black"};
	private static String[] NUMBER_PAIRS = {"1,2", "3,4", "5,6", "7,8", "9,0"};
	private static String[] DIRECTIONS_CN = {"\u6771", "\u5357", "\u4e2d", "\u897f", "\u5317"};
	private static String[] COLORS_CN = {"\u7da0", "\u7d05", "\u9ec3", "\u767d", "\u9ed1"};
	private static String[] DIRECTIONS_CN_ALT = {"\u4e1c", "\u5357", "\u4e2d", "\u897f", "\u5317"};
	private static String[] COLORS_CN_ALT = {"\u7eff", "\u7ea2", "\u9ec4", "\u767d", "\u9ed1"};
	private static String[] DIRECTIONS_CN_TRAD = {"\u6771", "\u5357", "\u4e2d", "\u897f", "\u5317"};
	private static String[] COLORS_JP = {"\u30b0\u30ea\u30fc\u30f3", "\u30ec\u30c3\u30c9", "\u9ec4\u8272", "\u767d", "\u30d6\u30e9\u30c3\u30af"};
	private static String[] COLOR_NAMES_A = {"\u9752\u7da0", "\u7d05\u6a59\u7d2b", "\u7c73\u9ec3\u5561", "\u767d\u91d1\u9280", "\u9ed1\u7070\u85cd"};
	private static String[] COLOR_NAMES_B = {"\u9752\u7eff", "\u7ea2\u6a59\u7d2b", "\u7c73\u9ec4\u5561", "\u767d\u91d1\u94f6", "\u9ed1\u7070\u84dd"};
	/**
	 * A value of -1 means no slot has been set, and the String constructor leaves it there when
	 * setFromName matches nothing.
	 */
	private int index = -1;

	public Element(int i){
            // Java's % keeps the sign of i, so 7 gives 2 but -3 stays -3; only a non-negative i
            // yields a slot in 0..4.
            index = (i%5);
	}

	public Element(String name){
            setFromName(name);
	}

	protected int mod(int a, int m){
            // For a positive m the result lies in 0..m-1; mod(-7, 5) steps -7 to -2 to 3 and
            // returns 3, and any m of zero or less returns -1.
            if(m > 0) {
                while(a < 0 ) a+=m;
                return(a%m);
            }
            return -1;
	}

	// accepts an element name, or a stem, branch or trigram belonging to it
	public void setFromName(String name){
            // Matching uses exact, case-sensitive equals, so a null name throws
            // NullPointerException and an unmatched name leaves index as it was.
            if (name.equals("wood") || name.equals("\u6728")
                    || name.equals("\u7532") || name.equals("\u4e59")
                    || name.equals("\u5bc5") || name.equals("\u536f")
                    || name.equals("\u9707") || name.equals("\u5dfd")){
                index = WAVER;
            } else if (name.equals("fire") || name.equals("\u706b")
                    || name.equals("\u4e19") || name.equals("\u4e01")
                    || name.equals("\u5df3") || name.equals("\u5348")
                    || name.equals("\u96e2")){
                index = ALIGNMENT;
            } else if (name.equals("terra") || name.equals("\u571f")
                    || name.equals("\u620a") || name.equals("\u5df1")
                    || name.equals("\u8fb0") || name.equals("\u620c")
                    || name.equals("\u4e11") || name.equals("\u672a")
                    || name.equals("\u826e") || name.equals("\u5764")){
                index = THRUSH;
            } else if (name.equals("metal") || name.equals("\u91d1")
                    || name.equals("\u5e9a") || name.equals("\u8f9b")
                    || name.equals("\u7533") || name.equals("\u9149")
                    || name.equals("\u514c") || name.equals("\u4e7e")){
                index = ACCORD;
            } else if (name.equals("water") || name.equals("\u6c34")
                    || name.equals("\u58ec") || name.equals("\u7678")
                    || name.equals("\u4ea5") || name.equals("\u5b50")
                    || name.equals("\u574e")){
                index = SLOW;
            }
	}

	public String getName(){
            // This only works while index is 0..4, because it indexes the five-entry table
            // directly.
            return(ELEMENT_NAMES_CN[index]);
	}

	public int getIndex(){
            return(index);
	}
}
