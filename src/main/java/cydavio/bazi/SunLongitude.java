/*
 * Keeps one solar longitude in [0, 360) and splits the circle into equal sectors through
 * termIndex, which each public lookup method calls afresh with its own sector count. The sector
 * number then indexes fixed tables or feeds small formulas. 8 sectors choose a Palace, 24 give a
 * sitting/facing label, 72 and 120 give a Pillar for only some sectors, 64 give a Hexagram, and
 * 384 give a yes/no flag.
 */
package cydavio.bazi;

public class SunLongitude {
	private float longitude;

	public SunLongitude(float l) {
		// Input such as 370 or -10 is brought to 10 or 350 before it is stored.
		longitude = normalizeFloat(l, 360.0f);
	}

	/**
	 * Results lie in 0..360, 360 itself becoming 0.
	 */
	private float normalizeFloat(float v, float mod) {
		while( v >= mod) v-=mod;
		while( v < 0 ) v+=mod;
		return v;
	}

	private int normalizeInt(int v, int mod) {
		while( v >= mod) v-=mod;
		while( v < 0 ) v+=mod;
		// For mod 24, -1 gives 23 and 24 gives 0.
		return v;
	}

	// number of whole 360/r degree sectors covered; offset centres the sectors on their boundaries
	public int termIndex(int r, boolean offset){
		// With offset, longitude 100 and r 24 give divisor 15, v = 107.5 and n = 7. Longitude 355
		// gives v = 362.5 and n = 24, one past the last sector, so callers reduce the result with
		// % where this matters.
		float divisor = 360.0f / r;

		float v = longitude;
		if (offset) v += divisor/2.0f;

		int n = 0;
		while (v >= divisor) {
			v -= divisor;
			n++;
		}
		return n;
	}

	public Palace getTrigram(){
		// Adding 4 rotates the eight 45-degree sectors; longitude 0 and longitude 350 both give n
		// = 4 and Palace 3, since 350 with offset counts as sector 8.
		int n = (termIndex(8, true)+4)%8;
		byte[] ruledWindPalaces = {6, 7, 4, 5, 3, 8, 2, 1};

		return(new Palace(ruledWindPalaces[ n ]));
	}

	public String getSittingFacing(){
            String[] mountains = {"\u5b50", "\u7678", "\u4e11", "\u826e", "\u5bc5", "\u7532", "\u536f", "\u4e59", "\u8fb0", "\u5dfd", "\u5df3", "\u4e19", "\u5348", "\u4e01", "\u672a", "\u5764", "\u7533", "\u5e9a", "\u9149", "\u8f9b", "\u620c", "\u4e7e", "\u4ea5", "\u58ec"};
            // The first entry is the one opposite the facing sector and the second is the facing
            // sector itself, each reduced %24 so that a termIndex of 24 wraps to 0.
            String eb = "\u5750"+mountains[(termIndex(24, true)+12)%24]+"\u5411"+
                mountains[termIndex(24, true)%24];

            // With t = termIndex(24, true), the first test holds in the first 5 degrees of the
            // shifted sector and appends the previous pair; the second holds in the last 5 degrees
            // and appends the next pair. Longitude 100 gives t = 7 and 107.5 <= 110, so entries 18
            // and 6 are appended.
            if (longitude+15.0f/2.0f <= termIndex(24, true)*15.0f+5.0d) {
                    eb = eb+" \u517c"+mountains[(termIndex(24, true)+12-1)%24]+
                        mountains[normalizeInt(termIndex(24, true)-1, 24)];
            } else if (longitude+15.0f/2.0f >= 15.0f*(termIndex(24, true)+1)-5.0d) {
                    eb = eb+" \u517c"+mountains[(termIndex(24, true)+12+1)%24]+
                        mountains[(termIndex(24, true)+1)%24];
            }

            return(eb);
	}

	public Pillar getPillarFrom72(){
            Pillar pillarDetails = null;

            // Sectors are 5 degrees wide, and one in every six, where (t+3)%6 is 0, gets no
            // pillar, so null is returned. For t = 10, with u = 12: branch is 12/6 = 2, stem is
            // (12/6)%2 + (12%6)*2 = 0 plus 12/6/2*2 = 2, giving Pillar(2, 2).
            if ((termIndex(72, true)+3)%6!=0) {
                int b = (termIndex(72, true)+2)%72/6;
                int s = (normalizeInt(termIndex(72, true)+2,72)/6)%2+(normalizeInt(termIndex(72, true)+2,72)%6)*2;
                s = (s+(normalizeInt(termIndex(72, true)+2,72)/6/2*2))%10;
                pillarDetails = new Pillar(s, b);
            }
            return(pillarDetails);
	}

	public Pillar getPillarFrom120(){
            Pillar pillarDetails = null;

            byte[] stemComponent = {2, 6};
            // Only sectors where (t+1)%5 is 0 or 2 yield a pillar; the others return null. For t =
            // 11, 12%5 = 2 picks stemComponent[1] = 6, so the stem is 6 + (12/10)%2 = 7 and the
            // branch is 12/10 = 1, giving Pillar(7, 1).
            if ((termIndex(120, true)+1)%5==0 || (termIndex(120, true)+1)%5==2) {
                int b = (termIndex(120, true)+1)%120/10;
                int s = stemComponent[((termIndex(120, true)+1)%5)/2]+((termIndex(120, true)+1)/10)%2;
                pillarDetails = new Pillar(s, b);
            }
            return(pillarDetails);
	}

	public Hexagram getPosition(){
            byte bottomTri;
            byte topTri;
            // Without offset the sectors are 5.625 degrees wide. The upper half counts trigrams
            // upward (t 40 gives top 6, bottom 1), and the lower half counts them downward (t 10
            // gives top 3, bottom 6).
            if (termIndex(64, false)>=32) {
                topTri = (byte)(termIndex(64, false)/8+1);
                bottomTri = (byte)(termIndex(64, false)%8+1);
            } else {
                topTri = (byte)((3-termIndex(64, false)/8)+1);
                bottomTri = (byte)((7-termIndex(64, false)%8)+1);
            }

            return(new Hexagram(bottomTri, topTri));
	}

	public boolean hasFlag(){
            // Uses 384 sectors of 0.9375 degrees, six to each of 64 groups.
            int flagAtPosition = termIndex(384, false);
            byte[][] flagList = {{1, 4}, {2, 5}, {3, 6}, {1, 2, 4, 5}, {2, 3, 5, 6}};
            byte[] forceFlags = new byte[64];
            forceFlags[0] = 1;
            forceFlags[1] = 4;
            forceFlags[2] = 2;
            forceFlags[5] = 2;
            forceFlags[6] = 2;
            forceFlags[7] = 3;
            forceFlags[8] = 4;
            forceFlags[9] = 1;
            forceFlags[11] = 2;
            forceFlags[12] = 2;
            forceFlags[14] = 3;
            forceFlags[15] = 2;
            forceFlags[16] = 2;
            forceFlags[18] = 1;
            forceFlags[19] = 4;
            forceFlags[20] = 2;
            forceFlags[21] = 3;
            forceFlags[23] = 2;
            forceFlags[25] = 3;
            forceFlags[26] = 4;
            forceFlags[27] = 1;
            forceFlags[28] = 4;
            forceFlags[29] = 2;
            forceFlags[30] = 2;
            forceFlags[32] = 1;
            forceFlags[33] = 4;
            forceFlags[34] = 2;
            forceFlags[37] = 2;
            forceFlags[38] = 2;
            forceFlags[39] = 3;
            forceFlags[40] = 4;
            forceFlags[41] = 1;
            forceFlags[43] = 2;
            forceFlags[44] = 2;
            forceFlags[46] = 3;
            forceFlags[47] = 2;
            forceFlags[48] = 2;
            forceFlags[50] = 1;
            forceFlags[51] = 4;
            forceFlags[52] = 2;
            forceFlags[53] = 3;
            forceFlags[55] = 2;
            forceFlags[57] = 3;
            forceFlags[58] = 4;
            forceFlags[59] = 1;
            forceFlags[60] = 4;
            forceFlags[61] = 2;
            forceFlags[62] = 2;

            boolean isFlag = false;
            // Each group of six sectors reads one forceFlags entry (unset entries are 0), which
            // selects a row of flagList; the flag is set when the sector's 1-based place in its
            // group appears in that row. Position 50: 50/6 = 8, forceFlags gives 4, the row is {2,
            // 3, 5, 6} and the place is 3, so true. Position 100: the row is {3, 6} and the place
            // is 5, so false.
            for (int i = 0; i < flagList[forceFlags[flagAtPosition/6]].length; i++) {
		if (flagList[forceFlags[flagAtPosition/6]][i]==(flagAtPosition%6+1)) isFlag = true;
            }
            return(isFlag);
	}
}
