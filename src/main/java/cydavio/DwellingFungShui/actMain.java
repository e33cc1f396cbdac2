/*
 * Drives the main screen of a compass app: it builds the views, reads three motion sensors and
 * turns the resulting heading into text about trigram, sitting and facing, pillars and hexagram.
 * It also computes a sun-shadow bearing from coordinates, time zone and a minute offset. onCreate
 * must run setContentView, set context, run initMainViews (which fills the period start dates
 * first) and then initCompassViews and initSensors in that order, because each step reads what the
 * previous one set. onResume and onPause pair sensor registration, the wake lock and the
 * compassLocked and skipRefresh flags. Separate listener and runnable classes receive this
 * activity and act on its package-visible fields.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cydavio.bazi.Hexagram;
import cydavio.bazi.Palace;
import cydavio.bazi.SunLongitude;
import cydavio.myDrawer.WrapSlidingDrawer;
import cydavio.myWheel.ArrayWheelAdapter;
import cydavio.myWheel.WheelView;
import cydavio.solar.SolarTimeCalculator;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.slidingmenu.tools.AdManager;
import net.slidingmenu.tools.os.OffersManager;
import net.slidingmenu.tools.st.SpotManager;

/**
 * Most fields are package-visible so the helper listener and runnable classes built with this
 * activity can read and change them directly.
 */
public class actMain extends Activity {
	
	private SensorManager sensorManager;
	private Sensor orientationSensor;
	private Sensor accelerometerSensor;
	private Sensor magneticSensor;
	float dialBearing;
	float heading;
	float azimuth;            //磁針方位角
	float tiltX;
	float tiltY;
	float shadowTiltX;
	float shadowTiltY;
	AccelerateInterpolator interpolator;
	
	/**
	 * Set to true by initMainViews and onPause; onResume sets it to false only when the first face
	 * (llMainOne) is visible.
	 */
	boolean compassLocked;
	private WrapSlidingDrawer slidingDrawer;//滑动抽屉
	LinearLayout drawerHandleLayout;
	ImageView helpTapImage;
	ImageView helpSlideImage;
	ImageView helpZoomImage;
	private ImageView helpCloseImage;
	ImageView noMoreDisplayImage;
	private TextView coordinateText;//界面:座標
	private TextView utcText;//界面:UTC
	TextView timeText;//界面:現在時間
	TextView dateText;//界面:現在日期
	TextView timeOffsetText;//界面:時間偏移
	private ImageView timePlusImage;//界面:+時間
	private ImageView timeSubImage;//界面:-時間
	float longitude;//經度
	float latitude;//緯度
	private ImageView chooseCityImage;//界面:选择城市
	private ImageView chooseNationImage;//界面:选择國家
	float shadowAngle;
	
	Context context;//共用变量
	
	private ImageView magnetToggleImage;
	private ImageView shadowToggleImage;
	LinearLayout mainOneLayout;//第一面layout
	LinearLayout mainTwoLayout;//第二面layout
	private PowerManager.WakeLock wakeLock;	//唤醒锁

	shadowCompass shadowCompassView;//日影羅盤view
	ImageView showGraphImage;
	ImageView brightnessImage;
	ImageView insteadImage;
	ImageView showGraphAltImage;
	ImageView brightnessAltImage;
	ImageView insteadAltImage;
	
	TextView degreeText2;
	TextView infoText1,infoText2,infoText3;
	WheelView secondFateWheel;//卦转轮2
	fungshuiCompass compassView;//羅盤view
	
	TextView tipsText1,tipsText2,tipsText3,tipsText4;
	TextView dotText;
	LinearLayout tipsLayout4;
	TextView degreeText;
	TextView magneticText;//羅盤場強值
	ImageView acrImage;
	ImageView cpxImage;
	ImageView subImage;
	ImageView lockImage;
	WheelView fateWheel;//卦紐
	
	private final float smoothFactor = 0.5f; //平滑因子
	protected final Handler handler = new Handler();
	float[] accelerometerValues = new float[3];//加速度
	float[] magneticValues = new float[3];//地磁
	
	float magneticDeclination = 0.0f;   //地磁偏角
	boolean useGeoNorth = false;   //地理北
	
	/**
	 * Filled by initFateDates in ascending order, index 0 to 27, about twenty years apart; the
	 * wheel setup scans indices 1 to 27 for the first start later than now.
	 */
	Date[] fateStartDates = new Date[28];     //卦紐首日
	/**
	 * initFateDates writes only indices 0 to 24 of this array.
	 */
	Date[] fateEndDates = new Date[25];     //卦紐尾日
	
	boolean drawerOpen = false;
	boolean helpDismissed = false;
	boolean useRotationMatrix = false;
	boolean laterCompass = false;
	boolean useSubstitute = false;
	PointF touchStart = new PointF();
	PointF touchCurrent = new PointF();
	float pinchStartSpacing = 1f;
	int touchMode = 0;
	boolean touchHeld = false;
	int holdTicks = 0;
	Handler uiHandler = new MainMessageHandler(this);
	/**
	 * Posted on handler by onResume with a 20 ms delay.
	 */
	protected Runnable updateRunnable = new CompassUpdateTask(this);
	String adSwitchState = "0";
	float shadowDegree = 0f;
	boolean showExplanation = false;
	boolean fullBrightness = false;
	int sampleInterval = 2700;
	/**
	 * Hours east of UTC, possibly fractional; initCompassViews replaces the 8.0 with the device
	 * zone's raw offset, and a result with id 200 replaces it again.
	 */
	float timeZoneOffset = 8.0F;
	/**
	 * Added to the current minute field when the shadow angle is recomputed in onActivityResult;
	 * the sum is passed on without carrying into the hour.
	 */
	int timeOffsetMinutes = 0;
	/**
	 * Starts true and is set true again in onPause; onResume sets it to false only when the first
	 * face is not visible.
	 */
	boolean skipRefresh = true;
	
	Handler postHandler = new MessageHandler(this);
	/**
	 * Posted on postHandler with no delay each time onResume runs.
	 */
	protected Runnable refreshRunnable = new ClockUpdateTask(this);
	/**
	 * Registered for up to three sensors in onResume and removed from all of them in onPause.
	 */
	private SensorEventListener sensorListener = new OrientationSensorListener(this);
	
	/**
	 * Adding 720 before the modulo keeps the result in [0, 360) for any input above -720; for
	 * example -30 gives 690 % 360 = 330.
	 */
	static float normalizeAngle(float input) {
		return (720 + input) % 360;
	}
	
	/**
	 * Distance between the first two touch pointers, so the event must carry at least two;
	 * pointers 3 px apart on x and 4 px on y give 5.
	 */
	float pinchSpacing(MotionEvent evt) {
		float x = evt.getX(0) - evt.getX(1);
		float y = evt.getY(0) - evt.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}
	
	final int startHoldTimer() {
		// The thread runs concurrently, so the value returned is holdTicks as it was when
		// the thread started, not after it has run.
		ElapsedTimeThread timerThread = new ElapsedTimeThread(this);
		timerThread.start();
		return holdTicks;
	}
	
	/**
	 * Calendar.MONTH is zero-based, so it is shifted by one before padding; month index 2 becomes
	 * "03", and the day is padded the same way.
	 */
	static String formatDate(Calendar calendar) {
		String result;
		result = calendar.get(Calendar.YEAR) + "-";
		if(calendar.get(Calendar.MONTH)+1 < 10)
			result = result + "0" + (calendar.get(Calendar.MONTH)+1);//mm
		else
			result = result + (calendar.get(Calendar.MONTH)+1);//mm
		result = result + "-";
		
		if(calendar.get(Calendar.DATE) < 10)
			result = result + "0" + calendar.get(Calendar.DATE);//dd
		else
			result = result + calendar.get(Calendar.DATE);//dd
		return result;
	}
	
	/**
	 * Rounds to two decimals and pads a value with at most one decimal so it always shows two:
	 * 120.0 becomes "120.00", 23.5 becomes "23.50" and 23.45 stays "23.45".
	 */
	private String formatDegree(float fValue) {
		fValue = Math.round(fValue*100)/100f;
		if (fValue >= 0 ) {
			// A zero fractional part after multiplying by 10 means no hundredths digit remains, so
			// one "0" is appended.
			if(fValue*10-Math.floor(fValue*10) <= 0)
				return fValue + "0";
			else
				return String.valueOf(fValue);
		}
		else {
			// Mirror of the positive test, using ceil so negative values are checked toward zero.
			if(Math.ceil(fValue*10)-fValue*10 <= 0)
				return fValue + "0";
			else
				return String.valueOf(fValue);
		}
	}
	
	/**
	 * Builds a zero-padded 24-hour "HH:mm" string; 9 hours and 5 minutes gives "09:05".
	 */
	static String formatTime(Calendar calendar) {
		String result = "";
		if(calendar.get(Calendar.HOUR_OF_DAY) < 10)
			result = result + "0" + calendar.get(Calendar.HOUR_OF_DAY);
		else
			result = result + calendar.get(Calendar.HOUR_OF_DAY);
		//小时+(时分间隔符号":")
		result = result + ":";
		//拼上分钟
		if(calendar.get(Calendar.MINUTE) < 10)
			result = result + "0" + calendar.get(Calendar.MINUTE);
		else
			result = result + calendar.get(Calendar.MINUTE);
		return result;
	}
	
	/**
	 * Sets up the first face. It must run before initCompassViews, because initFateDates here
	 * fills the dates that both wheels use to position themselves.
	 */
	private void initMainViews() 
	{
		dialBearing = 0;      
		azimuth = 0;         
		interpolator = new AccelerateInterpolator();
		compassLocked = true;
		// Must come before the wheel positioning loop further down, which reads fateStartDates[1]
		// to fateStartDates[27].
		initFateDates();//初始化卦轉輪日期
		//主界面初始化
		mainOneLayout = (LinearLayout) findViewById(R.id.llMainOne);
		mainTwoLayout =  (LinearLayout) findViewById(R.id.llMainTwo);
		magnetToggleImage = (ImageView) findViewById(R.id.imgChgMagnetMain);//前後翻轉鍵
		shadowToggleImage = (ImageView) findViewById(R.id.imgChgShadowMain);//前後翻轉鍵
		magnetToggleImage.setOnClickListener(new ShowManualListener(this));
		shadowToggleImage.setOnClickListener(new ShowSensorListener(this));

		//屏幕适配
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		compassView = (fungshuiCompass) findViewById(R.id.compass);
		ImageView redCrossView = (ImageView) findViewById(R.id.redcross); //是个显示红十字的view
		// The compass and the red cross overlay are both made square at the full screen width so
		// they line up.
		compassView.setLayoutParams(new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.widthPixels));
		redCrossView.setLayoutParams(new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.widthPixels));
		compassView.setOnTouchListener(new MainTouchListener(this));
		
		//第一面
	    String [] traditionalPeriods= new String[]
		{"一運","二運","三運","四運","五運","六運","七運","八運","九運",
				"一運","二運","三運","四運","五運","六運","七運","八運","九運",
				"一運","二運","三運","四運","五運","六運","七運","八運","九運"};
	    String [] simplifiedPeriods= new String[]
		{"一运","二运","三运","四运","五运","六运","七运","八运","九运",
				"一运","二运","三运","四运","五运","六运","七运","八运","九运",
				"一运","二运","三运","四运","五运","六运","七运","八运","九运"};
	    String [] englishPeriods= new String[]
		{"1st","2nd","3rd","4th","5th","6th","7th","8th","9th",
				"1st","2nd","3rd","4th","5th","6th","7th","8th","9th",
				"1st","2nd","3rd","4th","5th","6th","7th","8th","9th"};
	        
			fateWheel = (WheelView) findViewById(R.id.fate);
			// The language check comes first, so any English locale gets English labels; "zh-CN"
			// gets simplified labels, and every other locale, including zh-TW, falls back to
			// traditional.
			if(Locale.getDefault().getLanguage().equals("en"))
			{
				//是英语
				ArrayWheelAdapter adapter=new ArrayWheelAdapter(englishPeriods);	//adapter装englishPeriods
				fateWheel.setAdapter(adapter);							//fateWheel设置adapter为englishPeriods
				compassView.setLanguageAndDensity("ENGLISH",metrics.density);//罗盘的文字变成英文
			}
			else if (getLocaleTag().equals("zh-CN"))
			{
				//是简体中文
				ArrayWheelAdapter adapter=new ArrayWheelAdapter(simplifiedPeriods);
				fateWheel.setAdapter(adapter);
				compassView.setLanguageAndDensity("簡體",metrics.density);
			}
			else
			{
				//繁体
				ArrayWheelAdapter adapter=new ArrayWheelAdapter(traditionalPeriods);
				fateWheel.setAdapter(adapter);
				compassView.setLanguageAndDensity("正體",metrics.density); 
			}
			
			//设置卦的转轮
		    Date dd = Calendar.getInstance().getTime();//获取现在时间
		    byte k;
		    //判断现在是哪一运,指针指向该运
		    for(k=1;k<=27;k++)
		    {
		    	if(dd.getTime()<fateStartDates[k].getTime()) 
				  break;
			}
		    fateWheel.setCurrentItem(k-1);
		    
			fateWheel.setVisibleItems(5);				//设置的是轮盘显示的项目数量为5
			fateWheel.setCyclic(true);					//设置的是圆形轮盘
			fateWheel.addWheelListener(new TimeWheelListener(this));	//滚轮的监听
			
			//轮盘下的文字
			tipsText1 = (TextView) findViewById(R.id.tvTips1);//界面:說明
			tipsText2 = (TextView) findViewById(R.id.tvTips2);//界面:說明
			tipsText3 = (TextView) findViewById(R.id.tvTips3);//界面:說明
			tipsText4 = (TextView) findViewById(R.id.tvTips4);//界面:說明
			dotText = (TextView) findViewById(R.id.tvDot);
			tipsLayout4 = (LinearLayout) findViewById(R.id.llTips4);
			degreeText = (TextView) findViewById(R.id.tvDegree);//顯示角度
			magneticText = (TextView) findViewById(R.id.tvMagnetic);
			acrImage = (ImageView) findViewById(R.id.imgAcr);//archi..
			cpxImage = (ImageView) findViewById(R.id.imgCpx);//compa..
			subImage = (ImageView) findViewById(R.id.imgSub);//subject..
			lockImage = (ImageView) findViewById(R.id.imgLock);//锁
			acrImage.setOnClickListener(new AcrToggleListener(this));
			cpxImage.setOnClickListener(new CompassToggleListener(this));
			subImage.setOnClickListener(new SubToggleListener(this));
			//滑动菜单控制
			slidingDrawer = (WrapSlidingDrawer) findViewById(R.id.sliding);
			drawerHandleLayout = (LinearLayout) findViewById(R.id.llDrawerHandler);
			slidingDrawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
			slidingDrawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
			slidingDrawer.setOnDrawerScrollListener(new DrawerScrollListener(this));
			
			LinearLayout sa_earthmag = (LinearLayout)findViewById(R.id.llEarthmag);
			LinearLayout sa_magnet = (LinearLayout)findViewById(R.id.llMagnet);
			LinearLayout sa_archive = (LinearLayout)findViewById(R.id.llArchive);
			LinearLayout sa_quit = (LinearLayout)findViewById(R.id.llQuit);
			LinearLayout sa_about = (LinearLayout)findViewById(R.id.llAbout);
			LinearLayout sa_north = (LinearLayout)findViewById(R.id.llNorth);
			sa_earthmag.setOnClickListener(new GeomagnetLauncher(this));
			sa_magnet.setOnClickListener(new TuneMagLauncher(this));
			sa_archive.setOnClickListener(new RecordListLauncher(this));
			sa_quit.setOnClickListener(new ExitDialogListener(this));//弹框
			sa_about.setOnClickListener(new AboutLauncher(this));
			sa_north.setOnClickListener(new GeoNorthLauncher(this));
			
	        //广告初始化
			AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);//测试模式改为false
			OffersManager.getInstance(this).onAppLaunch();
			SpotManager.getInstance(this).loadSpotAds();  //预取插屏广告
			// The online config is requested here, but the visibility below uses adSwitchState as
			// it is when that line runs, which is "0" from the field initializer unless the
			// callback has already changed it.
			AdManager.getInstance(this).asyncGetOnlineConfig("adswitch", new AdConfigCallback(this));
			
			//主界面广告入口
			LinearLayout adSwitchMain =(LinearLayout)findViewById(R.id.llADmain);//广告view
			if(adSwitchState.equals("1"))
			{
				//广告功能开
				adSwitchMain.setVisibility(View.VISIBLE);
			}
			else
			{
				//广告功能关
				adSwitchMain.setVisibility(View.INVISIBLE);
			}
			adSwitchMain.setOnClickListener(new OffersWallClickListener2(this));
	}
	
	/**
	 * Sets up the second to fourth faces. It depends on context being assigned and on
	 * fateStartDates being filled by initMainViews, both of which onCreate does first.
	 */
	private void initCompassViews() {
		//屏幕适配
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		shadowCompassView = (shadowCompass) findViewById(R.id.shadow_compass);
		shadowCompassView.setDensity(metrics.density);
		degreeText2 = (TextView) findViewById(R.id.tvDegree2);
		infoText1 = (TextView) findViewById(R.id.tvInfo1);
		infoText2 = (TextView) findViewById(R.id.tvInfo2);
		infoText3 = (TextView) findViewById(R.id.tvInfo3);
		shadowCompassView.setLayoutParams(new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.widthPixels));
		shadowCompassView.addListener(new CompassReadingListener(this));

		//第二面
		secondFateWheel = (WheelView) findViewById(R.id.fate2);//卦转轮2
		
		String [] traditionalPeriods= new String[]
		{"一運","二運","三運","四運","五運","六運","七運","八運","九運",
				"一運","二運","三運","四運","五運","六運","七運","八運","九運",
				"一運","二運","三運","四運","五運","六運","七運","八運","九運"};
		String [] simplifiedPeriods= new String[]
		{"一运","二运","三运","四运","五运","六运","七运","八运","九运",
				"一运","二运","三运","四运","五运","六运","七运","八运","九运",
				"一运","二运","三运","四运","五运","六运","七运","八运","九运"};
		String [] englishPeriods= new String[]
		{"1st","2nd","3rd","4th","5th","6th","7th","8th","9th",
				"1st","2nd","3rd","4th","5th","6th","7th","8th","9th",
				"1st","2nd","3rd","4th","5th","6th","7th","8th","9th"};	
		
		if(Locale.getDefault().getLanguage().equals("en"))
		{
			//是英語
			ArrayWheelAdapter adapter=new ArrayWheelAdapter(englishPeriods);
			secondFateWheel.setAdapter(adapter);
		}
		else if (getLocaleTag().equals("zh-CN"))
		{
			//是簡體中文
			ArrayWheelAdapter adapter=new ArrayWheelAdapter(simplifiedPeriods);
			secondFateWheel.setAdapter(adapter);
		}
		else 
		{
			ArrayWheelAdapter adapter=new ArrayWheelAdapter(traditionalPeriods);
			secondFateWheel.setAdapter(adapter);
		}
		
		//设置轮盘位置
	    Date dd = Calendar.getInstance().getTime();//获取现在时间
	    byte k;
	    //判断现在是哪一运,指针指向该运
	    for(k=1;k<=27;k++)
	    {
	    	// Same search as on the first face, so both wheels start on the same item.
	    	if(dd.getTime()<fateStartDates[k].getTime()) 
			  break;
		}
	    secondFateWheel.setCurrentItem(k-1);
		
		secondFateWheel.setVisibleItems(5);//设置的是轮盘显示的项目数量
		secondFateWheel.setCyclic(true);//设置的是圆形轮盘
		//第三面
		showGraphImage = (ImageView) findViewById(R.id.imgShowGraph);
		showGraphAltImage = (ImageView) findViewById(R.id.imgShowGraph_);
		brightnessImage = (ImageView) findViewById(R.id.imgBrightness);
		brightnessAltImage = (ImageView) findViewById(R.id.imgBrightness_);
		insteadImage = (ImageView) findViewById(R.id.imgInstead);
		insteadAltImage = (ImageView) findViewById(R.id.imgInstead_);
		// One listener instance is shared by each pair of normal and alternate images, so both
		// images in a pair behave the same way.
		ExplanationToggleListener explanationListener = new ExplanationToggleListener(this);
		BrightnessToggleListener brightnessListener = new BrightnessToggleListener(this);
		InsteadToggleListener insteadListener = new InsteadToggleListener(this);
		showGraphImage.setOnClickListener(explanationListener);
		showGraphAltImage.setOnClickListener(explanationListener);
		brightnessImage.setOnClickListener(brightnessListener);
		brightnessAltImage.setOnClickListener(brightnessListener);
		insteadImage.setOnClickListener(insteadListener);
		insteadAltImage.setOnClickListener(insteadListener);
		//第四面
		coordinateText = (TextView) findViewById(R.id.tvCoor);//界面:座标
		utcText = (TextView) findViewById(R.id.tvUTC);//界面:UTC
		timeText = (TextView) findViewById(R.id.tvTime);//界面:現在時間
		dateText = (TextView) findViewById(R.id.tvDate);//界面:現在日期
		timeOffsetText = (TextView) findViewById(R.id.tvTimeOff);//界面:時間偏移
		
		//獲取座標
		SharedPreferences preferences = context.getSharedPreferences("DwellingFungShuiPreferences",Activity.MODE_PRIVATE);//建立偏好
		LocationManager locManager=(LocationManager)getSystemService(Context.LOCATION_SERVICE); //通过(LocationManager)getSystemService获取实例对象
		// GPS fix first, then network; when both return null the saved coordinates are used, and
		// when those are missing the defaults are 120 east and 23 north.
		Location location = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if(location==null)
		{
			location=locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (location != null) {
			longitude = (float) location.getLongitude();//取得經度之數值
			latitude=(float) location.getLatitude();//取得緯度之數值
		}
		else
		{
			//没有获取到,就取预设座标
			longitude=preferences.getFloat("coordin_long", 120.0F);//预设东经120,北纬23
			latitude=preferences.getFloat("coordin_lat", 23.0F);
		}
		
		//显示座标文字
		String coordinates="";
		if(longitude>=0)
		{
			coordinates+=formatDegree(longitude);
			coordinates+="E";
		}
		else
		{
			coordinates+=formatDegree(Math.abs(longitude));
			coordinates+="W";
		}
		coordinates+="\u3000";
		if(latitude>=0)
		{
			coordinates+=formatDegree(latitude);
			coordinates+="N";
		}
		else
		{
			coordinates+=formatDegree(Math.abs(latitude));
			coordinates+="S";
		}
		coordinateText.setText(coordinates);
		
		//获取UTC时区
		  TimeZone tz = TimeZone.getDefault();
		  // getRawOffset is in milliseconds and excludes daylight saving. Hours keep their
		  // fraction, so +5:30 shows "UTC+5.5" and -3:30 shows "UTC-3.5".
		  if(tz.getRawOffset()>=0)
		  {
				utcText.setText("UTC+"+ (tz.getRawOffset()/1000/3600.0));
		  }
		  else
		  {
			 	utcText.setText("UTC"+ (tz.getRawOffset()/1000/3600.0));
		  }
		  // This keeps the same value that was displayed, overwriting the default of 8.
		  timeZoneOffset=tz.getRawOffset()/1000/3600f;
		  
		//获取现在时间
		Calendar c = Calendar.getInstance();
		timeText.setText(formatTime(c));
		dateText.setText(formatDate(c));
		
		// A single listener serves both the plus and minus images, so it must tell them apart by
		// the clicked view.
		TimeOffsetListener tol = new TimeOffsetListener(this);
		// The offset label starts at +0 to match timeOffsetMinutes' initial value of 0.
		timeOffsetText.setText("+0"+getResources().getString(R.string.minute));
		timePlusImage = (ImageView) findViewById(R.id.imgTimePlus);		//界面:+時間
		timeSubImage  = (ImageView) findViewById(R.id.imgTimeSub);		//界面:减时间
		timePlusImage.setOnClickListener(tol);
		timeSubImage.setOnClickListener(tol);

		chooseCityImage = (ImageView) findViewById(R.id.imgChooseCity);//界面:选择城市
		chooseNationImage = (ImageView) findViewById(R.id.imgChooseNation);//界面:选择国家
		chooseCityImage.setOnClickListener(new CitiesLauncher(this));
		chooseNationImage.setOnClickListener(new TZoneLauncher(this));
		//完成
		ImageView mainmenu2MsEnter = (ImageView) findViewById(R.id.imgMsEnter);//主界面 2 菜单条 完成
		mainmenu2MsEnter.setOnClickListener(new ResultConfirmListener(this));
	}
	
	/**
	 * getDefaultSensor returns null when the device lacks that sensor type; onResume checks only
	 * the orientation sensor before registering all three.
	 */
	private void initSensors() 
	{
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);//取得系统服务
    	orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);//方向
    	accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//加速计
    	magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);//磁力
	}
	
	/**
	 * Turns the current azimuth into the heading text, the field strength and the four tip lines,
	 * all derived through one SunLongitude built from the normalized heading.
	 */
	final void updateDisplay() {
		// The azimuth is negated before normalizing, so an azimuth of 30 shows as 330.00°.
		float finalAngle = normalizeAngle((azimuth * -1));
		float roundFinAngle = Math.round(finalAngle*100)/100f; 
		// Only the first two magnetic components are combined; x = 30 and y = 40 show as "50.0μT".
		double tfield = Math.sqrt(Math.pow(magneticValues[0],2)+Math.pow(magneticValues[1],2));
		float roundTField = Math.round(tfield*100)/100f;
		degreeText.setText(roundFinAngle + "°");
		magneticText.setText(roundTField + "μT");
		SunLongitude sunLongitude=new SunLongitude(finalAngle);
		Palace palace=sunLongitude.getTrigram();//定宫位
		// Only the group "east" selects the east-dwelling label; any other group gets the
		// west-dwelling label.
		if(palace.getGroup().equals("east"))
		{
			tipsText1.setText(palace.getTrigramName() + "宅（" + getResources().getString(R.string.eastdwell) + "）");
		}
		else
		{
			tipsText1.setText(palace.getTrigramName() + "宅（" + getResources().getString(R.string.westdwell) + "）");
		}
		tipsText2.setText(sunLongitude.getSittingFacing());
		
		// Either pillar can be missing; when both are present they are joined with the spacer
		// string, and when neither is present the line is empty.
		String pillars="";
		if(sunLongitude.getPillarFrom72()!=null)
		{
			pillars=sunLongitude.getPillarFrom72().getGanZhi()+getResources().getString(R.string.dragon)
					+"("+sunLongitude.getPillarFrom72().getElement().getName()+")";
		}
		if(sunLongitude.getPillarFrom120()!=null)
		{
			if(!pillars.equals("")) pillars+= getResources().getString(R.string.spacer);
			pillars+=sunLongitude.getPillarFrom120().getGanZhi()
					+"分金("+sunLongitude.getPillarFrom120().getElement().getName()+")";
		}
		tipsText3.setText(pillars);
		
		Hexagram interpretation=sunLongitude.getPosition();
		// True selects the simplified-Chinese form of the name only for the exact tag "zh-CN".
		String hexagramText=interpretation.getName(getLocaleTag().equals("zh-CN"));
		hexagramText+="("+interpretation.getStemBranch().getGanZhi()+")";
		hexagramText+=" "+getResources().getString(R.string.fate)+interpretation.getFate()+" ";
		hexagramText+=getResources().getString(R.string.five)+interpretation.getFiveElement();
		tipsText4.setText(hexagramText);
		
		// The dot is shown or hidden on every update, so it never keeps a stale state from an
		// earlier heading.
		if(sunLongitude.hasFlag())
		{
			dotText.setVisibility(View.VISIBLE);
		}
		else
		{
			dotText.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Joins language and country with a hyphen, so a Chinese locale for China yields "zh-CN"; with
	 * an empty country the result ends in "-".
	 */
	final String getLocaleTag() {
		Locale locale = Locale.getDefault();
		return String.format("%s-%s",locale.getLanguage(), locale.getCountry());
	}
	
	private void initFateDates() {
	  // All moments are fixed in the Asia/Shanghai zone. Calendar months are zero-based, so month
	  // 1 in each set call is February.
	  Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));

	  //起始日1
	  c.set(1684, 1, 4,4,1,47);
	  fateStartDates[0]=c.getTime();
	  //结束日1
	  c.set(1684, 1, 4,4,1,47);
	  fateEndDates[0]=c.getTime();
	  c.set(1702, 1, 4,12,46,51);
	  fateEndDates[1]=c.getTime();
	  //起始日2
	  c.set(1704, 1, 5,0,29,29);
	  fateStartDates[1]=c.getTime();
	  c.set(1726, 1, 4,8,34,56);
	  fateEndDates[2]=c.getTime();
	  //起始日3
	  c.set(1724, 1, 4,20,55,7);
	  fateStartDates[2]=c.getTime();
	  c.set(1750, 1, 4,4,17,35);
	  fateEndDates[3]=c.getTime();
	  //起始日4
	  c.set(1744, 1, 4,17,25,25);
	  fateStartDates[3]=c.getTime();
	  c.set(1774, 1, 4,0,14,43);
	  fateEndDates[4]=c.getTime(); 
	  //起始日5
	  c.set(1764, 1, 4,13,56,34);
	  fateStartDates[4]=c.getTime();
	  c.set(1795, 1, 4,2,29,47);
	  fateEndDates[5]=c.getTime(); 
	  //起始日6
	  c.set(1784, 1, 4,10,16,20);
	  fateStartDates[5]=c.getTime();
	  c.set(1816, 1, 5,4,45,44);
	  fateEndDates[6]=c.getTime(); 
	  //起始日7
	  c.set(1804, 1, 5,6,51,11);
	  fateStartDates[6]=c.getTime();
	  c.set(1837, 1, 4,7,8,57);
	  fateEndDates[7]=c.getTime(); 
	  //起始日8
	  c.set(1824, 1, 5,3,12,46);
	  fateStartDates[7]=c.getTime();
	  c.set(1864, 1, 4,20,11,42);
	  fateEndDates[8]=c.getTime(); 
	  //起始日9
	  c.set(1844, 1, 4,23,50,15);
	  fateStartDates[8]=c.getTime();
	  c.set(1882, 1, 4,5,8,21);
	  fateEndDates[9]=c.getTime(); 
	  
	  //起始日10
	  c.set(1864, 1, 4,20,11,42);
	  fateStartDates[9]=c.getTime();
	  c.set(1906, 1, 5,1,3,54);
	  fateEndDates[10]=c.getTime();   
	  //起始日11
	  c.set(1884, 1, 4,16,49,1);
	  fateStartDates[10]=c.getTime();
	  c.set(1930, 1, 4,20,51,7);
	  fateEndDates[11]=c.getTime();   
	  //起始日12
	  c.set(1904, 1, 5,13,24,7);
	  fateStartDates[11]=c.getTime();
	  c.set(1954, 1, 4,16,30,41);
	  fateEndDates[12]=c.getTime();   
	  //起始日13
	  c.set(1924, 1, 5,9,49,32);
	  fateStartDates[12]=c.getTime();
	  c.set(1975, 1, 4,18,59,12);
	  fateEndDates[13]=c.getTime();   
	  //起始日14
	  c.set(1944, 1, 5,6,22,55);
	  fateStartDates[13]=c.getTime();
	  c.set(1996, 1, 4,21,7,54);
	  fateEndDates[14]=c.getTime();  
	  //起始日15
	  c.set(1964, 1, 5,3,4,55);
	  fateStartDates[14]=c.getTime();
	  c.set(2017, 1, 3,23,34,1);
	  fateEndDates[15]=c.getTime(); 
	  //起始日16
	  c.set(1984, 1, 4,23,18,44);
	  fateStartDates[15]=c.getTime();
	  c.set(2044, 1, 4,12,43,36);
	  fateEndDates[16]=c.getTime(); 
	  //起始日17
	  c.set(2004, 1, 4,19,56,13);
	  fateStartDates[16]=c.getTime();
	  c.set(2062, 1, 3,21,46,16);
	  fateEndDates[17]=c.getTime(); 
	  //起始日18
	  c.set(2024, 1, 4,16,26,53);
	  fateStartDates[17]=c.getTime();
	  c.set(2086, 1, 3,17,25,48);
	  fateEndDates[18]=c.getTime();   
	  //起始日19
	  c.set(2044, 1, 4,12,43,36);
	  fateStartDates[18]=c.getTime();
	  c.set(2110, 1, 4,13,18,35);
	  fateEndDates[19]=c.getTime();   
	  //起始日20
	  c.set(2064, 1, 4,9,14,4);
	  fateStartDates[19]=c.getTime();
	  c.set(2134, 1, 4,9,5,22);
	  fateEndDates[20]=c.getTime();   
	  //起始日21
	  c.set(2084, 1, 4,5,45,58);
	  fateStartDates[20]=c.getTime();
	  c.set(2155, 1, 4,11,19,8);
	  fateEndDates[21]=c.getTime();   
	  //起始日22
	  c.set(2104, 1, 5,2,5,6);
	  fateStartDates[21]=c.getTime();
	  c.set(2176, 1, 4,13,36,22);
	  fateEndDates[22]=c.getTime();   
	  //起始日23
	  c.set(2124, 1, 4,22,40,15);
	  fateStartDates[22]=c.getTime();
	  c.set(2197, 1, 3,15,46,3);
	  fateEndDates[23]=c.getTime();   
	  //起始日24
	  c.set(2144, 1, 4,19,10,4);
	  fateStartDates[23]=c.getTime();
	  c.set(2224, 1, 5,5,20,40);
	  fateEndDates[24]=c.getTime();   
	  //起始日25
	  c.set(2164, 1, 4,15,42,36);
	  fateStartDates[24]=c.getTime();
	  
	  //起始日26
	  c.set(2184, 1, 4,12,13,14);
	  fateStartDates[25]=c.getTime();
	  //起始日27
	  c.set(2204, 1, 5,8,47,38);
	  fateStartDates[26]=c.getTime();
	  //起始日28
	  c.set(2224, 1, 5,5,20,40);
	  fateStartDates[27]=c.getTime();
	}
	
	/**
	 * Handles two request codes. Code 0 with RESULT_OK updates the coordinates (id 100) or the
	 * time zone (id 200) and then recomputes the shadow bearing. Code 10086 may show an
	 * interstitial ad.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			switch (resultCode) {
			case RESULT_OK:
				int idCode=-1;
				// Defaults to -1 when the extra is absent, and that value skips every branch
				// below, including the recompute.
				idCode=data.getIntExtra("id", -1);
				if(idCode==100)	//100 is 選擇城市
				{
					longitude = data.getFloatExtra("long",120);//获取子Activity返回的参数
					latitude = data.getFloatExtra("lat",23);

					//界面显示
					String coordinates="";
					if(longitude>=0)
					{
						coordinates+=formatDegree(longitude);
						coordinates+="E";
					}
					else
					{
						coordinates+=formatDegree(Math.abs(longitude));
						coordinates+="W";
					}
					coordinates+="\u3000";
					if(latitude>=0)
					{
						coordinates+=formatDegree(latitude);
						coordinates+="N";
					}
					else
					{
						coordinates+=formatDegree(Math.abs(latitude));
						coordinates+="S";
					}
					coordinateText.setText(coordinates);
				}
				else if(idCode==200)	//200 is 選擇國家
				{
					timeZoneOffset = data.getFloatExtra("tz",8);
					//显示
					String utcLabel=""+timeZoneOffset;
					if(timeZoneOffset>=0) utcLabel="+"+timeZoneOffset;
					utcText.setText("UTC"+utcLabel);
				}
				
				// Any non-negative id recomputes, not only 100 and 200, using the current clock
				// plus timeOffsetMinutes and the latest longitude, latitude and zone.
				if(idCode>-1)
				{
					//座标或时区变了,重新计算日影角度
					Calendar c = Calendar.getInstance();
					int year, month, day, hour, minute,second;
					year = c.get(Calendar.YEAR);
					month = c.get(Calendar.MONTH) + 1;
					day = c.get(Calendar.DATE);
					hour = c.get(Calendar.HOUR_OF_DAY);
			    	// The offset is added to the raw minute field, so 50 minutes plus an offset of
			    	// 20 passes 70 to the calculator.
			    	minute = c.get(Calendar.MINUTE)+ timeOffsetMinutes;
			    	second = c.get(Calendar.SECOND);
					SolarTimeCalculator mStc = new SolarTimeCalculator(longitude,latitude, year, month, day, hour, minute,second,timeZoneOffset);
					shadowAngle= (float)mStc.getShadowAngle();//日影方向角
					
					//刷新日影罗盘
					shadowCompassView.setBearing(shadowAngle);
				}
				break;
			}
			break;
		case 10086:
			// Shows the interstitial only when the online switch reads "1"; any other value does
			// nothing.
			if(adSwitchState.equals("1"))
			{
        		//广告开启时显示插屏广告
        		SpotManager.getInstance(this).showSpotAds(this);
			}
			break;
		}
	}
	
	/**
	 * Order matters: the window feature must be requested before setContentView, views exist only
	 * after it, context is assigned before initCompassViews reads preferences through it, and the
	 * init methods run last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
		setContentView(R.layout.main);
		//現在開始協助此應用程式不熄屏的作業
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);   
		// Creates the lock but does not hold it; onResume acquires it and onPause releases it.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Cydavio Tag");
		context = this;//共用变量
		SharedPreferences preferences = getSharedPreferences("DwellingFungShuiPreferences",Activity.MODE_PRIVATE);
		// The help overlay and its animations are set up only while the "do not show again"
		// preference is false.
		helpDismissed = preferences.getBoolean("notDisplayMainHelp", false);//获取偏好
		helpTapImage = (ImageView) findViewById(R.id.imgHelpTap);//点击(tap)
		helpSlideImage = (ImageView) findViewById(R.id.imgHelpSlide);//滑动(slide)
		helpZoomImage = (ImageView) findViewById(R.id.imgHelpZoom);//双指(zoom)
		helpCloseImage = (ImageView) findViewById(R.id.imgHelpClose);//关闭help
		noMoreDisplayImage = (ImageView) findViewById(R.id.imgNoMoreDisplay);//下次不再显示
		
		if (helpDismissed) {
			findViewById(R.id.rlMainHelp).setVisibility(View.GONE);
			findViewById(R.id.llHelpMask).setVisibility(View.GONE);
		} 
		else {//导航页面
			// The mask takes touches while help is showing so the compass underneath does not
			// react.
			findViewById(R.id.llHelpMask).setOnTouchListener(new TouchBlocker(this));//包层屏蔽点击
			
			helpTapImage.setBackgroundResource(R.anim.helptap);			//helptap.xml定义
			AnimationDrawable helpTapAnimation = (AnimationDrawable) helpTapImage.getBackground();
			// Starting from a posted runnable delays the animation until the view is attached;
			// starting it directly in onCreate may have no effect.
			helpTapImage.post(new DrawableStartTask(this,helpTapAnimation));//开启动画
			
			//首页滑动帮助动画
			helpSlideImage.setBackgroundResource(R.anim.helpslide);		//helpslide.xml定义
			AnimationDrawable helpSlideAnimation = (AnimationDrawable) helpSlideImage.getBackground();
			helpSlideImage.post(new AnimationStartTask(this,helpSlideAnimation));
			
			//首页双指帮助动画
			helpZoomImage.setBackgroundResource(R.anim.helpzoom);
			AnimationDrawable helpZoomAnimation = (AnimationDrawable) helpZoomImage.getBackground();
			helpZoomImage.post(new StartAnimationRunnable(this,helpZoomAnimation));
			
			//关闭三个动画
			HelpDismissListener hdl = new HelpDismissListener(this, helpZoomAnimation, helpSlideAnimation,helpTapAnimation);
			helpCloseImage.setOnClickListener(hdl);
			
			//下次不再显示的勾选
			findViewById(R.id.llMainHelpCheck).setOnClickListener(new DontShowToggleListener(this));
		}
		
		// initMainViews must precede initCompassViews because it fills fateStartDates, which the
		// second wheel needs.
		initMainViews();//初始化主页面views
		initCompassViews();//初始化经纬度,时区
        initSensors();//初始化感应器
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("menu");
        return super.onCreateOptionsMenu(menu);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The backgrounds are released only here: the views still draw them after a pause.
		ImageView compassImage = (ImageView) findViewById(R.id.compass);
		ImageView shadowImage = (ImageView) findViewById(R.id.shadow_compass);
        //釋放資源
        BitmapDrawable bd1 = (BitmapDrawable) compassImage.getBackground();	//底座
        if (bd1 != null)//释放资源
        {
           Bitmap bm = bd1.getBitmap();
           if(!bm.isRecycled()) bm.recycle();//没释放,则强制释放
        }
        BitmapDrawable bd2 = (BitmapDrawable) shadowImage.getBackground();
        if (bd2 != null)//释放资源
        {
           Bitmap bm = bd2.getBitmap();
           if(!bm.isRecycled()) bm.recycle();//没释放,则强制释放
        }
        
		//在退出时调用此接口
		OffersManager.getInstance(this).onAppExit();
	}
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (slidingDrawer != null) {//点击打开滑板抽屉
			// drawerOpen is maintained by the drawer open and close listeners, so this toggles
			// based on the drawer's last reported state.
			if (drawerOpen) {
				slidingDrawer.close();//关闭抽屉
			} else {
				slidingDrawer.open();
			}
		}
		// Returning false keeps the system menu from appearing after the drawer toggle.
		return false;//不显示 system 导航菜单
	}

	/**
	 * Freezes the compass and clock refresh flags, stops sensor updates and releases the screen
	 * lock. Each step mirrors a step in onResume.
	 */
	@Override
	protected void onPause() 
	{
		super.onPause();
		compassLocked = true;    
		skipRefresh=true;
		if (orientationSensor != null) {
			// unregisterListener with only the listener removes it from all three sensors at once.
			sensorManager.unregisterListener(sensorListener);//注销传感器监听 
		}
		
        // Releases exactly the acquire made in onResume, so the pause and resume calls must stay
        // paired.
        wakeLock.release();//釋放Wake Lock
	}
	
	/**
	 * Restarts sensors, clears one of the two pause flags depending on the visible face, restarts
	 * both runnables, reloads north settings and keeps the screen on.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
		// The accelerometer and magnetic sensors are registered only when an orientation sensor
		// exists; on a device without one, none of the three are registered.
		if (orientationSensor != null) {
			sensorManager.registerListener(sensorListener, orientationSensor,SensorManager.SENSOR_DELAY_GAME);//方向
			sensorManager.registerListener(sensorListener, accelerometerSensor,SensorManager.SENSOR_DELAY_GAME);//加速度
			sensorManager.registerListener(sensorListener, magneticSensor,SensorManager.SENSOR_DELAY_GAME);//地磁
		}
        // The layouts are looked up again so the visibility check sees the current face.
        mainOneLayout = (LinearLayout) findViewById(R.id.llMainOne);
        mainTwoLayout =  (LinearLayout) findViewById(R.id.llMainTwo);
        // Only the active face's flag is cleared: the first face unlocks the compass, and any
        // other face enables the refresh path.
        if(mainOneLayout.getVisibility() == View.VISIBLE) 
        {
        	//第一面指南针
        	compassLocked = false;
        }
        else
        {
    		skipRefresh=false;
        }
        // Schedules the first compass update 20 ms after resume and starts the clock refresh
        // immediately.
        handler.postDelayed(updateRunnable, 20L);//采樣時間 20 ms
        postHandler.post(refreshRunnable);
        SharedPreferences preferences = getSharedPreferences("DwellingFungShuiPreferences", Activity.MODE_PRIVATE);
        // Reloaded on every resume so declination and north choices saved by other screens take
        // effect when the user returns.
        magneticDeclination = preferences.getFloat("MagneticDeclination", 0.0f);
		useGeoNorth = preferences.getBoolean("UseGeoNorth", false);
        wakeLock.acquire();//保持屏幕唤醒
	}
}
