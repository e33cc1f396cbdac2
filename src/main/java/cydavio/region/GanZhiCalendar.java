/*
 * Computes, for one moment, the sexagenary cycle indices of the year, month, day and two-hour
 * period, plus star numbers 1 to 9. The constructor fixes an epoch and calls compute once, so the
 * getters afterwards only read fields. compute first fills mSolarTerms with 24 instants for the
 * year via SolarTermFinder and JulianDay. Year and month indices change at even-numbered terms,
 * while day and hour indices count whole days and two-hour blocks from the epoch, optionally
 * shifted by a solar-time correction. computeHourStar and computeDayStar then combine those
 * indices with where the moment falls among the terms.
 */
package cydavio.region;

import cydavio.astro.JulianDay;
import cydavio.astro.SolarTermFinder;
import cydavio.astro.SolarTimeCorrection;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class GanZhiCalendar 
{
	/**
	 * Added to the finder's result to give an absolute Julian day; 2451545 is the Julian day of
	 * the J2000 epoch.
	 */
	private static int julianDayBase = 2451545;
	/**
	 * Multiplied by the years since 2000 as a first estimate of each term; for 2024 that is about
	 * 8765.8 days.
	 */
	private static double tropicalYear = 365.24218865740744d; 
	/**
	 * Subtracted from the term index, so term i targets (i - 5) * 15: index 2 gives -45, index 11
	 * gives 90 and index 23 gives 270.
	 */
	private static int longitudeHourOffset = 5;
	private static int unitScale = 1;
	
	private int mYearGanZhi = -1;
	private int mMonthGanZhi = -1; 
	private int mDayGanZhi = -1; 
	private int mHourGanZhi = -1; 
	private int mCurrentSolarTermIdx = -1;	
	private int mYearXing = 0;
	private int mMonthXing = 0;
	private int mTimeXing = 0;
	private int mDayXing = 0;
	
	// birth year
	private byte mbBirthYear[] = new byte[2];

	protected static String[] mSTrigrams = { "坎", "坤", "震", "巽", "", "乾", "兌", "艮", "離" };
	/**
	 * Cycle position n is named by mTianGan[n % 10] + mDiZhi[n % 12]; position 0 is 甲子.
	 */
	private static String[] mTianGan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
	private static String[] mDiZhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

	private Date[] mSolarTerms = new Date[24];
	private Date mGanZhiEpoch = new Date();
	
	public GanZhiCalendar(Calendar calendar, boolean trueSolarTime)
	{
		initEpoch();
		// The offset starts at 0; only the true-solar-time correction adds to it.
		compute(calendar, 0, calendar.getTimeZone().getID(), trueSolarTime);
	}

	private int modulo(int a, int b)
	{
		// Reduces a into 0..b-1 by repeated steps, negatives included, e.g. modulo(-3, 60) = 57; b
		// must be positive.
		int n = a;
		while (n >= b) n = n - b;
		while (n < 0) n = n + b;
		return n;
	}

	// 计算该年 24 个节气的时刻
	private void computeSolarTerms(int year)
	{
		int i = 0;
		
		double noonUtc = ((double)(year - 2000)) * tropicalYear;
		double alpha, jdeo;		
		SolarTermFinder sunpos = new SolarTermFinder();	
		JulianDay jdp = new JulianDay();
		
		TimeZone utcTZ = TimeZone.getTimeZone("Europe/London");
		Calendar eUTC = Calendar.getInstance();
		eUTC.setTimeZone(utcTZ);
		
		for (i = 0; i < 24; ++i) 
		{
			// First guess spaced 15.2 days apart, about a year divided by 24; i = 0 starts 76 days
			// before noonUtc.
			alpha = noonUtc + (double)(i - longitudeHourOffset) * 15.2;
			jdeo = (double) (sunpos.findSolarTerm(alpha, (i - longitudeHourOffset) * 15));		
			// The finder's result is taken as days counted from julianDayBase.
			jdp.setJulianDay(jdeo + julianDayBase, unitScale);
			mSolarTerms[i] = new Date();
			eUTC.setTime(jdp.toDate());
			mSolarTerms[i] = eUTC.getTime();
		}			
	}	
	
	private void computeDayStar(long ms)
	{
		Date mTime = new Date();
		mTime.setTime(ms);
		// Both are branch indices, 0 to 11.
		int d = mDayGanZhi % 12, h = mHourGanZhi % 12;
		
		// 夏半年
		if (mTime.getTime() >= mSolarTerms[11].getTime() && 
			mTime.getTime() <  mSolarTerms[23].getTime())
		{
			if (mTime.getTime() >= mSolarTerms[11].getTime() && 
				mTime.getTime() <  mSolarTerms[23].getTime())
			{
				// In this half the star counts backward by the hour branch from 9, 3 or 6, chosen
				// by d % 3; d = 3 and h = 2 give moduloOneBased(7, 9) = 7.
				if (d % 3 == 0) mDayXing =  moduloOneBased(9-h, 9);
				if (d % 3 == 2) mDayXing =  moduloOneBased(3-h, 9);
				if (d % 3 == 1) mDayXing =  moduloOneBased(6-h, 9);
			}		
		}	
		// 冬半年
		else
		{
			// In this half the star counts forward instead; d = 0 and h = 10 give
			// moduloOneBased(11, 9) = 2.
			if (d % 3 == 0) mDayXing =  moduloOneBased(h+1, 9);
			if (d % 3 == 2) mDayXing =  moduloOneBased(h+7, 9);
			if (d % 3 == 1) mDayXing =  moduloOneBased(h+4, 9);
		}
	}
	
	private void computeHourStar(long ms, long offsetMs)
	{	int nChiDong = 0;
		Date mTime = new Date();
		mTime.setTime(ms + offsetMs);
		Calendar mdc = Calendar.getInstance();
		mdc.setTime(mTime);		
		Calendar st = Calendar.getInstance();
		TimeZone utcTZ = TimeZone.getTimeZone("Europe/London");
		st.setTime(mTime);
		st.setTimeZone(utcTZ);			
	
		// 按所在节气区间确定起始宫位，节气当天算下一区间
		Calendar nstc = Calendar.getInstance();
		// Picks one of seven ranges bounded by terms 3, 7, 11, 15, 19 and 23; a moment before term
		// 7 but on the same month and day as term 7 gets 3 rather than 2.
		if (mTime.getTime() < mSolarTerms[3].getTime())
		{
			nstc.setTime(mSolarTerms[3]);
			if (nstc.get(Calendar.MONTH) == mdc.get(Calendar.MONTH) && 
				nstc.get(Calendar.DAY_OF_MONTH) == mdc.get(Calendar.DAY_OF_MONTH))
				nChiDong = 2;
			else
				nChiDong = 1;
		}		
		else if (mTime.getTime() >= mSolarTerms[3].getTime() && mTime.getTime() < mSolarTerms[7].getTime())
		{
			nstc.setTime(mSolarTerms[7]);
			if (nstc.get(Calendar.MONTH) == mdc.get(Calendar.MONTH) && 
				nstc.get(Calendar.DAY_OF_MONTH) == mdc.get(Calendar.DAY_OF_MONTH))
				nChiDong = 3;
			else
				nChiDong = 2;			
		}
		else if (mTime.getTime() >= mSolarTerms[7].getTime() && mTime.getTime() < mSolarTerms[11].getTime())
		{
			nstc.setTime(mSolarTerms[11]);
			if (nstc.get(Calendar.MONTH) == mdc.get(Calendar.MONTH) && 
				nstc.get(Calendar.DAY_OF_MONTH) == mdc.get(Calendar.DAY_OF_MONTH))
				nChiDong = 4;
			else
				nChiDong = 3;			
		}
		else if (mTime.getTime() >= mSolarTerms[11].getTime() && mTime.getTime() < mSolarTerms[15].getTime())
		{
			nstc.setTime(mSolarTerms[15]);
			if (nstc.get(Calendar.MONTH) == mdc.get(Calendar.MONTH) && 
				nstc.get(Calendar.DAY_OF_MONTH) == mdc.get(Calendar.DAY_OF_MONTH))
				nChiDong = 5;
			else
				nChiDong = 4;			
		}
		else if (mTime.getTime() >= mSolarTerms[15].getTime() && mTime.getTime() < mSolarTerms[19].getTime())
		{
			nstc.setTime(mSolarTerms[19]);
			if (nstc.get(Calendar.MONTH) == mdc.get(Calendar.MONTH) && 
				nstc.get(Calendar.DAY_OF_MONTH) == mdc.get(Calendar.DAY_OF_MONTH))
				nChiDong = 6;
			else
				nChiDong = 5;				
		}
		else if (mTime.getTime() >= mSolarTerms[19].getTime() && mTime.getTime() < mSolarTerms[23].getTime())
		{
			nstc.setTime(mSolarTerms[23]);
			if (nstc.get(Calendar.MONTH) == mdc.get(Calendar.MONTH) && 
				nstc.get(Calendar.DAY_OF_MONTH) == mdc.get(Calendar.DAY_OF_MONTH))
				nChiDong = 7;
			else
				nChiDong = 6;			
		}
		else if (mTime.getTime() >= mSolarTerms[23].getTime())
		{
			nChiDong = 7;
		}
		
		// Cases 1 to 3 and 7 count forward from the day index, and cases 4 to 6 count backward;
		// with mDayGanZhi 10, case 1 gives 11 → 2 and case 4 gives 53 → 8.
		if (nChiDong == 1)// 甲子日, 主宫, 一白
		{
			mTimeXing =  moduloOneBased(mDayGanZhi+1, 9);
		}
		else if (nChiDong == 2)// 甲子日, 主宫, 七赤
		{
			mTimeXing = moduloOneBased(mDayGanZhi+7, 9);
		}
		else if (nChiDong == 3)// 甲子日, 主宫, 四碧
		{
			mTimeXing = moduloOneBased(mDayGanZhi+4, 9);
		}		
		else if (nChiDong == 4)// 甲子日, 主宫, 四碧
		{
			mTimeXing = moduloOneBased(60-(mDayGanZhi+1)+4, 9);
		}			
		else if (nChiDong == 5)// 甲子日, 主宫, 七赤
		{
			mTimeXing =moduloOneBased(60-(mDayGanZhi+1)+7, 9);
		}		
		else if (nChiDong == 6)// 甲子日, 主宫, 一白
		{
			mTimeXing =  moduloOneBased(60-(mDayGanZhi+1)+1, 9);			
		}	
		else if (nChiDong == 7)// 甲子日, 主宫, 一白
		{
			mTimeXing =  moduloOneBased(mDayGanZhi+1, 9);			
		}			
	}
	
	private void compute(
			Calendar calendar, long timezoneOffsetMs, String timezoneID, boolean trueSolarTime
		)
	{			
		int i = 0;
		int nSolarTermIdx = 1;
		
		Date mTime = calendar.getTime();	
		Calendar ctzc = Calendar.getInstance();
		ctzc.set(
				calendar.get(Calendar.YEAR), 
				calendar.get(Calendar.MONTH), 
				calendar.get(Calendar.DAY_OF_MONTH), 
				calendar.get(Calendar.HOUR_OF_DAY), 
				calendar.get(Calendar.MINUTE));
		ctzc.setTimeZone(TimeZone.getTimeZone(timezoneID));
		
		// This instant is the one compared against the solar terms.
		Date mTimeUtc = ctzc.getTime();
		Calendar st = Calendar.getInstance();
		TimeZone utcTZ = TimeZone.getTimeZone("Europe/London");
		st.setTime(mTimeUtc);
		st.setTimeZone(utcTZ);
		// London time equals UTC in winter, when the year boundary falls, so this is the UTC year.
		int year = st.get(Calendar.YEAR); 
		computeSolarTerms(year);
		// Before term 2 the moment belongs to the previous cycle year: for 2024 the index is 39
		// before it and 40 (甲辰) after.
		if (mTimeUtc.getTime() < mSolarTerms[2].getTime())
		{
			mYearGanZhi = modulo(year - 1 - (1984), 60);	

			// Counts down from 2044: for 2024 after term 2, moduloOneBased(21, 9) = 3.
			mYearXing = moduloOneBased(2044 - year + 2, 9);	

			// Like the lines above, both numbers are computed for year - 1 before term 2.
			mbBirthYear[0] = (byte) moduloOneBased(1982-year+1, 9);
			mbBirthYear[1] = (byte) moduloOneBased(year-(1985) -1, 9);	
		}
		else
		{		
			mYearGanZhi = modulo(year - (1984), 60);	

			mYearXing = moduloOneBased(2044 - year + 1, 9);		

			mbBirthYear[0] = (byte) moduloOneBased(1982-year, 9);
			mbBirthYear[1] = (byte) moduloOneBased(year-(1985), 9);				
		}
		
		// 月干支与月星
		for (i = 0; i < 24; i = i + 2)
		{
			// The first even term still ahead fixes the month: between terms 2 and 4 of 2024, i =
			// 4 gives 40 * 12 + 2 = 482, which is 2 (丙寅) mod 60.
			if (mTimeUtc.getTime() < mSolarTerms[i].getTime())
			{
				mMonthGanZhi = modulo(((year - 1984) * 12 + i / 2), 60);
				mMonthXing = moduloOneBased(((2044 - year) * 12) - i / 2 + 1, 9);
				break;
			}
		}
		if (mTimeUtc.getTime() >= mSolarTerms[22].getTime())
		{
			// After term 22 no even term is ahead, so i / 2 is taken as 12: for 2024 that gives
			// 492 mod 60 = 12 (丙子).
			mMonthGanZhi = modulo(((year - 1984) * 12 + 12), 60);
			mMonthXing = moduloOneBased(((2044 - year) * 12) - 12 + 1, 9);			
		}
		
		// 计算节
		for (i = 1; i < 24; i = i + 2)
		{		
			// nSolarTermIdx drops by one for each odd term passed: before term 1 it is 1, before
			// term 3 it is 0, and before term 5 it is modulo(-1, 12) = 11.
			if (mTimeUtc.getTime() < mSolarTerms[i].getTime()) 
			{
				mCurrentSolarTermIdx = modulo(nSolarTermIdx, 12);
				break;
			}
			nSolarTermIdx--;
		}	
		if (mTimeUtc.getTime() >= mSolarTerms[23].getTime())
		{
			mCurrentSolarTermIdx = 1; 
		}
		
		// 按时区修正日、时的起算偏移
		if (trueSolarTime)
		{
			double lv_d = 0.0d;
			double R;
			SolarTimeCorrection sc = new SolarTimeCorrection();
			JulianDay jdtm = new JulianDay();
			// Fractional day of the month from the local fields, converted to a Julian day for the
			// correction.
			lv_d = calendar.get(Calendar.DAY_OF_MONTH) + 
				   (double)(calendar.get(Calendar.HOUR_OF_DAY)) / 24.0d + 
				   (double)(calendar.get(Calendar.MINUTE)) / 60.0d / 24.0d +
				   (double)(calendar.get(Calendar.SECOND)) / 3600.0d / 24.0d;
			R = sc.getOffsetDays(jdtm.toJulianDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, lv_d), timezoneID);
			// Days to milliseconds: an offset of 0.01 days becomes 864000 ms.
			R = R * 24.0d * 60.0d * 60.0d * 1000.0d;
			R = Math.round(R);
			timezoneOffsetMs += R;
		}		
		
		// Whole days since the epoch modulo 60, and below, two-hour blocks likewise; 1.5 days
		// after the epoch gives day 1 and block 18. The star calls that follow read these indices,
		// so they must come after.
		mDayGanZhi = modulo((int)Math.floor((mTime.getTime() - mGanZhiEpoch.getTime() 
							+ timezoneOffsetMs) / 1000.0d / 3600.0d / 24.0d), 60);
		mHourGanZhi = modulo((int)Math.floor((mTime.getTime() - mGanZhiEpoch.getTime()
							+ timezoneOffsetMs) / 1000.0d / 3600.0d / 2.0d), 60);

		// Time Gua
		computeHourStar(mTime.getTime(), timezoneOffsetMs);
		
		// Day Gua
		computeDayStar(mTime.getTime());
	}
	
	private int moduloOneBased(int a, int b)
	{
		// Reduces into 1..b instead of 0..b-1: moduloOneBased(18, 9) = 9 and moduloOneBased(0, 9)
		// = 9.
		int n = a;
		while (n > b) n = n - b;
		while (n <= 0) n = n + b;
		return n;
	}
	
	private void initEpoch()
	{
		// Starting at 23:00 makes every counted day, and the first two-hour block of each day,
		// begin at 23:00 local time.
		Calendar epoch = Calendar.getInstance();
		// 日干支序号 0（甲子）的起点
		epoch.set(1984, 0, 30, 23, 0, 0);
		mGanZhiEpoch = epoch.getTime();		
	}
	
	public int getYearPillar()
	{
		return this.mYearGanZhi;
	}
	
	public String getYearGanZhi()
	{
		// For index 40, 40 % 10 = 0 and 40 % 12 = 4 give 甲辰.
		return mTianGan[this.mYearGanZhi % 10] + mDiZhi[this.mYearGanZhi % 12];
	}
	
	public String getMonthGanZhi()
	{
		return mTianGan[this.mMonthGanZhi % 10] + mDiZhi[this.mMonthGanZhi % 12];
	}
	
	public int getYearStar()
	{
		return this.mYearXing;
	}
}
