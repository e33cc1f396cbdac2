/*
 * Builds the data for one hexagram made from an upper and a lower trigram, each given as a number
 * from 1 to 8. The constructor allocates fixed 8 by 8 tables of names and judgment texts and fills
 * them through initTexts. It then calls setTrigrams, which wraps both numbers in new Palace
 * objects and calls initPillars. initPillars derives a stem for each trigram, six branches, a
 * world line and its response line, a changed trigram, per-element branch counts and two flags.
 * getName reads the name tables by the two palace indexes, while getFate, getFiveElement and
 * getStemBranch compute their results from the current trigrams on every call.
 */
package cydavio.bazi;

public class Hexagram {
    /**
     * Current trigram pair. Only setTrigrams assigns these, and only after its 1-8 range check, so
     * a rejected call leaves the earlier pair in place. If the constructor's own call is rejected,
     * both stay null.
     */
    private Palace upperTrigram;
    private Palace lowerTrigram;
    /**
     * Name tables indexed [upper palace index][lower palace index], which is the order getName
     * uses to read them. initTexts writes every cell, and nothing else shown here changes them.
     */
    private String[][] namesTraditional;
    private String[][] namesSimplified;
    private String[][] namesEnglish;

    /**
     * Stems chosen in initPillars from each trigram's seat number. They are null until the first
     * pair is accepted.
     */
    private HeavenlyStem upperStem;
    private HeavenlyStem lowerStem;
    /**
     * Six branch slots. Slots 0-2 are chosen by the lower trigram's seat number and slots 3-5 by
     * the upper one. The array itself is created once, and each initPillars run overwrites its
     * entries.
     */
    private EarthlyBranch[] branches;
    /**
     * Index 0-5 chosen in initPillars from the line-difference pattern. It is -1 until a pair has
     * been processed.
     */
    private byte worldLine;
    /**
     * Set to (worldLine + 3) % 6 after each initPillars run, so it always sits three slots away
     * from worldLine and never equals it.
     */
    private byte responseLine;
    /**
     * A new Palace built in initPillars from a palace number. It is never one of the two trigram
     * objects themselves.
     */
    private Palace changedTrigram;
    /**
     * How many of the five element slots received no branch. Six branches always fill at least one
     * slot, so the value runs from 0 to 4.
     */
    private int emptyCount;
    /**
     * Five counters indexed by the value of EarthlyBranch.getElement(). After a complete
     * initPillars run their sum is 6, one per branch.
     */
    private int[] elementCounts;
    /**
     * Judgment texts in the same [upper][lower] layout as the name tables, one table per script or
     * language.
     */
    private String[][] judgmentsTraditional;
    private String[][] judgmentsSimplified;
    private String[][] judgmentsEnglish;
    /**
     * hasConjunct is set only by line pattern 5 and hasReverse only by pattern 2. initPillars
     * clears both first.
     */
    private boolean hasConjunct;
    private boolean hasReverse;

    /**
     * Callers must pass 1-8 for both arguments. The constructor discards the boolean from
     * setTrigrams, so other values leave upperTrigram and lowerTrigram null, and any later getter
     * that dereferences them throws NullPointerException.
     */
    public Hexagram(byte upper, byte lower) {
        namesTraditional   = new String[8][8];
        namesSimplified    = new String[8][8];
        namesEnglish       = new String[8][8];
        upperStem          = null;
        lowerStem          = null;
        // The branches array must exist before setTrigrams runs, because initPillars writes into
        // its slots rather than allocating a new array.
        branches           = new EarthlyBranch[6];
        worldLine          = -1;
        responseLine       = -1;
        changedTrigram     = null;
        emptyCount         = 0;
        elementCounts      = new int[5];
        judgmentsTraditional = new String[8][8];
        judgmentsSimplified  = new String[8][8];
        judgmentsEnglish     = new String[8][8];
        hasConjunct        = false;
        hasReverse         = false;

        // initTexts only writes into the tables allocated above, so it must come after them.
        // Because it runs in the constructor, getName always finds filled tables.
        initTexts();
        setTrigrams(upper, lower);
    }

    /**
     * Derives every per-pair field from upperTrigram and lowerTrigram, so both must be assigned
     * before it runs, as setTrigrams does. The order of steps matters. Branches are set first. The
     * world line comes next, and the response line needs it. The element tallies come last,
     * because they read all six branches.
     */
    private void initPillars() {
        byte[] bits;
        int   bitSum;

        // a new trigram pair starts from no counts and no flags
        emptyCount         = 0;
        elementCounts      = new int[5];
        hasConjunct        = false;
        hasReverse         = false;

        // Seat numbers 1-4 and 6-9 each have a case. Any other value matches none of them, which
        // leaves lowerStem and branch slots 0-2 as an earlier pair set them.
        switch (lowerTrigram.getSeatNumber()) {
        case 6:
            lowerStem           = new HeavenlyStem("甲");
            branches[0]         = new EarthlyBranch("子");
            branches[1]         = new EarthlyBranch("寅");
            branches[2]         = new EarthlyBranch("辰");
            break;

        // Seat 8 uses the same stem in both switches, as do seats 1, 9, 7, 3 and 4. Only seats 6
        // and 2 give the lower and upper positions different stems.
        case 8:
            lowerStem           = new HeavenlyStem("丙");
            branches[0]         = new EarthlyBranch("辰");
            branches[1]         = new EarthlyBranch("午");
            branches[2]         = new EarthlyBranch("申");
            break;

        case 1:
            lowerStem           = new HeavenlyStem("戊");
            branches[0]         = new EarthlyBranch("寅");
            branches[1]         = new EarthlyBranch("辰");
            branches[2]         = new EarthlyBranch("午");
            break;

        case 2:
            lowerStem           = new HeavenlyStem("乙");
            branches[0]         = new EarthlyBranch("未");
            branches[1]         = new EarthlyBranch("巳");
            branches[2]         = new EarthlyBranch("卯");
            break;

        case 9:
            lowerStem           = new HeavenlyStem("己");
            branches[0]         = new EarthlyBranch("卯");
            branches[1]         = new EarthlyBranch("丑");
            branches[2]         = new EarthlyBranch("亥");
            break;

        case 7:
            lowerStem           = new HeavenlyStem("丁");
            branches[0]         = new EarthlyBranch("巳");
            branches[1]         = new EarthlyBranch("卯");
            branches[2]         = new EarthlyBranch("丑");
            break;

        // Seat 3 gives slots 0-2 the same three branches as seat 6. The two cases differ only in
        // lowerStem.
        case 3:
            lowerStem           = new HeavenlyStem("庚");
            branches[0]         = new EarthlyBranch("子");
            branches[1]         = new EarthlyBranch("寅");
            branches[2]         = new EarthlyBranch("辰");
            break;

        case 4:
            lowerStem           = new HeavenlyStem("辛");
            branches[0]         = new EarthlyBranch("丑");
            branches[1]         = new EarthlyBranch("亥");
            branches[2]         = new EarthlyBranch("酉");
            break;
        }

        // The upper switch fills slots 3-5 from the same set of seat numbers. As in the lower
        // switch, an unlisted seat number leaves upperStem and those three slots unchanged.
        switch (upperTrigram.getSeatNumber()) {
        case 6:
            upperStem           = new HeavenlyStem("壬");
            branches[3]         = new EarthlyBranch("午");
            branches[4]         = new EarthlyBranch("申");
            branches[5]         = new EarthlyBranch("戌");
            break;

        case 8:
            upperStem           = new HeavenlyStem("丙");
            branches[3]         = new EarthlyBranch("戌");
            branches[4]         = new EarthlyBranch("子");
            branches[5]         = new EarthlyBranch("寅");
            break;

        case 1:
            upperStem           = new HeavenlyStem("戊");
            branches[3]         = new EarthlyBranch("申");
            branches[4]         = new EarthlyBranch("戌");
            branches[5]         = new EarthlyBranch("子");
            break;

        case 2:
            upperStem    = new HeavenlyStem("癸");
            branches[3]  = new EarthlyBranch("丑");
            branches[4]  = new EarthlyBranch("亥");
            branches[5]  = new EarthlyBranch("酉");
            break;

        case 9:
            upperStem    = new HeavenlyStem("己");
            branches[3]  = new EarthlyBranch("酉");
            branches[4]  = new EarthlyBranch("未");
            branches[5]  = new EarthlyBranch("巳");
            break;

        case 7:
            upperStem    = new HeavenlyStem("丁");
            branches[3]  = new EarthlyBranch("亥");
            branches[4]  = new EarthlyBranch("酉");
            branches[5]  = new EarthlyBranch("未");
            break;

        // Upper seat 3 repeats upper seat 6's branches for slots 3-5 and differs only in the stem,
        // mirroring the lower switch.
        case 3:
            upperStem    = new HeavenlyStem("庚");
            branches[3]  = new EarthlyBranch("午");
            branches[4]  = new EarthlyBranch("申");
            branches[5]  = new EarthlyBranch("戌");
            break;

        case 4:
            upperStem    = new HeavenlyStem("辛");
            branches[3]  = new EarthlyBranch("未");
            branches[4]  = new EarthlyBranch("巳");
            branches[5]  = new EarthlyBranch("卯");
            break;
        }

        // the line differences between both trigrams select the world line
        bits = upperTrigram.changedLines(lowerTrigram);
        // changedLines is called on the upper trigram with the lower one as its argument. The
        // weights 1, 2 and 4 make bits[0] the lowest binary digit, so with 0 or 1 entries the sum
        // runs from 0 to 7. Example: bits {1,1,0} sum to 3, which gives worldLine 1 and a copy of
        // the upper palace.
        bitSum = 1 * bits[0] + 2 * bits[1] + 4 * bits[2];
        // There is no default case. A sum outside 0-7 would leave worldLine and changedTrigram as
        // the previous pair left them.
        switch (bitSum) {
        // Identical trigrams give no differing lines. The world line goes to index 5, and the
        // response line then becomes (5 + 3) % 6 = 2.
        case 0:
            worldLine        = 5;
            changedTrigram   = new Palace(upperTrigram.getPalaceNumber());
            break;

        case 1:
            worldLine        = 0;
            changedTrigram   = new Palace(upperTrigram.getPalaceNumber());
            break;

        // This is the only pattern that builds changedTrigram from the lower trigram without
        // calling flipped().
        case 2:
            worldLine        = 2;
            changedTrigram   = new Palace(lowerTrigram.getPalaceNumber());
            hasReverse       = true;
            break;

        case 3:
            worldLine        = 1;
            changedTrigram   = new Palace(upperTrigram.getPalaceNumber());
            break;

        // sums 4, 5 and 6 take the opposite of the lower trigram as changedTrigram, while sums 0,
        // 1, 3 and 7 copy the upper one. Each case builds a new Palace from getPalaceNumber, so
        // changedTrigram is never the same object as either trigram.
        case 4:
            worldLine        = 4;
            changedTrigram   = new Palace(lowerTrigram.flipped().getPalaceNumber());
            break;

        // Sums 5 and 6 give the same worldLine and the same changedTrigram source. Only the flag
        // set in this case tells them apart afterwards.
        case 5:
            worldLine        = 3;
            changedTrigram   = new Palace(lowerTrigram.flipped().getPalaceNumber());
            hasConjunct      = true;
            break;

        case 6:
            worldLine        = 3;
            changedTrigram   = new Palace(lowerTrigram.flipped().getPalaceNumber());
            break;

        // Sums 2 and 7 both put the world line at index 2, but they build changedTrigram from
        // different trigrams.
        case 7:
            worldLine        = 2;
            changedTrigram   = new Palace(upperTrigram.getPalaceNumber());
            break;
        }

        // Examples: worldLine 0 gives response 3, and worldLine 4 gives (4 + 3) % 6 = 1. The value
        // always fits in a byte.
        responseLine   = (byte) ((worldLine + 3) % 6);

        // Each branch slot must be non-null, and getElement must return 0-4. Otherwise the index
        // into the five-slot array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            elementCounts[branches[i].getElement()]++;
        }

        // Example: elements 0, 0, 1, 2, 3, 3 leave only slot 4 at zero, so emptyCount becomes 1.
        // Six branches of one element would give 4.
        for (int i = 0; i < 5; i++) {
            if (elementCounts[i] == 0) {
                emptyCount++;
            }
        }
    }

    /**
     * Writes constant text into all six tables. Rows follow the upper trigram's palace index and
     * columns the lower's, to match getName. Nothing here reads trigram state, so every instance
     * ends up with identical tables.
     */
    private void initTexts() {
        // Every diagonal cell, [0][0] through [7][7], holds a single character. getName uses those
        // cells when both indexes are equal and joins them to a nature name with 為 or 为.
        namesTraditional[0][0]    = "坤";
        judgmentsTraditional[0][0]  =  "";
        // Each group of eight assignments fills one row, with lower indexes 0 to 7 in order. Row 0
        // therefore pairs upper index 0 with each lower index.
        namesTraditional[0][1]    = "復";
        namesTraditional[0][2]    = "師";
        namesTraditional[0][3]    = "臨";
        namesTraditional[0][4]    = "謙";
        // Off-diagonal names like this two-character one come last in getName's result, after both
        // nature names.
        namesTraditional[0][5]    = "明夷";
        namesTraditional[0][6]    = "升";
        namesTraditional[0][7]    = "泰";

        // Row 1 starts here. A cell missed in any row would stay null, and getName would then
        // produce the text "null" inside the name.
        namesTraditional[1][0]    = "豫";
        namesTraditional[1][1]    = "震";
        namesTraditional[1][2]    = "解";
        namesTraditional[1][3]    = "歸妹";
        namesTraditional[1][4]    = "小過";
        namesTraditional[1][5]    = "豐";
        namesTraditional[1][6]    = "恆";
        namesTraditional[1][7]    = "大壯";

        namesTraditional[2][0]    = "比";
        namesTraditional[2][1]    = "屯";
        namesTraditional[2][2]    = "坎";
        namesTraditional[2][3]    = "節";
        namesTraditional[2][4]    = "蹇";
        namesTraditional[2][5]    = "既濟";
        namesTraditional[2][6]    = "井";
        namesTraditional[2][7]    = "需";

        namesTraditional[3][0]    = "萃";
        namesTraditional[3][1]    = "隨";
        namesTraditional[3][2]    = "困";
        namesTraditional[3][3]    = "兌";
        namesTraditional[3][4]    = "咸";
        namesTraditional[3][5]    = "革";
        namesTraditional[3][6]    = "大過";
        namesTraditional[3][7]    = "夬";

        namesTraditional[4][0]    = "剝";
        namesTraditional[4][1]    = "頤";
        namesTraditional[4][2]    = "蒙";
        namesTraditional[4][3]    = "損";
        namesTraditional[4][4]    = "艮";
        namesTraditional[4][5]    = "賁";
        namesTraditional[4][6]    = "蠱";
        namesTraditional[4][7]    = "大畜";

        namesTraditional[5][0]    = "晉";
        namesTraditional[5][1]    = "噬嗑";
        namesTraditional[5][2]    = "未濟";
        namesTraditional[5][3]    = "睽";
        namesTraditional[5][4]    = "旅";
        namesTraditional[5][5]    = "離";
        namesTraditional[5][6]    = "鼎";
        namesTraditional[5][7]    = "大有";

        // Row 6 covers upper index 6. Its diagonal cell [6][6] holds a single character like the
        // other diagonal cells.
        namesTraditional[6][0]    = "觀";
        namesTraditional[6][1]    = "益";
        namesTraditional[6][2]    = "渙";
        namesTraditional[6][3]    = "中孚";
        namesTraditional[6][4]    = "漸";
        namesTraditional[6][5]    = "家人";
        namesTraditional[6][6]    = "巽";
        namesTraditional[6][7]    = "小畜";

        namesTraditional[7][0]    = "否";
        namesTraditional[7][1]    = "無妄";
        namesTraditional[7][2]    = "訟";
        namesTraditional[7][3]    = "履";
        namesTraditional[7][4]    = "遯";
        namesTraditional[7][5]    = "同人";
        namesTraditional[7][6]    = "姤";
        namesTraditional[7][7]    = "乾";

        // The simplified table repeats the traditional layout cell for cell. Cells whose
        // characters have no separate simplified form hold the same text in both tables, for
        // example [0][0].
        namesSimplified[0][0]    = "坤";
        namesSimplified[0][1]    = "复";
        namesSimplified[0][2]    = "师";
        namesSimplified[0][3]    = "临";
        namesSimplified[0][4]    = "谦";
        namesSimplified[0][5]    = "明夷";
        namesSimplified[0][6]    = "升";
        namesSimplified[0][7]    = "泰";

        namesSimplified[1][0]    = "豫";
        namesSimplified[1][1]    = "震";
        namesSimplified[1][2]    = "解";
        namesSimplified[1][3]    = "归妹";
        namesSimplified[1][4]    = "小过";
        namesSimplified[1][5]    = "丰";
        namesSimplified[1][6]    = "恒";
        namesSimplified[1][7]    = "大壮";

        namesSimplified[2][0]    = "比";
        namesSimplified[2][1]    = "屯";
        namesSimplified[2][2]    = "坎";
        namesSimplified[2][3]    = "节";
        namesSimplified[2][4]    = "蹇";
        namesSimplified[2][5]    = "既济";
        namesSimplified[2][6]    = "井";
        namesSimplified[2][7]    = "需";

        namesSimplified[3][0]    = "萃";
        namesSimplified[3][1]    = "随";
        namesSimplified[3][2]    = "困";
        namesSimplified[3][3]    = "兑";
        namesSimplified[3][4]    = "咸";
        namesSimplified[3][5]    = "革";
        namesSimplified[3][6]    = "大过";
        namesSimplified[3][7]    = "夬";

        namesSimplified[4][0]    = "剥";
        namesSimplified[4][1]    = "颐";
        namesSimplified[4][2]    = "蒙";
        namesSimplified[4][3]    = "损";
        namesSimplified[4][4]    = "艮";
        namesSimplified[4][5]    = "贲";
        namesSimplified[4][6]    = "蛊";
        namesSimplified[4][7]    = "大畜";

        namesSimplified[5][0]    = "晋";
        namesSimplified[5][1]    = "噬嗑";
        namesSimplified[5][2]    = "未济";
        namesSimplified[5][3]    = "睽";
        namesSimplified[5][4]    = "旅";
        namesSimplified[5][5]    = "离";
        namesSimplified[5][6]    = "鼎";
        namesSimplified[5][7]    = "大有";

        namesSimplified[6][0]    = "观";
        namesSimplified[6][1]    = "益";
        namesSimplified[6][2]    = "涣";
        namesSimplified[6][3]    = "中孚";
        namesSimplified[6][4]    = "渐";
        namesSimplified[6][5]    = "家人";
        namesSimplified[6][6]    = "巽";
        namesSimplified[6][7]    = "小畜";

        namesSimplified[7][0]    = "否";
        namesSimplified[7][1]    = "无妄";
        namesSimplified[7][2]    = "讼";
        namesSimplified[7][3]    = "履";
        namesSimplified[7][4]    = "遯";
        namesSimplified[7][5]    = "同人";
        namesSimplified[7][6]    = "姤";
        namesSimplified[7][7]    = "乾";

        // English names follow the same [upper][lower] layout, so [i][j] here names the same
        // pairing as [i][j] in the two Chinese tables.
        namesEnglish[0][0]    = "The Receptive";
        namesEnglish[0][1]    = "Return";
        namesEnglish[0][2]    = "The Army";
        namesEnglish[0][3]    = "Approach";
        namesEnglish[0][4]    = "Modesty";
        namesEnglish[0][5]    = "Darkening of Light";
        namesEnglish[0][6]    = "Pushing Upward";
        namesEnglish[0][7]    = "Peace";

        namesEnglish[1][0]    = "Enthusiasm";
        namesEnglish[1][1]    = "The Arousing";
        namesEnglish[1][2]    = "Deliverance";
        namesEnglish[1][3]    = "The Marrying Maiden";
        namesEnglish[1][4]    = "Preponderance of Small";
        namesEnglish[1][5]    = "Abundance";
        namesEnglish[1][6]    = "Duration";
        namesEnglish[1][7]    = "The Power of the Great";

        namesEnglish[2][0]    = "Holding Together";
        namesEnglish[2][1]    = "Difficulty at Beginning";
        namesEnglish[2][2]    = "The Abysmal";
        namesEnglish[2][3]    = "Limitation";
        namesEnglish[2][4]    = "Obstruction";
        namesEnglish[2][5]    = "After Completion";
        namesEnglish[2][6]    = "The Well";
        namesEnglish[2][7]    = "Waiting";

        namesEnglish[3][0]    = "Gathering Together";
        namesEnglish[3][1]    = "Following";
        namesEnglish[3][2]    = "Oppression";
        namesEnglish[3][3]    = "The Joyous, Lake";
        namesEnglish[3][4]    = "Influence";
        namesEnglish[3][5]    = "Revolution";
        namesEnglish[3][6]    = "Preponderance of Great";
        namesEnglish[3][7]    = "Break-through";

        namesEnglish[4][0]    = "Splitting Apart";
        namesEnglish[4][1]    = "The Corners of Mouth";
        namesEnglish[4][2]    = "Youthful Folly";
        namesEnglish[4][3]    = "Decrease";
        namesEnglish[4][4]    = "Keeping Still";
        namesEnglish[4][5]    = "Grace";
        namesEnglish[4][6]    = "Decay";
        namesEnglish[4][7]    = "Taming Power Great";

        namesEnglish[5][0]    = "Progress";
        namesEnglish[5][1]    = "Biting Through";
        namesEnglish[5][2]    = "Before Completion";
        namesEnglish[5][3]    = "Opposition";
        namesEnglish[5][4]    = "The Wanderer";
        namesEnglish[5][5]    = "The Clinging";
        namesEnglish[5][6]    = "The Caldron";
        namesEnglish[5][7]    = "Possession in Great";

        namesEnglish[6][0]    = "Contemplation";
        namesEnglish[6][1]    = "Increase";
        namesEnglish[6][2]    = "Dispersion";
        namesEnglish[6][3]    = "Inner Truth";
        namesEnglish[6][4]    = "Development";
        namesEnglish[6][5]    = "The Family";
        namesEnglish[6][6]    = "The Gentle";
        namesEnglish[6][7]    = "Taming Power Small";

        namesEnglish[7][0]    = "Standstill";
        namesEnglish[7][1]    = "Innocence";
        namesEnglish[7][2]    = "Conflict";
        namesEnglish[7][3]    = "Treading";
        namesEnglish[7][4]    = "Retreat";
        namesEnglish[7][5]    = "Fellowship with Men";
        namesEnglish[7][6]    = "Coming to Meet";
        namesEnglish[7][7]    = "The Creative";

        // Pieces joined with + here are compile-time constants, so each cell holds one string.
        // Spaces at the start of a piece stay in the text.
        judgmentsTraditional[0][0]    = "元，亨，利牝馬之貞。"
                + " 君子有攸往，先迷后得主，利西南得朋，東北喪朋。安貞，吉。";
        judgmentsTraditional[0][1]    = "亨。"
                + " 出入無疾，朋來無咎。"
                + " 反復其道，七日來復，利有攸往。";
        judgmentsTraditional[0][2]    = "貞，丈人，吉無咎。";
        judgmentsTraditional[0][3]    = "元，亨，利，貞。"
                + " 至于八月有凶。";
        judgmentsTraditional[0][4]    = "亨，君子有終。";
        judgmentsTraditional[0][5]    = "利艱貞。";
        judgmentsTraditional[0][6]    = "元亨，用見大人，勿恤，南征吉。";
        judgmentsTraditional[0][7]    = "小往大來，吉亨。";

        judgmentsTraditional[1][0]    = "利建侯行師。";
        judgmentsTraditional[1][1]    = "亨。震來虩虩，笑言啞啞。震驚百里，不喪匕鬯。";
        judgmentsTraditional[1][2]    = "利西南，無所往，其來復吉。有攸往，夙吉。";
        judgmentsTraditional[1][3]    = "征凶，無攸利。";
        judgmentsTraditional[1][4]    = "亨，利貞，可小事，不可大事。飛鳥遺之音，不宜上宜下，大吉。";
        judgmentsTraditional[1][5]    = "亨，王假之，勿憂，宜日中。";
        judgmentsTraditional[1][6]    = "亨，無咎，利貞，利有攸往。";
        judgmentsTraditional[1][7]    = "利貞。";

        // Some single literals contain spaces between sentences. These are part of the stored
        // text, not formatting of the source.
        judgmentsTraditional[2][0]    = "吉。 原筮元永貞，無咎。 不寧方來，后夫凶。";
        judgmentsTraditional[2][1]    = "元，亨，利，貞，勿用，有攸往，利建侯。";
        judgmentsTraditional[2][2]    = "習坎，有孚維心，亨，行有尚。";
        judgmentsTraditional[2][3]    = "亨。苦節不可貞。";
        judgmentsTraditional[2][4]    = "利西南，不利東北﹔利見大人，貞吉。";
        judgmentsTraditional[2][5]    = "亨，小利貞，初吉終亂。";
        judgmentsTraditional[2][6]    = "改邑不改井，無喪無得，往來井井。"
                + "汔至，亦未繘井，羸其瓶，凶。";
        judgmentsTraditional[2][7]    = "有孚，光亨，貞吉。 利涉大川。";

        judgmentsTraditional[3][0]    = "亨。 王假有廟，利見大人，亨，利貞。用大牲吉，利有攸往。";
        judgmentsTraditional[3][1]    = "元亨利貞，無咎。";
        judgmentsTraditional[3][2]    = "亨，貞，大人吉，無咎，有言不信。";
        judgmentsTraditional[3][3]    = "亨，利貞。";
        judgmentsTraditional[3][4]    = "亨，利貞，取女吉。";
        judgmentsTraditional[3][5]    = "己日乃孚，元亨利貞，悔亡。";
        judgmentsTraditional[3][6]    = "棟橈，利有攸往，亨。";
        judgmentsTraditional[3][7]    = "揚于王庭，孚號，有厲，告自邑，不利即戎，利有攸往。";

        judgmentsTraditional[4][0]    = "不利有攸往。";
        judgmentsTraditional[4][1]    = "貞吉。 觀頤，自求口實。";
        judgmentsTraditional[4][2]    = "亨。 匪我求童蒙，童蒙求我。 初筮告，再三瀆，瀆則不告。利貞。";
        judgmentsTraditional[4][3]    = "有孚，元吉，無咎，可貞，利有攸往。"
                + "曷之用，二簋可用享。";
        judgmentsTraditional[4][4]    = "艮其背，不獲其身，行其庭，不見其人，無咎。";
        judgmentsTraditional[4][5]    = "亨。 小利有所往。";
        judgmentsTraditional[4][6]    = "元亨，利涉大川。 先甲三日，后甲三日。";
        judgmentsTraditional[4][7]    = "利貞，不家食吉，利涉大川。";

        judgmentsTraditional[5][0]    = "康侯用錫馬蕃庶，晝日三接。";
        judgmentsTraditional[5][1]    = "亨。 利用獄。";
        judgmentsTraditional[5][2]    = "亨，小狐汔濟，濡其尾，無攸利。";
        judgmentsTraditional[5][3]    = "小事吉。";
        judgmentsTraditional[5][4]    = "小亨，旅貞吉。";
        judgmentsTraditional[5][5]    = "利貞，亨。 畜牝牛，吉。";
        judgmentsTraditional[5][6]    = "元吉，亨。";
        judgmentsTraditional[5][7]    = "元亨。";

        judgmentsTraditional[6][0]    = "盥而不荐，有孚顒若。";
        judgmentsTraditional[6][1]    = "利有攸往，利涉大川。";
        judgmentsTraditional[6][2]    = "亨。 王假有廟，利涉大川，利貞。";
        judgmentsTraditional[6][3]    = "豚魚吉，利涉大川，利貞。";
        judgmentsTraditional[6][4]    = "女歸吉，利貞。";
        judgmentsTraditional[6][5]    = "利女貞。";
        judgmentsTraditional[6][6]    = "小亨，利有攸往，利見大人。";
        judgmentsTraditional[6][7]    = "亨。 密雲不雨，自我西郊。";

        judgmentsTraditional[7][0]    = "否之匪人，不利君子貞，大往小來。";
        judgmentsTraditional[7][1]    = "元，亨，利，貞。 其匪正有眚，不利有攸往。";
        judgmentsTraditional[7][2]    = "有孚，窒。 惕中吉。 終凶。 利見大人，不利涉大川。";
        judgmentsTraditional[7][3]    = "履虎尾，不咥人，亨。";
        judgmentsTraditional[7][4]    = "亨，小利貞。";
        judgmentsTraditional[7][5]    = "同人于野，亨。 利涉大川，利君子貞。";
        judgmentsTraditional[7][6]    = "女壯，勿用取女。";
        judgmentsTraditional[7][7]    = "元，亨，利，貞。";

        // The simplified judgments mirror judgmentsTraditional in the same layout and split their
        // longer texts at the same points.
        judgmentsSimplified[0][0]    = "元，亨，利牝马之贞。"
                + " 君子有攸往，先迷后得主，利西南得朋，东北丧朋。安贞，吉。";
        judgmentsSimplified[0][1]    = "亨。"
                + " 出入无疾，朋来无咎。"
                + " 反复其道，七日来复，利有攸往。";
        judgmentsSimplified[0][2]    = "贞，丈人，吉无咎。";
        judgmentsSimplified[0][3]    = "元，亨，利，贞。"
                + " 至于八月有凶。";
        judgmentsSimplified[0][4]    = "亨，君子有终。";
        judgmentsSimplified[0][5]    = "利艰贞。";
        judgmentsSimplified[0][6]    = "元亨，用见大人，勿恤，南征吉。";
        judgmentsSimplified[0][7]    = "小往大来，吉亨。";

        judgmentsSimplified[1][0]    = "利建侯行师。";
        judgmentsSimplified[1][1]    = "亨。震来虩虩，笑言哑哑。震惊百里，不丧匕鬯。";
        judgmentsSimplified[1][2]    = "利西南，无所往，其来复吉。有攸往，夙吉。";
        judgmentsSimplified[1][3]    = "征凶，无攸利。";
        judgmentsSimplified[1][4]    = "亨，利贞，可小事，不可大事。飞鸟遗之音，不宜上宜下，大吉。";
        judgmentsSimplified[1][5]    = "亨，王假之，勿忧，宜日中。";
        judgmentsSimplified[1][6]    = "亨，无咎，利贞，利有攸往。";
        judgmentsSimplified[1][7]    = "利贞。";

        judgmentsSimplified[2][0]    = "吉。 原筮元永贞，无咎。 不宁方来，后夫凶。";
        judgmentsSimplified[2][1]    = "元，亨，利，贞，勿用，有攸往，利建侯。";
        judgmentsSimplified[2][2]    = "习坎，有孚维心，亨，行有尚。";
        judgmentsSimplified[2][3]    = "亨。苦节不可贞。";
        judgmentsSimplified[2][4]    = "利西南，不利东北﹔利见大人，贞吉。";
        judgmentsSimplified[2][5]    = "亨，小利贞，初吉终乱。";
        judgmentsSimplified[2][6]    = "改邑不改井，无丧无得，往来井井。"
                + "汔至，亦未繘井，羸其瓶，凶。";
        judgmentsSimplified[2][7]    = "有孚，光亨，贞吉。 利涉大川。";

        judgmentsSimplified[3][0]    = "亨。 王假有庙，利见大人，亨，利贞。用大牲吉，利有攸往。";
        judgmentsSimplified[3][1]    = "元亨利贞，无咎。";
        judgmentsSimplified[3][2]    = "亨，贞，大人吉，无咎，有言不信。";
        judgmentsSimplified[3][3]    = "亨，利贞。";
        judgmentsSimplified[3][4]    = "亨，利贞，取女吉。";
        judgmentsSimplified[3][5]    = "己日乃孚，元亨利贞，悔亡。";
        judgmentsSimplified[3][6]    = "栋桡，利有攸往，亨。";
        judgmentsSimplified[3][7]    = "扬于王庭，孚号，有厉，告自邑，不利即戎，利有攸往。";

        judgmentsSimplified[4][0]    = "不利有攸往。";
        judgmentsSimplified[4][1]    = "贞吉。 观颐，自求口实。";
        judgmentsSimplified[4][2]    = "亨。 匪我求童蒙，童蒙求我。 初筮告，再三渎，渎则不告。利贞。";
        judgmentsSimplified[4][3]    = "有孚，元吉，无咎，可贞，利有攸往。"
                + "曷之用，二簋可用享。";
        judgmentsSimplified[4][4]    = "艮其背，不获其身，行其庭，不见其人，无咎。";
        judgmentsSimplified[4][5]    = "亨。 小利有所往。";
        judgmentsSimplified[4][6]    = "元亨，利涉大川。 先甲三日，后甲三日。";
        judgmentsSimplified[4][7]    = "利贞，不家食吉，利涉大川。";

        judgmentsSimplified[5][0]    = "康侯用锡马蕃庶，昼日三接。";
        judgmentsSimplified[5][1]    = "亨。 利用狱。";
        judgmentsSimplified[5][2]    = "亨，小狐汔济，濡其尾，无攸利。";
        judgmentsSimplified[5][3]    = "小事吉。";
        judgmentsSimplified[5][4]    = "小亨，旅贞吉。";
        judgmentsSimplified[5][5]    = "利贞，亨。 畜牝牛，吉。";
        judgmentsSimplified[5][6]    = "元吉，亨。";
        judgmentsSimplified[5][7]    = "元亨。";

        judgmentsSimplified[6][0]    = "盥而不荐，有孚颙若。";
        judgmentsSimplified[6][1]    = "利有攸往，利涉大川。";
        judgmentsSimplified[6][2]    = "亨。 王假有庙，利涉大川，利贞。";
        judgmentsSimplified[6][3]    = "豚鱼吉，利涉大川，利贞。";
        judgmentsSimplified[6][4]    = "女归吉，利贞。";
        judgmentsSimplified[6][5]    = "利女贞。";
        judgmentsSimplified[6][6]    = "小亨，利有攸往，利见大人。";
        judgmentsSimplified[6][7]    = "亨。 密云不雨，自我西郊。";

        judgmentsSimplified[7][0]    = "否之匪人，不利君子贞，大往小来。";
        judgmentsSimplified[7][1]    = "元，亨，利，贞。 其匪正有眚，不利有攸往。";
        judgmentsSimplified[7][2]    = "有孚，窒。 惕中吉。 终凶。 利见大人，不利涉大川。";
        judgmentsSimplified[7][3]    = "履虎尾，不咥人，亨。";
        judgmentsSimplified[7][4]    = "亨，小利贞。";
        judgmentsSimplified[7][5]    = "同人于野，亨。 利涉大川，利君子贞。";
        judgmentsSimplified[7][6]    = "女壮，勿用取女。";
        judgmentsSimplified[7][7]    = "元，亨，利，贞。";

        // The English judgments use the same [upper][lower] layout. Long texts are split across
        // lines only for the source; each cell is still one string.
        judgmentsEnglish[0][0]    = "K'un (represents) what is great and"
                + " originating, penetrating, advantageous, correct and having the firmness"
                + " of a mare. When the superior man (here intended) has to make any movement,"
                + " if he take the initiative, he will go astray; if he follow, he will find his"
                + " (proper) lord. The advantageousness will be seen in his getting friends in the"
                + " south-west, and losing friends in the north-east. If he rest in correctness and"
                + " firmness, there will be good fortune.";
        judgmentsEnglish[0][1]    = "F? indicates that there will be free course and"
                + " progress (in what it denotes). (The subject of it) finds no one to distress"
                + " him in his exits and entrances; friends come to him, and no error is"
                + " committed . He will return and repeat his (proper) course. In seven days"
                + " comes his return. There will be advantage in whatever direction movement is made.";
        judgmentsEnglish[0][2]    = "Shi indicates how, in the case which it supposes,"
                + " with firmness and correctness, and (a leader of) age and experience, there will be"
                + " good fortune and no error.";
        judgmentsEnglish[0][3]    = "L\u00edn (indicates that under the conditions"
                + " supposed in it) there will be great progress and success, while it will be"
                + " advantageous to be firmly correct. In the eighth month there will be evil.";
        judgmentsEnglish[0][4]    = "The superior man, (being humble as it implies), will"
                + " have a (good) issue (to his undertakings).";
        judgmentsEnglish[0][5]    = "M\u00edng Y\u00ed indicates that (in the"
                + " circumstances which it denotes) it will be advantageous to realise the difficulty"
                + " (of the position), and maintain firm correctness.";
        judgmentsEnglish[0][6]    = "Sh\u0113ng indicates that (under its conditions)"
                + " there will be great progress and success. Seeking by (the qualities implied in it)"
                + " to meet with the great man, its subject need have no anxiety. Advance to the south"
                + " will be fortunate.";
        judgmentsEnglish[0][7]    = "In T\u00e0i (we see) the little gone and the great come."
                + " (It indicates that) there will be good fortune, with progress and success.";

        judgmentsEnglish[1][0]    = "Y\u00f9 indicates that, (in the state which it implies),"
                + " feudal princes may be set up, and the hosts put in motion, with advantage.";
        judgmentsEnglish[1][1]    = "Zh\u00e8n gives the intimation of ease and"
                + " development. When (the time of) movement (which it indicates) comes, (the subject"
                + " of The Judgment) will be found looking out with apprehension, and yet smiling and"
                + " talking cheerfully. When the movement (like a crash of thunder) terrifies all"
                + " within a hundred l?, he will be (like the sincere worshipper) who is not"
                + " (startled into) letting go his ladle and (cup of) sacrificial spirits.";
        judgmentsEnglish[1][2]    = "In (the state indicated by) Xi\u00e8 advantage"
                + " will be found in the south-west. If no (further) operations be called for, there"
                + " will be good fortune in coming back (to the old conditions). If some operations"
                + " be called for, there will be good fortune in the early conducting of them.";
        judgmentsEnglish[1][3]    = "Gu\u012b M\u00e8i indicates that (under the"
                + " conditions which it denotes) action will be evil, and in no wise advantageous.";
        judgmentsEnglish[1][4]    = "Hsiao Kwo indicates that (in the circumstances"
                + " which it implies) there will be progress and attainment. But it will be"
                + " advantageous to be firm and correct. (What the name denotes) may be done in small"
                + " affairs, but not in great affairs. (It is like) the notes that come down from a"
                + " bird on the wing;--to descend is better than to ascend. There will (in this way)"
                + " be great good fortune.";
        judgmentsEnglish[1][5]    = "F\u0113ng intimates progress and development. When"
                + " a king has reached the point (which the name denotes) there is no occasion to be"
                + " anxious (through fear of a change). Let him be as the sun at noon.";
        judgmentsEnglish[1][6]    = "H\u00e9ng indicates successful progress and no error (in"
                + " what it denotes). But the advantage will come from being firm and correct; and"
                + " movement in any direction whatever will be advantageous.";
        judgmentsEnglish[1][7]    = "Ta Chuang indicates that (under the conditions which it"
                + " symbolises) it will be advantageous to be firm and correct.";

        // Row 2 starts here. Like every row, it fills lower indexes 0 to 7 in order.
        judgmentsEnglish[2][0]    = "Bi indicates that (under the conditions which it"
                + " supposes) there is good fortune. But let (the principal party intended in it)"
                + " re-examine himself, (as if) by divination, whether his virtue be great,"
                + " unintermitting, and firm. If it be so, there will be no error. Those who have not"
                + " rest will then come to him; and with those who are (too) late in coming it will be"
                + " ill.";
        judgmentsEnglish[2][1]    = "Chun (indicates that in the case which it presupposes)"
                + " there will be great progress and success, and the advantage will come from being"
                + " correct and firm. (But) any movement in advance should not be (lightly)"
                + " undertaken. There will be advantage in appointing feudal princes.";
        judgmentsEnglish[2][2]    = "K\u01cen, here repeated, shows the possession of"
                + " sincerity, through which the mind is. penetrating. Action (in accordance with this)"
                + " will be of high value.";
        judgmentsEnglish[2][3]    = "Ji\u00e9 intimates that (under its conditions) there"
                + " will be progress and attainment. (But) if the regulations (which it prescribes) be"
                + " severe and difficult, they cannot be permanent.";
        judgmentsEnglish[2][4]    = "In (the state indicated by) Ji\u01cen advantage will"
                + " be found in the south-west, and the contrary in the north-east. It will be"
                + " advantageous (also) to meet with the great man. (In these circumstances), with"
                + " firmness and correctness, there will be good fortune.";
        judgmentsEnglish[2][5]    = "J\u00ec J\u00ec intimates progress and success in"
                + " small matters. There will be advantage in being firm and correct. There has been"
                + " good fortune in the beginning; there may be disorder in the end.";
        judgmentsEnglish[2][6]    = "(Looking at) J\u01d0ng, (we think of) how"
                + " (the site of) a town may be changed, while (the fashion of) its wells undergoes no"
                + " change. (The water of a well) never disappears and never receives (any great)"
                + " increase, and those who come and those who go can draw and enjoy the benefit. If"
                + " (the drawing) have nearly been accomplished, but, before the rope has quite reached"
                + " the water, the bucket is broken, this is evil.";
        judgmentsEnglish[2][7]    = "Hsu intimates that, with the sincerity which is"
                + " declared in it, there will be brilliant success. With firmness there will be good"
                + " fortune; and it will be advantageous to cross the great stream.";

        judgmentsEnglish[3][0]    = "In (the state denoted by) Cu\u00ec, the king will"
                + " repair to his ancestral temple. It will be advantageous (also) to meet with the"
                + " great man; and then there will be progress and success, though the advantage must"
                + " come through firm correctness. The use of great victims will conduce to good"
                + " fortune; and in whatever direction movement is made, it will be advantageous.";
        judgmentsEnglish[3][1]    = "Su\u00ed indicates that (under its conditions) there"
                + " will be great progress and success. But it will be advantageous to be firm and"
                + " correct. There will (then) be no error.";
        judgmentsEnglish[3][2]    = "In (the condition denoted by) K\u00f9n there may"
                + " (yet be) progress and success. For the firm and correct, the (really) great man,"
                + " there will be good fortune. He will fall into no error. If he make speeches, his"
                + " words cannot be made good.";
        judgmentsEnglish[3][3]    = "Du\u00ec intimates that (under its conditions) there"
                + " will be progress and attainment. (But) it will be advantageous to be firm and"
                + " correct.";
        judgmentsEnglish[3][4]    = "Xi\u00e1n indicates that, (on the fulfilment of the"
                + " conditions implied in it), there will be free course and success. Its advantageousness"
                + " will depend on the being firm and correct, (as) in marrying a young lady. There will"
                + " be good fortune.";
        judgmentsEnglish[3][5]    = "(What takes place as indicated by) Ko is believed in"
                + " only after it has been accomplished. There will be great progress and success."
                + " Advantage will come from being firm and correct. (In that case) occasion for"
                + " repentance will disappear.";
        judgmentsEnglish[3][6]    = "D\u00e0 Gu\u00f2 suggests to us a beam that is weak."
                + " There will be advantage in moving (under its conditions) in any direction"
                + " whatever; there will be success.";
        judgmentsEnglish[3][7]    = "Gu\u00e0i requires (in him who would fulfil its"
                + " meaning) the exhibition (of the culprit's guilt) in the royal court, and a sincere"
                + " and earnest appeal (for sympathy and support), with a consciousness of the peril"
                + " (involved in cutting off the criminal). He should (also) make announcement in his"
                + " own city, and show that it will not be well to have recourse at once to arms. (In"
                + " this way) there will be advantage in whatever he shall go forward to.";

        judgmentsEnglish[4][0]    = "Po indicates that (in the state which it symbolises) it"
                + " will not be advantageous to make a movement in any direction whatever.";
        judgmentsEnglish[4][1]    = "Y\u00ed indicates that with firm correctness there will"
                + " be good fortune (in what is denoted by it). We must look at what we are seeking to"
                + " nourish, and by the exercise of our thoughts seek for the proper aliment.";
        judgmentsEnglish[4][2]    = "Meng (indicates that in the case which it presupposes)"
                + " there will be progress and success. I do not (go and) seek the youthful and"
                + " inexperienced, but he comes and seeks me. When he shows (the sincerity that marks)"
                + " the first recourse to divination, I instruct him. If he apply a second and third"
                + " time, that is troublesome; and I do not instruct the troublesome. There will be"
                + " advantage in being firm and correct.";
        judgmentsEnglish[4][3]    = "In (what is denoted by) S\u01d4n, if there be sincerity"
                + " (in him who employs it), there will be great good fortune:--freedom from error;"
                + " firmness and correctness that can be maintained; and advantage in every movement"
                + " that shall be made. In what shall this (sincerity in the exercise of S\u01d4n) be"
                + " employed? (Even) in sacrifice two baskets of grain, (though there be nothing else),"
                + " may be presented.";
        judgmentsEnglish[4][4]    = "When one's resting is like that of the back, and he loses"
                + " all consciousness of self; when he walks in his courtyard, and does not see any"
                + " (of the persons) in it,--there will be no error.";
        judgmentsEnglish[4][5]    = "B\u00ec indicates that there should be free course (in"
                + " what it denotes). There will be little advantage (however) if it be allowed to advance"
                + " (and take the lead).";
        judgmentsEnglish[4][6]    = "G\u01d4 indicates great progress and success (to him who"
                + " deals properly with the condition represented by it). There will be advantage in"
                + " (efforts like that of) crossing the great stream. (He should weigh well, however, the"
                + " events of) three days before the turning point, and those (to be done) three days"
                + " after it.";
        judgmentsEnglish[4][7]    = "Under the conditions of D\u00e0 Ch\u00f9 it will be"
                + " advantageous to be firm and correct. (If its subject do not seek to) enjoy his revenues"
                + " in his own family (without taking service at court), there will be good fortune. It"
                + " will be advantageous for him to cross the great stream.";

        judgmentsEnglish[5][0]    = "In J\u00ecn we see a prince who secures the tranquillity"
                + " (of the people) presented on that account with numerous horses (by the king), and"
                + " three times in a day received at interviews.";
        judgmentsEnglish[5][1]    = "Sh\u00ec K\u00e8 indicates successful progress (in the"
                + " condition of things which it supposes). It will be advantageous to use legal"
                + " constraints.";
        judgmentsEnglish[5][2]    = "W\u00e8i J\u00ec intimates progress and success (in the"
                + " circumstances which it implies). (We see) a young fox that has nearly crossed"
                + " (the stream), when its tail gets immersed. There will be no advantage in any way.";
        judgmentsEnglish[5][3]    = "Ku\u00ed indicates that, (notwithstanding the condition"
                + " of things which it denotes), in small matters there will (still) be good success.";
        judgmentsEnglish[5][4]    = "L\u00fc intimates that (in the condition which it denotes)"
                + " there may be some little attainment and progress. If the stranger or traveller be"
                + " firm and correct as he ought to be, there will be good fortune.";
        judgmentsEnglish[5][5]    = "L\u00ed indicates that, (in regard to what it denotes),"
                + " it will be advantageous to be firm and correct, and that thus there will be free course"
                + " and success. Let (its subject) also nourish (a docility like that of) the cow, and there"
                + " will be good fortune.";
        judgmentsEnglish[5][6]    = "D\u01d0ng gives the intimation of great progress and"
                + " success.";
        judgmentsEnglish[5][7]    = "D\u00e0 Y\u01d2u indicates that, (under the"
                + " circumstances which it implies), there will be great progress and success.";

        judgmentsEnglish[6][0]    = "Gu\u0101n shows (how he whom it represents should be"
                + " like) the worshipper who has washed his hands, but not (yet) presented his"
                + " offerings;--with sincerity and an appearance of dignity (commanding reverent regard).";
        judgmentsEnglish[6][1]    = "Y\u00ec indicates that (in the state which it denotes)"
                + " there will be advantage in every movement which shall be undertaken, that it will be"
                + " advantageous (even) to cross the great stream.";
        judgmentsEnglish[6][2]    = "Hu\u00e0n intimates that (under its conditions) there"
                + " will be progress and success. The king goes to his ancestral temple; and it will be"
                + " advantageous to cross the great stream. It will be advantageous to be firm and correct.";
        judgmentsEnglish[6][3]    = "Zh\u014dng F\u00fa (moves even) pigs and fish, and leads"
                + " to good fortune. There will be advantage in crossing the great stream. There will be"
                + " advantage in being firm and correct.";
        judgmentsEnglish[6][4]    = "Chien suggests to us the marriage of a young lady, and"
                + " the good fortune (attending it). There will be advantage in being firm and correct.";
        judgmentsEnglish[6][5]    = "For (the realisation of what is taught in) Ji\u0101"
                + " R\u00e9n, (or for the regulation of the family), what is most advantageous is that the"
                + " wife be firm and correct.";
        judgmentsEnglish[6][6]    = "X\u00f9n intimates that (under the conditions which it"
                + " denotes) there will be some little attainment and progress. There will be advantage in"
                + " movement onward in whatever direction. It will be advantageous (also) to see the great man.";
        judgmentsEnglish[6][7]    = "Xiao Ch\u00f9 indicates that (under its conditions) there"
                + " will be progress and success. (We see) dense clouds, but no rain coming from our borders"
                + " in the west.";

        judgmentsEnglish[7][0]    = "In Pi there is the want of good understanding between the"
                + " (different classes of) men, and its indication is unfavourable to the firm and correct"
                + " course of the superior man. We see in it the great gone and the little come.";
        judgmentsEnglish[7][1]    = "W\u00fa W\u00e0ng indicates great progress and success,"
                + " while there will be advantage in being firm and correct. If (its subject and his action)"
                + " be not correct, he will fall into errors, and it will not be advantageous for him to move"
                + " in any direction.";
        judgmentsEnglish[7][2]    = "S\u00f2ng intimates how, though there is sincerity in"
                + " one's contention, he will yet meet with opposition and obstruction; but if he cherish an"
                + " apprehensive caution, there will be good fortune, while, if he must prosecute the contention"
                + " to the (bitter) end, there will be evil. It will be advantageous to see the great man; it"
                + " will not be advantageous to cross the great stream.";
        judgmentsEnglish[7][3]    = "(L\u01da suggests the idea of) one treading on the tail"
                + " of a tiger, which does not bite him. There will be progress and success.";
        judgmentsEnglish[7][4]    = "D\u00f9n indicates successful progress (in its"
                + " circumstances). To a small extent it will (still) be advantageous to be firm and"
                + " correct.";
        judgmentsEnglish[7][5]    = "T\u00f3ng R\u00e9n (or 'Union of men') appears here (as"
                + " we find it) in the (remote districts of the) country, indicating progress and"
                + " success. It will be advantageous to cross the great stream. It will be advantageous to"
                + " maintain the firm correctness of the superior man.";
        judgmentsEnglish[7][6]    = "G\u00f2u shows a female who is bold and strong. It will"
                + " not be good to marry (such) a female.";
        // Cell [7][7] is written last. Once initTexts returns, every cell of the six tables holds
        // a non-null string.
        judgmentsEnglish[7][7]    = "Qian (represents) what is great and originating,"
                + " penetrating, advantageous, correct and firm.";
    }

    /**
     * Recomputes the line-difference pattern from the trigrams instead of reading fields set by
     * initPillars, so it always follows the current pair. The eight sums map to 1, 8, 7, 4, 6, 3,
     * 2 and 9. Each number from 1 to 9 except 5 appears exactly once. Example: bits {1,0,1} sum to
     * 1 + 4 = 5 and return 3.
     */
    public byte getFate() {
        byte result = 1;
        // Same weighting as in initPillars: bits[0] counts 1, bits[1] counts 2 and bits[2] counts
        // 4.
        byte[] bits = upperTrigram.changedLines(lowerTrigram);
        switch (1 * bits[0] + 2 * bits[1] + 4 * bits[2]) {
        case 0:
            result = 1;
            break;

        case 1:
            result = 8;
            break;

        case 2:
            result = 7;
            break;

        case 3:
            result = 4;
            break;

        case 4:
            result = 6;
            break;

        case 5:
            result = 3;
            break;

        case 6:
            result = 2;
            break;

        case 7:
            result = 9;
            break;

        // Reached only when the weighted sum falls outside 0-7, which signals that result with -1.
        default:
            result = -1;
            break;
        }

        return result;
    }

    /**
     * Both palace indexes must be 0-7 to fit the 8 by 8 tables. Equal indexes give the table cell,
     * the joining character and the lower trigram's nature name. Unequal indexes give the upper
     * nature name, the lower nature name and then the table cell. Example: indexes 0 and 5 produce
     * both nature names followed by 明夷. The flag only switches the table and the joining
     * character.
     */
    public String getName(boolean simplified) {
        byte up = upperTrigram.getPalaceIndex();
        byte low = lowerTrigram.getPalaceIndex();
        String result = null;

        // When the indexes are equal, the upper and lower nature names are the same, so only the
        // lower one is used.
        if (up == low) {
            if (simplified) {
                result = namesSimplified[up][low] + "为" + lowerTrigram.getNatureName();
            } else {
                result = namesTraditional[up][low] + "為" + lowerTrigram.getNatureName();
            }
        } else {
            if (simplified) {
                result = upperTrigram.getNatureName() + lowerTrigram.getNatureName()
                        + namesSimplified[up][low];
            } else {
                result = upperTrigram.getNatureName() + lowerTrigram.getNatureName()
                        + namesTraditional[up][low];
            }
        }

        return result;
    }

    /**
     * Accepts only 1-8 for each argument. On rejection it returns false before touching any field,
     * so the previous pair and all derived state remain. On success it builds two new Palace
     * objects and calls initPillars, which needs both, before returning true. Example: (0, 3)
     * returns false and changes nothing.
     */
    public boolean setTrigrams(byte upper, byte lower) {
        boolean bSuccess = true;

        // The check covers both numbers before assigning either, so a half-valid pair never
        // replaces only one trigram.
        if ((upper < 1) || (upper > 8) || (lower < 1) || (lower > 8)) {
            bSuccess = false;
        } else {
            upperTrigram = new Palace(upper);
            lowerTrigram = new Palace(lower);
            initPillars();
        }

        return bSuccess;
    }

    /**
     * Reads the upper trigram alone, so changing only the lower trigram leaves this result
     * unchanged.
     */
    public byte getFiveElement() {
        return upperTrigram.getHeavenNumber();
    }

    /**
     * Turns the pair into one index, reshapes it in two steps, then splits it into a stem 0-9 and
     * a branch 0-11 for a new Pillar. The result depends only on the two palace numbers.
     */
    public Pillar getStemBranch() {
        byte stem;
        byte branch;
        // flattens the pair into 0-63 with the upper number as the low digit and the lower number
        // as the high digit, assuming getPalaceNumber returns 1-8. Upper 3 over lower 6 gives 2 + 5 * 8
        // = 42.
        int result = upperTrigram.getPalaceNumber() - 1 + (lowerTrigram.getPalaceNumber() - 1) * 8;

        // Indexes 0-31, which come from lower palace numbers 1-4, are mirrored so that 0 becomes
        // 31 and 31 becomes 0. Indexes 32-63 pass through unchanged. Example: upper 1 over lower 1
        // flattens to 0 and becomes 31.
        if (result < 32) {
            result = 31 - result;
        }

        // Subtracts by band. Values 14-31 drop by 1 to 13-30, values 32-45 drop by 2 to 30-43,
        // values 46-63 drop by 3 to 43-60, and 0-13 stay as they are. Continuing the examples, 31
        // becomes 30 and 42 becomes 40.
        if (result >= 14) {
            if (result < 32) {
                result--;
            } else if (result < 46) {
                result -= 2;
            } else {
                result -= 3;
            }
        }

        // With d = result % 10, digits 0-4 give the even stems 0, 2, 4, 6, 8. Digits 5-9 give 2d -
        // 9, the odd stems 1, 3, 5, 7, 9. Example: 40 has d 0 and gives stem 0, while 47 has d 7
        // and gives 14 - 9 = 5.
        stem = (byte) (result % 10 * 2 - result % 10 / 5 * 9);
        // result never exceeds 60, and % 60 maps 60 to 0 before the division, so the branch stays
        // within 0-11. Example: 40 gives 8. Upper 8 over lower 8 flattens to 63, drops to 60, and
        // yields branch 0 with stem 0.
        branch = (byte) (result % 60 / 5);

        return new Pillar(stem, branch);
    }
}
