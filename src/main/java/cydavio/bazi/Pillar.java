/*
 * Represents one stem/branch pair. The constructor builds the stem and branch objects plus a
 * position, cycleIndex, in a sixty-step cycle. getGanZhi and getNaYin read their table entries
 * from cycleIndex. getElement instead combines numeric values from the stem, the branch, and a
 * neighbouring stem and branch to choose an Element.
 */
package cydavio.bazi;

public class Pillar {
	private static String[] HEAVENLY_STEMS = {"\u7532", "\u4e59", "\u4e19", "\u4e01", "\u620a", "\u5df1", "\u5e9a", "\u8f9b", "\u58ec", "\u7678"};
	private static String[] EARTHLY_BRANCHES = {"\u5b50", "\u4e11", "\u5bc5", "\u536f", "\u8fb0", "\u5df3", "\u5348", "\u672a", "\u7533", "\u9149", "\u620c", "\u4ea5"};
	private static double TROPICAL_YEAR = 365.24218865740744d;
	private static int STEM_OFFSET = 5;
	private static int BRANCH_OFFSET = 1;
	private static int J2000_EPOCH = 2451545;
	private static String[] NAYIN_NAMES = {"\u6d77\u4e2d\u91d1", "\u7210\u4e2d\u706b", "\u5927\u6797\u6728", "\u8def\u65c1\u571f", "\u528d\u92d2\u91d1", "\u5c71\u982d\u706b", "\u6f97\u4e0b\u6c34", "\u57ce\u982d\u571f", "\u767d\u81d8\u91d1", "\u694a\u67f3\u6728", "\u6cc9\u4e2d\u6c34", "\u5c4b\u4e0a\u571f", "\u9739\u9742\u706b", "\u677e\u67cf\u6728", "\u9577\u6d41\u6c34", "\u7802\u4e2d\u91d1", "\u5c71\u4e0b\u706b", "\u5e73\u5730\u6728", "\u58c1\u4e0a\u571f", "\u91d1\u7b94\u91d1", "\u8986\u71c8\u706b", "\u5929\u6cb3\u6c34", "\u5927\u9a5b\u571f", "\u91f5\u91e7\u91d1", "\u6851\u67d8\u6728", "\u5927\u6eaa\u6c34", "\u7802\u4e2d\u571f", "\u5929\u4e0a\u706b", "\u77f3\u69b4\u6728", "\u5927\u6d77\u6c34"};
	private static byte[][] SEXAGENARY_PAIRS = {{8, 4}, {3, 4}, {5, 3}, {7, 2}, {1, 2}, {4, 1}, {4, 5}, {1, 6}, {8, 6}, {5, 7}, {6, 7}, {3, 8}, {7, 4}, {2, 4}, {4, 3}, {6, 2}, {8, 1}, {3, 1}, {5, 5}, {2, 6}, {3, 6}, {1, 7}, {7, 7}, {4, 8}, {6, 4}, {1, 4}, {2, 3}, {5, 2}, {7, 1}, {2, 1}, {1, 5}, {6, 5}, {4, 6}, {2, 7}, {8, 7}, {5, 8}, {5, 4}, {8, 3}, {1, 3}, {4, 2}, {3, 2}, {6, 1}, {2, 5}, {7, 5}, {5, 6}, {3, 7}, {1, 8}, {6, 8}, {4, 4}, {7, 3}, {6, 3}, {8, 2}, {2, 2}, {5, 1}, {3, 5}, {8, 5}, {7, 6}, {4, 7}, {2, 8}, {7, 8}};

	private int cycleIndex = -1;
	private HeavenlyStem stem;
	private EarthlyBranch branch;
        
	public Pillar(int stemIndex, int branchIndex){
            // The objects get indices reduced mod 10 and 12, but cycleIndex is computed from the
            // raw arguments. For stem 3 and branch 1 it is (4+8)%10/2*12+1 = 13, and 13%10 = 3 and
            // 13%12 = 1 give them back; this round trip holds for in-range pairs of equal parity.
            stem = new HeavenlyStem(stemIndex%10);
            branch = new EarthlyBranch(branchIndex%12);
            // position of the stem/branch pair in the sixty-element cycle
            cycleIndex = ((stemIndex+1)+(10-(branchIndex+1)))%10/2*12+(branchIndex+1)-1;
	}

	public String getGanZhi(){
            // Reads the pair back from cycleIndex, not from the stem and branch objects.
            return HEAVENLY_STEMS[cycleIndex%10] + EARTHLY_BRANCHES[cycleIndex%12];
	}

	public Element getElement(){
            HeavenlyStem otherStem;
            EarthlyBranch otherBranch;

            // Polarity 1 pairs this stem and branch with the next ones; any other polarity pairs
            // them with the previous ones.
            if (stem.getPolarity() == 1){
                otherStem = new HeavenlyStem(stem.getStemIndex()+1);
                otherBranch = new EarthlyBranch(branch.getIndex()+1);
            } else {
                otherStem = new HeavenlyStem(stem.getStemIndex()-1);
                otherBranch = new EarthlyBranch(branch.getIndex()-1);
            }

            int majorValue = (stem.getStemValue()+branch.getValue());
            // majorValue is counted inside minorValue, so the chosen element depends on both stem
            // values and both branch values.
            int minorValue = (otherStem.getStemValue()+majorValue+otherBranch.getValue());

            Element element = null;
        // The remainder maps to an Element slot (0→4, 1→1, 2→2, 3→0, 4→3). A negative minorValue
        // gives a negative remainder, no case matches, and null is returned.
        switch (minorValue % 5) {
            case 0 -> element = new Element(4);
            case 1 -> element = new Element(1);
            case 2 -> element = new Element(2);
            case 3 -> element = new Element(0);
            case 4 -> element = new Element(3);
        }

            return element;
	}

	public String getNaYin(){
		// Each of the 30 entries covers two consecutive cycle positions; positions 12 and 13 both
		// read entry 6.
		return NAYIN_NAMES[cycleIndex/2];
	}
}
