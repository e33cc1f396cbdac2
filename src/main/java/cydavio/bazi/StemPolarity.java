/*
 * Assigns a polarity from a stem or branch character: 1 for the eleven characters in the first
 * list, 0 for the eleven in the second, and -1 for any other name, which keeps the field's initial
 * value.
 */
package cydavio.bazi;

public class StemPolarity extends NamedSymbol {
	//Variables
	private byte polarity = -1;
	
	//Constants
	private static String[] TEN_GOD_NAMES = {"比肩", "劫財", "傷官", "食神", "正財", "偏財", "正官", "七殺", "正印", "偏印"};
	private static String[] TEN_GOD_SHORT = {"比", "劫", "傷", "食", "財", "才", "官", "殺", "印", "梟"};
	
	//Constructors
	public StemPolarity(String stemName) {
		super(stemName);
		// Matching is exact on whole strings, and a null name never gets past this test because
		// equals is called on it.
		if (stemName.equals("甲") || 
			stemName.equals("丙") ||
			stemName.equals("戊") ||
			stemName.equals("庚") ||
			stemName.equals("壬") ||
			stemName.equals("寅") ||
			stemName.equals("辰") ||
			stemName.equals("午") ||
			stemName.equals("申") ||
			stemName.equals("戌") ||
			stemName.equals("子")
		) {
			this.polarity = 1;
		} else if (
			stemName.equals("乙") ||
			stemName.equals("丁") ||
			stemName.equals("己") ||
			stemName.equals("辛") ||
			stemName.equals("癸") ||
			stemName.equals("卯") ||
			stemName.equals("巳") ||
			stemName.equals("未") ||
			stemName.equals("酉") ||
			stemName.equals("亥") ||
			stemName.equals("丑")
		) {
			this.polarity = 0;
		}
	}
	
	//Getters
	public byte getPolarity() {
		return this.polarity;
	}
}
