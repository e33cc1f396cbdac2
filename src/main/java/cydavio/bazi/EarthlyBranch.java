package cydavio.bazi;

public class EarthlyBranch extends StemPolarity {
	//Variables
	private int branchIndex = -1;
	
	//Constants
	private static String[] EARTHS = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
	
	/**
	 * In the same number scheme as HeavenlyStem's stem values; branches six apart share a value.
	 */
	private static int[] BRANCH_VALUES = {9, 8, 7, 6, 5, 4, 9, 8, 7, 6, 5, 4};
	
	//Constructors
	public EarthlyBranch(int branchIndex) {
		super(EarthlyBranch.EARTHS[wrapIndex(branchIndex, 12)]);
		this.branchIndex = wrapIndex(branchIndex, 12);
	}
	
	/**
	 * A name not in EARTHS leaves branchIndex at -1.
	 */
	public EarthlyBranch(String branchName) {
		super(branchName);
		for (int x = 0; x < 12; x++) {
			if (branchName.equals(EarthlyBranch.EARTHS[x])) {
				this.branchIndex = x;
				break;
			}
		}
	}
	
	//Getters
	public int getIndex() {
		return this.branchIndex;
	}
	
	public int getValue() {
		return EarthlyBranch.BRANCH_VALUES[branchIndex];
	}
	
	/**
	 * The Element index of this branch: 0 wood, 1 fire, 2 terra, 3 metal, 4 water.
	 */
	public int getElement() {
		return new Element(this.name).getIndex();
	}
}
