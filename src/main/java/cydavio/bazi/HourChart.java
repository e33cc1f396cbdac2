/*
 * Derives a set of indices in 1..9 and signs of ±1 from a period number and a facing angle in
 * degrees, all inside the constructor, and then answers offset queries from them. The angle picks
 * one of 24 sectors of 15 degrees. That sector fixes termIndex, the sector's entry and its
 * opposite entry in BRANCHES, a group number quarter and its counterpart trigramIndex. Those
 * groups select WEIGHTS, which are added to the period to form primaryIndex and secondaryIndex,
 * and STEM_PARITY entries pick each sign. An optional substitute correction may replace either
 * index inside a 3-degree band at a sector edge. The getters then shift an index by a further
 * weight, scaled by the matching sign.
 */
package cydavio.bazi;

public class HourChart {
	private static String[] BRANCHES = {"\u5b50", "\u7678", "\u4e11", "\u826e", "\u5bc5", "\u7532", "\u536f", "\u4e59", "\u8fb0", "\u5dfd", "\u5df3", "\u4e19", "\u5348", "\u4e01", "\u672a", "\u5764", "\u7533", "\u5e9a", "\u9149", "\u8f9b", "\u620c", "\u4e7e", "\u4ea5", "\u58ec"};
	private static byte[] STEM_PARITY;
	private static byte[] WEIGHTS;

        private String hourLabel = "";
	private byte baseIndex;
	private String stemName;
	private String branchName;
	private byte termIndex;
	private byte quarter;
	private byte trigramIndex;
	private byte secondaryIndex;
	private byte primaryIndex;
	private byte secondarySign;
	private byte primarySign;

	private boolean substitute;
	static {
            // Entries 0 and 5 hold -1, which the constructor reads as no usable parity and
            // replaces with the baseIndex entry; entry 6 keeps the array default of 0.
            byte[] bArr = new byte[10];
            bArr[0] = (byte)-1;
            bArr[1] = (byte)1;
            bArr[2] = (byte)6;
            bArr[3] = (byte)3;
            bArr[4] = (byte)4;
            bArr[5] = (byte)-1;
            bArr[7] = (byte)7;
            bArr[8] = (byte)2;
            bArr[9] = (byte)5;
            STEM_PARITY = bArr;
            WEIGHTS = new byte[]{(byte)1, (byte)5, (byte)3, (byte)7, (byte)8, (byte)4, (byte)6, (byte)2};
	}

	public HourChart(byte period, float facing, boolean substitute) {
            // wrapRange keeps this value in 1..9, so period 10 becomes 1 and period 0 becomes 9.
            this.baseIndex = (byte)wrapRange(period, 9);
            // Sector 0 straddles the 360/0 wrap, so it needs its own two-part test.
            if ((facing >= 352.5d && facing <= 360.0f) || (facing >= 0.0f && facing < 7.5f)) {
                this.stemName = BRANCHES[0];
                this.branchName = BRANCHES[12];
                this.termIndex = (byte)0;
            }
            for (int i = 1; i < 24; i++) {
                // Sector i covers [7.5+15(i-1), 22.5+15(i-1)); facing 100 gives i = 7, so stemName
                // is BRANCHES[7] and branchName is BRANCHES[19], the entry 12 places away.
                if (facing >= 7.5d+((i-1)*15) && facing < 22.5d+((i-1)*15)) {
                    this.stemName = BRANCHES[i];
                    this.branchName = BRANCHES[(i+12)%24];
                    this.termIndex = (byte)i;
                    break;
                }
            }
            // Groups three sectors into 0..7, shifted by 4, and trigramIndex is the group four
            // away; for termIndex 7, (7+4)/3 = 3 and trigramIndex = 7.
            this.quarter = (byte)((this.termIndex+4)%24/3);
            this.trigramIndex = (byte)((this.quarter+4)%8);

            // marks whether the longitude lies near the left or right edge of its sector
            String edge = "";
            // The left band is the first 3 degrees of the sector and the right band its last 3.
            // For termIndex 0, wrapZero makes the left band 352.5..355.5. An angle in neither band
            // keeps hourLabel and edge empty.
            if (facing >= 7.5d+(wrapZero(this.termIndex-1, 24)*15) && facing < 10.5d+(wrapZero(this.termIndex-1, 24)*15)) {
                hourLabel = BRANCHES[(this.termIndex+12-1)%24];
                hourLabel = hourLabel + BRANCHES[wrapZero(this.termIndex-1, 24)];
                edge = "left";
            } else if (facing >= 4.5d+(this.termIndex*15) && facing < 7.5d+(this.termIndex*15)) {
                hourLabel = BRANCHES[wrapZero(this.termIndex-1, 24)];
                hourLabel = hourLabel + BRANCHES[(this.termIndex+12-1)%24];
                edge = "right";
            }

            // With quarter 3 and period 5, primaryIndex is 7+5 = 12, wrapped to 3; trigramIndex 7
            // gives secondaryIndex 2+5 = 7.
            this.primaryIndex = (byte)wrapRange(WEIGHTS[this.quarter]+period, 9);
            this.secondaryIndex = (byte)wrapRange(WEIGHTS[this.trigramIndex]+period, 9);

            if (STEM_PARITY[this.primaryIndex] != -1) {
                // The sign is -1 for an even parity when (termIndex+1)%3 is 0, or for an odd
                // parity when it is not; otherwise it is 1. primaryIndex 3 (parity 3) with
                // termIndex 7 gives 8%3 = 2, so the sign is -1.
                this.primarySign = (byte)((((STEM_PARITY[this.primaryIndex]%2)==0) && ((this.termIndex+1)%3)==0) ||(((STEM_PARITY[this.primaryIndex]%2)==1) && (((this.termIndex+1)%3)!=0)) ? -1 : 1);
            } else {
                // Since the index lies in 1..9, only index 5 reaches this fallback. If baseIndex
                // is also 5, -1%2 is -1 in Java, neither test holds, and the sign is 1.
                this.primarySign = (byte)(((((STEM_PARITY[this.baseIndex]%2)==0) && (((this.termIndex+1)%3)==0)) || ((((STEM_PARITY[this.baseIndex]%2)==1) && (((this.termIndex+1)%3)!=0)))) ? -1 : 1);
            }
            if (STEM_PARITY[this.secondaryIndex] != -1) {
                // Adding 12 does not change a value mod 3, so the secondary sign uses the same
                // term test as the primary one.
                this.secondarySign = (byte)(((((STEM_PARITY[this.secondaryIndex]%2)==0) && (((this.termIndex+12+1)%3)==0)) || ((((STEM_PARITY[this.secondaryIndex]%2)==1) && (((this.termIndex+12+1)%3)!=0)))) ? -1 : 1);
            } else {
                this.secondarySign = (byte)(((((STEM_PARITY[this.baseIndex]%2)==0) && (((this.termIndex+12+1)%3)==0)) || ((((STEM_PARITY[this.baseIndex]%2)==1) && (((this.termIndex+12+1)%3)!=0)))) ? -1 : 1);
            }

            this.substitute = substitute;
            // The correction runs only for a substitute chart inside an edge band. The right band of
            // terms with term%3 == 0 and the left band of terms with term%3 == 1 are left
            // unchanged.
            if (substitute && !edge.equals("")) {
                boolean keepsIndexes = false;
                if ((this.termIndex%3)==0 && edge.equals("right")) {
                    keepsIndexes = true;
                } else if ((this.termIndex%3)==1 && edge.equals("left")) {
                    keepsIndexes = true;
                }
                if (!keepsIndexes) {
                    // Combines the index's parity with the term's place in its group of three, mod
                    // 24. Parity 3 at termIndex 8 gives (9+0+20)%24 = 5, which sets primaryIndex
                    // to 1. Each code appears in at most one list below, so at most one
                    // reassignment happens, and an unlisted code keeps the index.
                    byte primaryCode = (byte)((((STEM_PARITY[this.primaryIndex]*3)+(((this.termIndex%3)+1)%3))+20)%24);
                    if (STEM_PARITY[this.primaryIndex] != -1) {
                        if (primaryCode == 5 || primaryCode == 16) {
                            this.primaryIndex = (byte)1;
                        }
                        if (primaryCode == 6 || primaryCode == 7 || primaryCode == 23) {
                            this.primaryIndex = (byte)2;
                        }
                        if (primaryCode == 2 || primaryCode == 3 || primaryCode == 11) {
                            this.primaryIndex = (byte)7;
                        }
                        if (primaryCode == 8 || primaryCode == 9 || primaryCode == 10) {
                            this.primaryIndex = (byte)6;
                        }
                        if (primaryCode == 4 || primaryCode == 17) {
                            this.primaryIndex = (byte)9;
                        }
                    }

                    // ((termIndex+12)%3+1)%3 equals the primary term part, so the secondary code
                    // differs from the primary one only through its parity.
                    byte secondaryCode = (byte)((((STEM_PARITY[this.secondaryIndex]*3)+(((this.termIndex+12)%3+1)%3))+20)%24);
                    if (STEM_PARITY[this.secondaryIndex] != -1) {
                        if (secondaryCode == 5 || secondaryCode == 16) {
                            this.secondaryIndex = (byte)1;
                        }
                        if (secondaryCode == 6 || secondaryCode == 7 || secondaryCode == 23) {
                            this.secondaryIndex = (byte)2;
                        }
                        if (secondaryCode == 2 || secondaryCode == 3 || secondaryCode == 11) {
                            this.secondaryIndex = (byte)7;
                        }
                        if (secondaryCode == 8 || secondaryCode == 9 || secondaryCode == 10) {
                            this.secondaryIndex = (byte)6;
                        }
                        if (secondaryCode == 4 || secondaryCode == 17) {
                            this.secondaryIndex = (byte)9;
                        }
                    }
                }
            }
	}

	// wraps into 1.._mod
	private int wrapRange(int _n, int _mod){
            // Steps by whole periods and needs _mod > 0; with _mod 9, 12 gives 3, 0 gives 9 and
            // -10 gives 8.
            while( _n > _mod) {
                _n-=_mod;
            }
            while( _n < 1 ) {
                _n+=_mod;
            }
            return(_n);
	}

	// wraps into 0.._mod-1
	private int wrapZero(int _n, int _mod){
            // Needs _mod > 0; with 24, -1 becomes 23 and 24 becomes 0.
            while( _n >= _mod) {
                _n-=_mod;
            }
            while( _n < 0 ) {
                _n+=_mod;
            }
            return(_n);
	}

	public byte getBaseIndex(){
            return(this.baseIndex);
	}

	public byte getBaseOffset(byte _n){
            // _n must be 0..7 to index WEIGHTS; baseIndex 5 with _n 1 gives 5+5 = 10, wrapped to
            // 1.
            return((byte)wrapRange(this.baseIndex+WEIGHTS[_n], 9));
	}

	public byte getPrimaryIndex(){
            return(this.primaryIndex);
	}

	public byte getPrimaryOffset(byte _n){
            // A sign of -1 subtracts the weight: primaryIndex 3, sign -1 and _n 3 give 3-7 = -4,
            // wrapped to 5.
            return((byte)wrapRange(this.primaryIndex+(WEIGHTS[_n]*this.primarySign), 9));
	}

	public byte getSecondaryIndex(){
            return(this.secondaryIndex);
	}

	public byte getSecondaryOffset(byte _n){
            // Works like getPrimaryOffset but uses the secondary index and sign.
            return((byte)wrapRange(this.secondaryIndex+(WEIGHTS[_n]*this.secondarySign), 9));
	}
}
