/*
 * Shows a camera preview with a compass band over it. onCreate builds 24 mountain sectors and 8
 * direction tiles once, and updateDisplay slides them sideways so the one at the current heading
 * sits at the screen centre. The fate, degree and sub extras feed an HourChart whose offsets label
 * each direction tile. onResume registers the sensors, posts refreshTask on handler and reloads
 * declination and useGeoNorth from preferences; onPause sets paused, unregisters the listener and
 * removes refreshTask.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.lang.reflect.Method;

import cydavio.bazi.HourChart;
import cydavio.bazi.SunLongitude;

public class actSurround extends Activity {

    private Sensor orientationSensor;
    private Sensor accelerometerSensor;
    private Sensor magneticSensor;
    private SensorManager sensorManager;
    private Context context;
    private RelativeLayout surroundLayout;

    static int baseSize = 400;

    protected Camera camera;
    protected boolean previewing;

    /**
     * Intent extras read once in onCreate; fate defaults to 8 (narrowed to byte), degree to 0 and
     * sub to false when the caller leaves them out.
     */
    private byte fate;
    private float degree;
    private boolean sub;
    private HourChart fengShuiCalculator;
    private TextView degreeText, mountainText;
    
    private int screenWidth;
    private int screenHeight;
    /**
     * Sector k stands for heading k × 15°, so index 0 is north; views and params stay paired by
     * index, and the sector view ids are 900 + k.
     */
    private RelativeLayout[] sectorViews = new RelativeLayout[24];
    private LayoutParams[] sectorParams = new LayoutParams[24];
    private RelativeLayout[] directionViews = new RelativeLayout[8];
    private LayoutParams[] directionParams = new LayoutParams[8];
    private float[] sectorAngles = new float[24];
    private float[] directionAngles = new float[8];
    
    /**
     * Degrees of heading that the full screen width shows; 60 gives screenWidth / 60 pixels per
     * degree, e.g. 18 px on a screen 1080 px wide.
     */
    private static float viewAngle = 60;

    float azimuth;// 绕着z轴旋转的角度（0～360度，0代表北，90代表东）
    
    /**
     * Both stay at their defaults until the first onResume loads them from preferences.
     */
    float declination = 0f;
    boolean useGeoNorth = false;
    
    SurfaceView surfaceView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.surround);
        
        Intent intent = getIntent();
        fate = (byte)intent.getIntExtra("fate", 8);
        degree = intent.getFloatExtra("degree", 0f);
        sub = intent.getBooleanExtra("sub", false);
        fengShuiCalculator = new HourChart(fate, degree, sub);
        
        //手机摄像头实时预览画面
        surfaceView = (SurfaceView)findViewById(R.id.surfaceview);
        
        // The default display size may be smaller than the physical panel; the blocks below
        // overwrite it with the raw size where the reflective methods exist, and on any exception
        // the earlier values stay.
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();

        // From ICE_CREAM_SANDWICH up to below JELLY_BEAN_MR1, getRawWidth and getRawHeight are
        // looked up by reflection; from JELLY_BEAN_MR1 on, getRealSize is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                try
                {
                    Method mGetRawHeight = Display.class.getMethod("getRawHeight");
                    Method mGetRawWidth = Display.class.getMethod("getRawWidth");
                    screenWidth = (Integer) mGetRawWidth.invoke(display);
                    screenHeight = (Integer) mGetRawHeight.invoke(display);
                }catch (Exception e){}//ignore
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            try
            {
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                screenWidth = realSize.x;
                screenHeight = realSize.y;
            }catch (Exception e){}//ignore
        }
        
        surfaceView.getHolder().setFixedSize(screenHeight, screenWidth);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) { // deprecated setting, but required on Android versions prior to 3.0
            surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
        
        
        degreeText = (TextView)findViewById(R.id.tvCurDegree);
        mountainText = (TextView)findViewById(R.id.tvCurMt);
        
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        context = this;
        surroundLayout = (RelativeLayout)findViewById(R.id.rlSurround);
        // Each sector is screenWidth / (24 / (360 / viewAngle)) wide, which is a quarter of the
        // screen at 60°, with half that height; e.g. 1080 px gives 270 × 135, which is 15° × 18
        // px.
        for( byte i = 0; i < 24; i++)
        {
            sectorViews[i] = new RelativeLayout(context);
            sectorViews[i].setId(i+900);
            sectorParams[i] = new LayoutParams((int)(screenWidth / (24f/(360f/viewAngle))), (int)(screenWidth / (24f/(360f/viewAngle)) / 2f));
            sectorParams[i].addRule(RelativeLayout.CENTER_VERTICAL);
            sectorViews[i].setLayoutParams(sectorParams[i]);
            // i / 3 % 2 changes the shade every three sectors: sectors 0–2 are light, 3–5 dark,
            // and so on, giving eight bands that line up with the direction tiles.
            if(i/3 % 2 == 0)
                sectorViews[i].setBackgroundColor(Color.parseColor("#AAd2d2d2"));
            else
                sectorViews[i].setBackgroundColor(Color.parseColor("#AA5e5e5e"));

            TextView textView = new TextView(context);
            // The mountains array needs at least 24 entries in sector order; it is read from
            // resources again on each pass.
            textView.setText(this.getResources().getStringArray(R.array.mountains)[i]);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#EEEEEE"));
            LayoutParams textParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParam.addRule(RelativeLayout.CENTER_VERTICAL);
            // The margin roughly centres the label, with 16 px taken as the text width.
            textParam.leftMargin = (sectorParams[i].width - 16) / 2;
            textView.setLayoutParams(textParam);
            sectorViews[i].addView(textView);
            surroundLayout.addView(sectorViews[i]);
        }
        // Each tile spans 45°: width screenWidth / (8 / 6), three quarters of the screen, e.g. 810
        // px at 1080. It sits above sector i × 3, which has the same heading.
        for( byte i = 0; i < 8; i++)
        {
            directionViews[i] = new RelativeLayout(context);
            directionParams[i] = new LayoutParams((int)(screenWidth / (8f/(360f/viewAngle))), LayoutParams.WRAP_CONTENT);
            directionParams[i].addRule(RelativeLayout.ABOVE, sectorViews[i*3].getId());
            directionViews[i].setLayoutParams(directionParams[i]);
            if(i % 2 == 0)
                directionViews[i].setBackgroundColor(Color.parseColor("#AAffbf37"));
            else
                directionViews[i].setBackgroundColor(Color.parseColor("#AAff3737"));
            TextView textView = new TextView(context);
            textView.setId(i+800);
            textView.setText(this.getResources().getStringArray(R.array.dirs)[i]);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#EEEEEE"));
            LayoutParams textParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParam.leftMargin = (directionParams[i].width - 16) / 2;
            textView.setLayoutParams(textParam);
            directionViews[i].addView(textView);
            TextView textView2 = new TextView(context);
            textView2.setId(i+700);
            // Tile i shows the HourChart offsets for index (i + 1) % 8, so tile 7 uses index 0;
            // label ids are 800 + i and offset ids 700 + i, and the offset text is placed below
            // its label by that id.
            byte index = (byte)((i+1)%8);
            textView2.setText(fengShuiCalculator.getSecondaryOffset(index)+"　"+fengShuiCalculator.getPrimaryOffset(index));
            textView2.setTextSize(16);
            textView2.setTextColor(Color.parseColor("#EEEEEE"));
            textView2.setSingleLine();
            LayoutParams textParam2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // This margin allows about three 16 px characters for the offset line.
            textParam2.leftMargin = (directionParams[i].width - (16 * 3)) / 2;
            textParam2.addRule(RelativeLayout.BELOW, textView.getId());
            textView2.setLayoutParams(textParam2);
            directionViews[i].addView(textView2);
            surroundLayout.addView(directionViews[i]);
        }

        ImageView backBtn = (ImageView)findViewById(R.id.imgSurroundBack);
        backBtn.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        
        // Unregistering the single listener detaches it from all three sensors at once.
        paused = true;
        if( accelerometerSensor != null )
        {
            sensorManager.unregisterListener(sensorListener);
  
        }
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        if( accelerometerSensor != null )
        {
            // Registration is keyed on the accelerometer being present; one listener receives
            // orientation, accelerometer and magnetic events.
            sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(sensorListener, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(sensorListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
            
        }
        paused = false;
        // The first refresh runs 20 ms after resume, with paused already cleared.
        handler.postDelayed(refreshTask, 20);

        // Preferences are read on each resume, so values saved on another screen apply on return.
        SharedPreferences settings = getSharedPreferences("DwellingFungShuiPreferences", MODE_PRIVATE);
        declination = settings.getFloat("MagneticDeclination", 0f);
        useGeoNorth = settings.getBoolean("UseGeoNorth", false);
    }
    
    final float normalizeAngle( float angle)
    {
        // Adding 720 keeps the left operand positive for angles down to -720, because Java's %
        // keeps its sign; e.g. -30 → 690 % 360 = 330 and 400 → 1120 % 360 = 40. Below -720 the
        // result stays negative.
        return ( 720+angle ) % 360 ;
    }
    
    final void updateDisplay()
    {
        // E.g. azimuth 30 gives (720 - 30) % 360 = 330.
        float roundAngle =  normalizeAngle( azimuth * -1 );
        // Rounded to one decimal for the text only, e.g. 123.46 → 1234.6 → 1235 → 123.5; the
        // layout uses the unrounded value.
        float degreeRound = Math.round(roundAngle * 10) / 10f;
        SunLongitude sl = new SunLongitude(roundAngle);

        degreeText.setText(degreeRound + " " + sl.getSittingFacing());
        // pillars stays empty when both lookups return null, and the spacer string goes in only
        // when both parts are present.
        String pillars = "";
        if(sl.getPillarFrom72()!=null)
            pillars = (sl.getPillarFrom72().getGanZhi() + getResources().getString(R.string.dragon) + "("+sl.getPillarFrom72().getElement().getName()+")");
        if(sl.getPillarFrom120()!=null)
            pillars += (pillars.equals("") ? "" : getResources().getString(R.string.spacer)) +  (sl.getPillarFrom120().getGanZhi() + "分金(" + sl.getPillarFrom120().getElement().getName() + ")");
        mountainText.setText(pillars);

        float angle, tempAngle;
        for( byte i = 0; i < 24; i++)
        {
            sectorAngles[i] = i * 15; // 24 sectors
            angle = sectorAngles[i];
            // tempAngle is the sector's angle relative to the heading, wrapped into (-300, 300)
            // with viewAngle 60; e.g. heading 350 and sector 0 give -350, which is ≤ -300, so
            // adding 360 gives 10.
            tempAngle = angle - roundAngle;
            if( tempAngle >= 360-viewAngle)
                tempAngle -= 360;
            if( tempAngle <= 0-(360-viewAngle))
                tempAngle += 360;
            sectorParams[i] = (LayoutParams)sectorViews[i].getLayoutParams();
            // The offset is the relative angle times the pixels per degree, plus screenWidth/2
            // minus half a sector width, so a sector at the heading is centred; e.g. 1080 px and
            // 10° give 180 + 540 - 135 = 585.
            sectorParams[i].leftMargin =
                    (int)( tempAngle * screenWidth / viewAngle +
                            (screenWidth / 2 - screenWidth/4/2));
            sectorViews[i].setLayoutParams(sectorParams[i]);
        }
        for( byte i = 0; i < 8; i++)
        {
            directionAngles[i]=i *45;
            angle = directionAngles[i];
            tempAngle = angle - roundAngle;
            if( tempAngle >= 360-viewAngle)
                tempAngle -= 360;
            if( tempAngle <= 0-(360-viewAngle))
                tempAngle += 360;
            directionParams[i] = (LayoutParams)directionViews[i].getLayoutParams();
            // Same mapping, minus half a tile width (screenWidth/4*3/2 in integer steps), e.g. at
            // 1080 px and 0° the result is 540 - 405 = 135, which centres the 810 px tile.
            directionParams[i].leftMargin =
                    (int)( tempAngle * screenWidth / viewAngle +
                            (screenWidth / 2 - screenWidth/4*3/2));
            directionViews[i].setLayoutParams(directionParams[i]);
        }
    } 
    
    /**
     * This and the fields below are set when the instance is built, before onCreate runs; the
     * listener and refreshTask each receive this activity.
     */
    private SensorEventListener sensorListener = new CompassSensorListener2(this);
	
    protected final Handler handler = new Handler();
    /**
     * Three-element buffers for the latest orientation, accelerometer and magnetic readings,
     * package-private so other classes in the package can reach them.
     */
    float[] orientationValues = new float[3];
    float[] accelerometerValues = new float[3];
    float[] magneticValues = new float[3];
    boolean paused;
    
	protected Runnable refreshTask = new PeriodicRefreshRunnable(this);


}
