/*
 * Represents one of the ten heavenly stems, built either from a position reduced modulo 10 or from
 * its character, and reports that position and a numeric value from a parallel table. The
 * character is passed up to StemPolarity, so every stem also carries the polarity that class
 * derives from it.
 */
package cydavio.bazi;

public class HeavenlyStem extends StemPolarity {
	//Variables
	private int stemIndex = -1;
	
	//Constants
	private static String[] HEAVENS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
	
	/**
	 * Indexed by stem position; positions five apart share a value, e.g. positions 0 and 5 both
	 * give 9.
	 */
	private static int[] STEM_VALUES = {9, 8, 7, 6, 5, 9, 8, 7, 6, 5};
	
	private static String[] SIX_SPIRITS = {"青龍", "朱雀", "勾陳", "騰蛇", "白虎", "玄武"};
	private static String[] SIX_SPIRITS_ALT = {"青龙", "朱雀", "勾陈", "腾蛇", "白虎", "玄武"};
	
	private static String[] LIFE_STAGES = {"生", "沐", "冠", "臨", "旺", "衰", "病", "死", "墓", "絕", "胎", "養"};
	private static String[] LIFE_STAGES_ALT = {"生", "沐", "冠", "临", "旺", "衰", "病", "死", "墓", "绝", "胎", "养"};
	
	private static String[] STEM_POEMS_TRAD = {
		//甲
		"甲木參天，脫胎要火，春不容金，秋不容土，火熾乘龍，水蕩騎虎，地潤天和，植立千古。",
		//乙
		"乙木雖柔，刲羊解牛，懷丁抱丙，跨鳳乘猴，虛濕之地，騎馬亦憂，藤蘿繫甲，可春可秋。",
		//丙
		"丙火猛烈，欺霜侮雪，能鍛庚金，逢辛反怯，土眾成慈，水猖顯節，虎馬犬鄉，甲來成滅。",
		//丁
		"丁火柔中，內性昭融，抱乙而孝，合壬而忠，旺而不烈，衰而不窮，如有嫡母，可秋可冬。",
		//戊
		"戊土固重，既中且正，靜翕動闢，萬物司令，水潤物生，土燥物病，若在艮坤，怕沖宜靜。",
		//己
		"己土卑濕，中正蓄藏，不愁木盛，不畏水狂，火少火晦，金多金光，若要物旺，宜助宜幫。",
		//庚
		"庚金帶煞，剛健為最，得水而清，得火而銳，土潤則生，土乾則脆，能羈甲兄，輸於乙妹。",
		//辛
		"辛金軟弱，溫潤而清，畏土之疊，樂水之盈，能扶社稷，能救生靈，熱則喜母，寒則喜丁。",
		//壬
		"壬水通河，能洩金氣，剛中之德，周流不濟，通根透癸，沖天奔地，化則有情，從則相濟。",
		//癸
		"癸水至弱，達於天津，得龍而運，功化斯神，不愁土火，不論庚辛，合戊見火，化象斯真。"
	};
	
	private static String[] STEM_POEMS_SIMP = {
		//甲
		"甲木参天，脱胎要火，春不容金，秋不容土，火炽乘龙，水荡骑虎，地润天和，植立千古。",
		//乙
		"乙木虽柔，刲羊解牛，怀丁抱丙，跨凤乘猴，虚湿之地，骑马亦忧，藤萝系甲，可春可秋。",
		//丙
		"丙火猛烈，欺霜侮雪，能锻庚金，逢辛反怯，土众成慈，水猖显节，虎马犬乡，甲来成灭。",
		//丁
		"丁火柔中，内性昭融，抱乙而孝，合壬而忠，旺而不烈，衰而不穷，如有嫡母，可秋可冬。",
		//戊
		"戊土固重，既中且正，静翕动辟，万物司令，水润物生，土燥物病，若在艮坤，怕冲宜静。",
		//己
		"己土卑湿，中正蓄藏，不愁木盛，不畏水狂，火少火晦，金多金光，若要物旺，宜助宜帮。",
		//庚
		"庚金带煞，刚健为最，得水而清，得火而锐，土润则生，土干则脆，能羁甲兄，输于乙妹。",
		//辛
		"辛金软弱，温润而清，畏土之迭，乐水之盈，能扶社稷，能救生灵，热则喜母，寒则喜丁。",
		//壬
		"壬水通河，能泄金气，刚中之德，周流不济，通根透癸，冲天奔地，化则有情，从则相济。",
		//癸
		"癸水至弱，达于天津，得龙而运，功化斯神，不愁土火，不论庚辛，合戊见火，化象斯真。"
	};
	
	//Constructors
	public HeavenlyStem(int stemIndex) {
		// The name is chosen with a plain remainder, so 13 selects HEAVENS[3] "丁"; a negative
		// index gives a negative remainder, and this lookup throws before wrapIndex is reached.
		super(HeavenlyStem.HEAVENS[stemIndex % 10]);
		this.stemIndex = wrapIndex(stemIndex, 10);
	}
	
	public HeavenlyStem(String stemName) {
		super(stemName);
		// A name not found in HEAVENS leaves stemIndex at -1, and getStemValue then fails on its
		// array lookup.
		for (int x = 0; x < 10; x++) {
			if (stemName.equals(HeavenlyStem.HEAVENS[x])) {
				this.stemIndex = x;
				break;
			}
		}
	}
	
	//Getters
	public int getStemIndex() {
		return this.stemIndex;
	}
	
	public int getStemValue() {
		return HeavenlyStem.STEM_VALUES[stemIndex];
	}
}
