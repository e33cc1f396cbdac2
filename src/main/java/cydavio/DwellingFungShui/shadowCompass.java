/*
 * Draws a compass face and the overlays driven by sensor and touch input. On the first draw it
 * takes the view's own image as the face or, if there is none, paints a dial into a bitmap with
 * createDial, labelled for the default locale, and caches it in faceDrawable. Each draw turns that
 * face by the touch rotation, then adds a line at the bearing plus rotation and a small ring at
 * the position setTilt computed. On touch, down records the start angle, each move derives the
 * rotation and notifies listeners, and up commits the normalised rotation as the base for the next
 * drag.
 */
package cydavio.DwellingFungShui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class shadowCompass extends ImageView
{
	/**
	 * Full-scale tilt reading: setTilt clamps each axis to plus or minus this value and maps it to
	 * the bubble's largest offset.
	 */
	public static float GRAVITY = SensorManager.GRAVITY_EARTH;

	private static String[] TRIGRAM_NAMES_TC =
		{"兌", "乾", "坎", "艮", "震", "巽", "離", "坤"};
	private static String[] TRIGRAM_NAMES_SC =
	{"兑", "乾", "坎", "艮", "震", "巽", "离", "坤"};
	/**
	 * Index i labels the sector at canvas angle i*45 degrees; after the dial's 180-degree turn,
	 * index 0 sits on the left and index 2 at the top, and the trigram arrays above share this
	 * order.
	 */
	private static String[] COMPASS_POINTS =
		{"W", "NW", "N", "NE", "E", "SE", "S", "SW"};
	/**
	 * One name per 15-degree sector, with index i drawn at canvas angle i*15; MOUNTAIN_PINYIN must
	 * keep the same order and length.
	 */
	private static String[] MOUNTAIN_NAMES =
		{"酉", "辛", "戌", "乾", "亥", "壬", "子", "癸", "丑", "艮",
		 "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙", "午", "丁",
		 "未", "坤", "申", "庚"};
	private static String[] MOUNTAIN_PINYIN =
		{"YU", "HSIN", "HSU", "CH'IEN", "HAI", "JEN", "TSU", "KUEI", "CH'OU", "KEN",
		 "YIN", "CHIA", "MAO", "I", "CH'EN", "SUN", "SSU", "PING", "WU", "TING",
		 "WEI", "KUN", "SHEN", "KENG"};
	/**
	 * Picked by an index formula in the 72-division ring of createDial, taken modulo 10.
	 */
	private static String[] STEM_NAMES =
		{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
	/**
	 * Entries cover six divisions each of the 72-division ring (index i/6) and ten each of the
	 * 120-division ring (index i/10), so both rings need exactly twelve entries.
	 */
	private static String[] BRANCH_NAMES =
		{"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

	private static double DEG_TO_RAD = Math.PI/180;

	/**
	 * Text-size scale for createDial; onDraw overwrites it from the canvas density at the start of
	 * every draw.
	 */
	private float density = 1.5f;

	/* the bearing of the device */
	private float bearing;

	/* the position of the tilt bubble */
	private float posX;
	private float posY;

	/* the width of the gravity target ring */
	private float ringWidth;

	/* the touch offset from the centre of the compass */
	private float touchDx;
	private float touchDy;

	/* list of listeners registered to receive event notifications */
	private List listeners = new LinkedList();

	/* the current rotation of the compass face (used with touch control) */
	private float rotation = 0;
	/* the rotation when the user starts a touch event (used with touch control) */
	private float lastRotation = 0;
	/* the angle that the user is touching on the compass face (used with touch control) */
	private float touchAngle = 0;

	/**
	 * The cached face is the view's own image or, failing that, a bitmap from createDial; null
	 * means onDraw must obtain or build it again, which setDensity forces.
	 */
	private Drawable faceDrawable = null; 
	
	public shadowCompass(Context context)
			{super(context);}
	public shadowCompass(Context context, AttributeSet attrs)
			{super(context, attrs);}
	public shadowCompass(Context context, AttributeSet attrs, int defStyle)
			{super(context, attrs, defStyle);}

	/**
	 * Paints the dial into a square bitmap of side 2*baseR and wraps it in a drawable through the
	 * deprecated BitmapDrawable constructor, hence the suppression. Rings are bounded by fractions
	 * of widthR: 0.3 to 0.45 holds eight sectors, 0.45 to 0.7 twenty-four, 0.7 to 0.8 seventy-two,
	 * 0.8 to 0.9 one hundred twenty, and 0.9 to 1 a degree scale. strokeWidth sets line thickness
	 * and density scales the text.
	 */
	@SuppressWarnings("deprecation")
	private Drawable createDial(float widthR, float baseR, float strokeWidth, float density, boolean loadZH_CN, boolean loadEN)
	{
		Bitmap newDialBitmap = Bitmap.createBitmap((int) (2*baseR), (int) (2*baseR),Bitmap.Config.ARGB_8888);

		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setStrokeWidth(strokeWidth);

		Canvas c = new Canvas(newDialBitmap);
		
		// Turning the whole canvas 180 degrees about the centre makes canvas angle 0 point left
		// and 90 point up for every label and tick below.
		c.rotate(180, baseR, baseR);

		// background
		p.setStyle(Paint.Style.FILL);
		p.setColor(Color.rgb(30,20,5));
		p.setAlpha(220);
		c.drawCircle(baseR,baseR,widthR,p);

		p.setStyle(Paint.Style.STROKE);
		p.setColor(Color.rgb(240,220,250));
		// ring circles
		c.drawCircle(baseR,baseR,(float) (widthR*1.0),p);
		c.drawCircle(baseR,baseR,(float) (widthR*0.9),p);
		c.drawCircle(baseR,baseR,(float) (widthR*0.8),p);
		c.drawCircle(baseR,baseR,(float) (widthR*0.7),p);
		c.drawCircle(baseR,baseR,(float) (widthR*0.45),p);
		c.drawCircle(baseR,baseR,(float) (widthR*0.3),p);

		c.drawLine((float) (baseR-(widthR*0.3)/9/2), baseR, (float) (baseR+(widthR*0.3)/9/2), baseR,p);
		c.drawLine(baseR, (float) (baseR-(widthR*0.3)/9/2), baseR, (float) (baseR+(widthR*0.3)/9/2), p);

		p.setTextSize(18*density);

		// Law of cosines: arc is the angle that a chord of half the text size subtends at radius
		// 0.35, and labels start that far back from their sector angle. With density 1.5 and
		// widthR 300, a chord of 13.5 at radius 105 gives about 0.129 radians, roughly 7.4
		// degrees.
		float arc = (float) Math.acos(1-Math.pow((18*density)/2,2)/Math.pow(widthR*0.35,2)/2);
		// Dividers fall at 22.5+45i degrees, halfway between label angles, so each label sits
		// inside its own sector.
		for (byte i = 0; i < 8; i++)
		{
			c.drawLine((float) (baseR+widthR*0.3*Math.cos((22.5+i*45)*DEG_TO_RAD)), (float) (baseR+widthR*0.3*Math.sin((22.5+i*45)*DEG_TO_RAD)), (float) (baseR+widthR*0.45*Math.cos((22.5+i*45)*DEG_TO_RAD)), (float) (baseR+widthR*0.45*Math.sin((22.5+i*45)*DEG_TO_RAD)), p);
			
			// Labels need fill style and their own colour; the end of the loop switches back to
			// stroke and the line colour, which the next divider relies on.
			p.setStyle(Paint.Style.FILL);
			p.setColor(Color.rgb(115,180,200));

			c.save();
			// Turning by the label angle plus 90 about the text anchor lays the text along the
			// ring's tangent; save and restore confine that turn to this label.
			c.rotate(i*45+90,	(float) ((baseR+widthR*0.35*Math.cos(i*45*DEG_TO_RAD-arc)	)), (float) ((baseR+(widthR*0.35*Math.sin(i*45*DEG_TO_RAD-arc)	))) );
			// English takes precedence; zh-CN gets simplified names, every other locale traditional ones.
			if (loadEN)
				c.drawText(COMPASS_POINTS[i], (float) (baseR+widthR*0.35*Math.cos(i*45*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.35*Math.sin(i*45*DEG_TO_RAD-arc)), p);
			else if (loadZH_CN)
				c.drawText(TRIGRAM_NAMES_SC[i], (float) (baseR+widthR*0.35*Math.cos(i*45*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.35*Math.sin(i*45*DEG_TO_RAD-arc)), p);
			else 
				c.drawText(TRIGRAM_NAMES_TC[i], (float) (baseR+widthR*0.35*Math.cos(i*45*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.35*Math.sin(i*45*DEG_TO_RAD-arc)), p);
			c.restore();
			
			p.setStyle(Paint.Style.STROKE);
			p.setColor(Color.rgb(240,220,250));
		}

		// Same chord formula at radius 0.55, where the Chinese mountain names sit.
		arc = (float) Math.acos(1-Math.pow((18*density)/2,2)/Math.pow(widthR*0.55,2)/2);
		for (byte i = 0; i < 24; i++)
		{
			c.drawLine((float) (baseR+widthR*0.45*Math.cos((7.5+i*15)*DEG_TO_RAD)), (float) (baseR+widthR*0.45*Math.sin((7.5+i*15)*DEG_TO_RAD)), (float) (baseR+widthR*0.7*Math.cos((7.5+i*15)*DEG_TO_RAD)), (float) (baseR+widthR*0.7*Math.sin((7.5+i*15)*DEG_TO_RAD)), p);
			
			p.setStyle(Paint.Style.FILL);
			
			c.save();
			// Colour alternates in runs of three: i 0 to 2 light, 3 to 5 red, 6 to 8 light, and so
			// on.
			if (i/3%2==0)
				p.setColor(Color.rgb(240,220,250));
			else
				p.setColor(Color.rgb(240,75,95));
			// Pinyin labels are smaller, sit at radius 0.48 and are turned by the bare angle
			// rather than angle plus 90, so they run along the radius; their arc still comes from
			// the 0.55 radius.
			if (loadEN)
			{
				p.setTextSize(15*density);
				c.rotate(i*15,	(float) ((baseR+widthR*0.48*Math.cos(i*15*DEG_TO_RAD-arc)	)), (float) ((baseR+(widthR*0.48*Math.sin(i*15*DEG_TO_RAD-arc)	))) );
				c.drawText(MOUNTAIN_PINYIN[i],	(float) ((baseR+widthR*0.48*Math.cos(i*15*DEG_TO_RAD-arc)	)), (float) (baseR+widthR*0.48*Math.sin(i*15*DEG_TO_RAD-arc)+widthR*0.06) ,p);
			}
			else
			{
				c.rotate(i*15+90,	(float) ((baseR+widthR*0.55*Math.cos(i*15*DEG_TO_RAD-arc)	)), (float) ((baseR+(widthR*0.55*Math.sin(i*15*DEG_TO_RAD-arc)	))) );
				c.drawText(MOUNTAIN_NAMES[i],	(float) ((baseR+widthR*0.55*Math.cos(i*15*DEG_TO_RAD-arc)	)), (float) ((baseR+(widthR*0.55*Math.sin(i*15*DEG_TO_RAD-arc)	))) ,p);
			}
			c.restore();
			
			p.setStyle(Paint.Style.STROKE);
			p.setColor(Color.rgb(240,220,250));
		}

		// Seventy-two 5-degree divisions with dividers at 2.5+5i. Labels use angle (i+15)*5, 75
		// degrees beyond i*5; every i divisible by 6 stays blank, leaving five labelled divisions
		// per branch.
		p.setTextSize(8*density);
		for (byte i = 0; i < 72; i++)
		{
			c.drawLine( (float) (baseR+widthR*0.7*Math.cos((2.5+i*5)*DEG_TO_RAD)), (float) (baseR+widthR*0.7*Math.sin((2.5+i*5)*DEG_TO_RAD)), (float) (baseR+widthR*0.8*Math.cos((2.5+i*5)*DEG_TO_RAD)), (float) (baseR+widthR*0.8*Math.sin((2.5+i*5)*DEG_TO_RAD)), p);
			if (i%6 != 0)
			{
				p.setStyle(Paint.Style.FILL);

				// The chord here is 4*density, half of the 8*density text size.
				arc = (float) Math.acos(1-Math.pow((4*density),2)/Math.pow(widthR*0.72,2)/2);
				c.save();
				c.rotate((i+15)*5+90,			(float) (baseR+widthR*0.72*Math.cos((i+15)*5*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.72*Math.sin((i+15)*5*DEG_TO_RAD-arc)) );
				c.drawText(BRANCH_NAMES[i/6],	(float) (baseR+widthR*0.72*Math.cos((i+15)*5*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.72*Math.sin((i+15)*5*DEG_TO_RAD-arc)) ,p);
				c.restore();

				arc = (float) Math.acos(1-Math.pow((4*density),2)/Math.pow(widthR*0.76,2)/2);
				c.save();
				c.rotate((i+15)*5+90,			(float) (baseR+widthR*0.76*Math.cos((i+15)*5*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.76*Math.sin((i+15)*5*DEG_TO_RAD-arc)) );
				// Skipping i%6==0 keeps (i-1)%6 from going negative at i=0. Traced: i=1..5 give
				// stems 0,2,4,6,8; i=7..11 give 1,3,5,7,9; i=13..17 give 2,4,6,8,0, so each block
				// of five steps by two from a start set by the block number.
				c.drawText(STEM_NAMES[(i/6%2+(i-1)%6*2+i/6/2*2)%10],(float) (baseR+widthR*0.76*Math.cos((i+15)*5*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.76*Math.sin((i+15)*5*DEG_TO_RAD-arc)) ,p);
				c.restore();

				p.setStyle(Paint.Style.STROKE);
			}
		}

		// seq walks through inner across labelled divisions only and wraps from 7 to 0; with 48
		// labelled divisions it makes six full passes.
		byte seq = 0;
		String[] inner = {"丙", "庚", "丙", "庚", "丁", "辛", "丁", "辛"};
		// One hundred twenty 3-degree divisions, dividers at 1.5+3i, labels at (i+27)*3 degrees.
		// Only i%5 of 2 or 4 is labelled, two per five divisions, so each branch, spanning ten
		// divisions, gets four labels.
		for (byte i = 0; i < 120; i++)
		{
			c.drawLine( (float) (baseR+widthR*0.8*Math.cos((1.5+i*3)*DEG_TO_RAD)), (float) (baseR+widthR*0.8*Math.sin((1.5+i*3)*DEG_TO_RAD)), (float) (baseR+widthR*0.9*Math.cos((1.5+i*3)*DEG_TO_RAD)), (float) (baseR+widthR*0.9*Math.sin((1.5+i*3)*DEG_TO_RAD)), p);
			if ( ((i+1)%5==0) || ((i+3)%5==0) )
			{
				p.setStyle(Paint.Style.FILL);

				arc = (float) Math.acos(1-Math.pow((4*density),2)/Math.pow(widthR*0.82,2)/2);
				c.save();
				c.rotate((i+27)*3+90,			(float) (baseR+widthR*0.82*Math.cos((i+27)*3*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.82*Math.sin((i+27)*3*DEG_TO_RAD-arc)) );
				c.drawText(BRANCH_NAMES[i/10],	(float) (baseR+widthR*0.82*Math.cos((i+27)*3*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.82*Math.sin((i+27)*3*DEG_TO_RAD-arc)) ,p);
				c.restore();

				arc = (float) Math.acos(1-Math.pow((4*density),2)/Math.pow(widthR*0.86,2)/2);
				c.save();
				c.rotate((i+27)*3+90,			(float) (baseR+widthR*0.86*Math.cos((i+27)*3*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.86*Math.sin((i+27)*3*DEG_TO_RAD-arc)) );
				c.drawText(inner[seq],			(float) (baseR+widthR*0.86*Math.cos((i+27)*3*DEG_TO_RAD-arc)), (float) (baseR+widthR*0.86*Math.sin((i+27)*3*DEG_TO_RAD-arc)) ,p);
				c.restore();

				p.setStyle(Paint.Style.STROKE);

				seq = (seq == 7 ? 0 : (byte) (seq + 1));
			}
		}

		// Degree scale: ticks of 5% of widthR every 10 degrees, 3% every 5 and 2% otherwise, with
		// a number every 10 degrees at radius 0.92.
		p.setTextSize(7*density);
		for (int i = 0; i < 360; i++)
		{
			if (i%10==0)
			{
				c.drawLine( (float) (baseR+widthR*Math.cos(i*DEG_TO_RAD)), (float) (baseR+widthR*Math.sin(i*DEG_TO_RAD)), (float) (baseR+widthR*0.95*Math.cos(i*DEG_TO_RAD)), (float) (baseR+widthR*0.95*Math.sin(i*DEG_TO_RAD)), p);

				p.setColor(Color.rgb(180,180,180));
				p.setStyle(Paint.Style.FILL);
				c.save();

				// The three branches differ only in how far back the anchor shifts: 0.3 degrees at
				// i=0, 0.7 below 100, 1.5 from 100 up.
				if (i == 0)
				{
					c.rotate(i + 90, (float) (baseR+widthR*0.92*Math.cos((i-0.3)*DEG_TO_RAD)), (float) (baseR+widthR*0.92*Math.sin((i-0.3)*DEG_TO_RAD)) );
					// (i+270)%360 turns canvas angle into the printed bearing: i=0, on the left,
					// reads 270, and i=90, at the top, reads 0.
					c.drawText(((i + 270) % 360) + "", (float) (baseR+widthR*0.92*Math.cos((i-0.3)*DEG_TO_RAD)), (float) (baseR+widthR*0.92*Math.sin((i-0.3)*DEG_TO_RAD)) ,p);
				}
				else if (i < 100)
				{
					c.rotate(i + 90, (float) (baseR+widthR*0.92*Math.cos((i-0.7)*DEG_TO_RAD)), (float) (baseR+widthR*0.92*Math.sin((i-0.7)*DEG_TO_RAD)) );
					c.drawText(((i + 270) % 360) + "", (float) (baseR+widthR*0.92*Math.cos((i-0.7)*DEG_TO_RAD)), (float) (baseR+widthR*0.92*Math.sin((i-0.7)*DEG_TO_RAD)) ,p);
				}
				else
				{
					c.rotate(i + 90, (float) (baseR+widthR*0.92*Math.cos((i-1.5)*DEG_TO_RAD)), (float) (baseR+widthR*0.92*Math.sin((i-1.5)*DEG_TO_RAD)) );
					c.drawText(((i + 270) % 360) + "", (float) (baseR+widthR*0.92*Math.cos((i-1.5)*DEG_TO_RAD)), (float) (baseR+widthR*0.92*Math.sin((i-1.5)*DEG_TO_RAD)) ,p);
				}
				c.restore();
				p.setStyle(Paint.Style.STROKE);
				p.setColor(Color.rgb(240,220,250));
			}
			else if (i%5==0)
			{
				c.drawLine( (float) (baseR+widthR*Math.cos(i*DEG_TO_RAD)), (float) (baseR+widthR*Math.sin(i*DEG_TO_RAD)), (float) (baseR+widthR*0.97*Math.cos(i*DEG_TO_RAD)), (float) (baseR+widthR*0.97*Math.sin(i*DEG_TO_RAD)), p);
			}
			else
			{
				c.drawLine( (float) (baseR+widthR*Math.cos(i*DEG_TO_RAD)), (float) (baseR+widthR*Math.sin(i*DEG_TO_RAD)), (float) (baseR+widthR*0.98*Math.cos(i*DEG_TO_RAD)), (float) (baseR+widthR*0.98*Math.sin(i*DEG_TO_RAD)), p);
			}
		}

		return new BitmapDrawable(newDialBitmap);

	}

	/**
	 * Adds 360 until the angle is non-negative, then takes the remainder, so the result lies in
	 * [0, 360): -450 becomes 270 and 725 becomes 5.
	 */
	private float normalizeAngle(float angle)
	{
		while (angle < 0) angle += 360;
		return angle%360;
	}

	/**
	 * 
	 * Set the bearing of the device.
	 * 
	 */
	public void setBearing(float newBearing)
			{ bearing = newBearing; invalidate(); }

	/**
	 * 
	 * Set the tilt (front-to-back and side-to-side) of the device.
	 * 
	 */
	public void setTilt(float x, float y)
	{
		// Each axis can move the bubble at most r/2 minus half the ring width from the centre,
		// with width/2 as the centre on both axes. With width 600 and ringWidth 0, x = GRAVITY
		// puts posX at 300 + 90 = 390; y is subtracted because screen y grows downward, so
		// positive y moves the bubble up.
		float r = (float) (this.getWidth()*0.3);

		if (x > GRAVITY) x = GRAVITY;
		else if (x < -1*GRAVITY) x = -1*GRAVITY;

		if (y > GRAVITY) y = GRAVITY;
		else if (y < -1*GRAVITY) y = -1*GRAVITY;

		posX = (this.getWidth()/2.0f) + (x/GRAVITY)*((r/2)-(ringWidth/2));
		posY = (this.getWidth()/2.0f) - (y/GRAVITY)*((r/2)-(ringWidth/2));

		invalidate();
	}

	/**
	 * 
	 * Add a listener for shadowCompass events.
	 * 
	 */
	public void addListener(ShadowCompassListener l)
			{ listeners.add(l); }

	/**
	 * 
	 * Trigger an event to notify the listeners.
	 *
	 */
	protected void notifyListeners(float touchAngle, float rotateAngle)
	{
		// Listeners run in the order added, on the caller's thread, each receiving this view, the
		// angle of the initial touch and the rotation passed in.
		for (Iterator iter = listeners.iterator(); iter.hasNext(); )
		{
			ShadowCompassListener listener = (ShadowCompassListener) iter.next();
			listener.onCompassChanged(this, touchAngle, rotateAngle);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Both operands are ints, so the ratio is a whole number before becoming a float, e.g.
		// 240/160 gives 1. A canvas with no density reports 0, which the check below turns into 1.
		density = canvas.getDensity() / DisplayMetrics.DENSITY_DEFAULT;
		
		if (density <= 0)
			density = 1;

		// Both radii scale the canvas width by density, so the dial bitmap holds density times as
		// many pixels per side and setBounds scales it back; width 600 and density 1 give baseR
		// 300 and widthR 294, a 2% margin.
		float widthR = (float) (canvas.getWidth() * density / 2 * 0.98);
		float baseR = (float) (canvas.getWidth() * density / 2);

		if (faceDrawable == null)
		{
			faceDrawable = this.getDrawable();
			if (faceDrawable != null)
				faceDrawable.setBounds(0, 0, getWidth(), getHeight());
		}

		// A dial is generated only when no image is set, and it is then cached, so this block runs
		// once until setDensity clears the face.
		if (faceDrawable == null)
		{
			// Draw the dial with labels for the device locale
			boolean loadZH_CN = false;
			boolean loadEN = false;
			// Exactly zh-CN selects simplified labels, any English locale selects English, and
			// everything else, other Chinese locales included, gets traditional ones.
			if (String.format("%s-%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry()).equals("zh-CN"))
				loadZH_CN = true;
			else if (Locale.getDefault().getLanguage().equals("en"))
				loadEN = true;

			// density2 keeps the unscaled value and becomes the stroke width, while text scales
			// with density, doubled on canvases 640 or more wide; the next onDraw resets the
			// field, so the doubling does not compound.
			float density2 = density;
			if (canvas.getWidth() >= 640)
				density *= 2;

			Drawable tempFaceDrawable = faceDrawable;
			faceDrawable = createDial(widthR, baseR, density2, density, loadZH_CN, loadEN);
			if (tempFaceDrawable != null)
				tempFaceDrawable.setCallback(null);
			faceDrawable.setBounds(0, 0, this.getWidth(), this.getWidth());
		}

		canvas.save();
		// The face turns about the view centre by the touch rotation; the overlays are drawn after
		// restore, so they stay unrotated.
		canvas.rotate(rotation, this.getWidth() / 2, this.getWidth() / 2);
		faceDrawable.draw(canvas);
		canvas.restore();

		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setStrokeWidth(1.5f);
		p.setStyle(Paint.Style.STROKE);

		p.setColor( Color.rgb(100,200,120) );

		/* draw shadow line */
		float lineTheta = (float) (360 - (bearing+rotation))+90;
		while (lineTheta < 0) lineTheta += 360;
		while (lineTheta > 360) lineTheta -= 360;

		// The angle counts counter-clockwise from the right because the end y is subtracted:
		// bearing 30 with rotation 0 gives 420, folded to 60, and bearing 0 gives 90, straight up.
		// A length of half the width times root two reaches the view's corners.
		canvas.drawLine(this.getWidth()/2,
		                this.getWidth()/2,
		                (float) (Math.cos(lineTheta*DEG_TO_RAD) * this.getWidth()/2.0 * Math.sqrt(2) + this.getWidth()/2.0f),
		                this.getWidth()/2.0f - (float) (Math.sin(lineTheta*DEG_TO_RAD) * this.getWidth()/2.0 * Math.sqrt(2)),
		                p);

		/* draw bubble ring */
		canvas.drawCircle( posX, posY, (float) (this.getWidth() * 0.3/7/2),p);

	}

	/**
	 * Returning true for every event keeps the gesture's move and up events coming. Rotation is
	 * lastRotation plus the start angle minus the current angle, so a clockwise drag lowers the
	 * angle, raises the rotation, and canvas.rotate turns the face clockwise with the finger.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float centerX = this.getWidth()/2.0f;
		float centerY = this.getWidth()/2.0f;

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN :
				/* user touched the compass */

				touchDx = event.getX() - centerX;
				// Negated so dy grows upward. The branches give the atan2 angle in degrees; only a
				// touch on the centre matches none and keeps the previous touchAngle.
				touchDy = - (event.getY() - centerY);

				/* get the angle of the down position around the centre */
				if (touchDx == 0 && touchDy > 0)
					touchAngle = 90;
				else if (touchDx == 0 && touchDy < 0)
					touchAngle = -90;
				else if (touchDx > 0 && touchDy > 0)
					touchAngle = (float) (Math.atan(touchDy/touchDx)/DEG_TO_RAD);
				else if (touchDx < 0 && touchDy >= 0)
					touchAngle = (float) (Math.atan(touchDy/touchDx)/DEG_TO_RAD+ 180);
				else if (touchDx < 0 && touchDy < 0)
					touchAngle = (float) (Math.atan(touchDy/touchDx)/DEG_TO_RAD- 180);
				else if (touchDx > 0 && touchDy <= 0)
					touchAngle = (float) (Math.atan(touchDy/touchDx)/DEG_TO_RAD);

				break;
			case MotionEvent.ACTION_MOVE :
				// Only the branches below set rotation; a move onto the centre or the horizontal
				// line through it matches none and leaves rotation unchanged. Down at 45 degrees
				// with lastRotation 0, then straight up (90), gives -45; Java keeps the sign in %,
				// so the field can be negative here.
				float targetDx = event.getX() - centerX;
				float targetDy = - (event.getY() - centerY);

				/* rotate the face by the change of the touch angle around the centre */
				if (targetDx == 0 && targetDy > 0)
					rotation = (lastRotation + (touchAngle - 90)) % 360;
				else if (targetDx == 0 && targetDy < 0)
					rotation = (lastRotation + (touchAngle + 90)) % 360;
				else if (targetDx > 0 && targetDy > 0)
					rotation = (float) ((lastRotation + (touchAngle - (Math.atan(targetDy / targetDx) / DEG_TO_RAD))) % 360);
				else if (targetDx < 0 && targetDy > 0)
					rotation = (float) ((lastRotation + (touchAngle - (Math.atan(targetDy / targetDx) / DEG_TO_RAD+ 180))) % 360);
				else if (targetDx < 0 && targetDy < 0)
					rotation = (float) ((lastRotation + (touchAngle - (Math.atan(targetDy / targetDx) / DEG_TO_RAD- 180))) % 360);
				else if (targetDx > 0 && targetDy < 0)
					rotation = (float) ((lastRotation + (touchAngle - (Math.atan(targetDy / targetDx) / DEG_TO_RAD))) % 360);

				invalidate();

				// Listeners get the normalised value, 315 for -45, while the field keeps its raw
				// value until ACTION_UP.
				notifyListeners(touchAngle, normalizeAngle(rotation));

				break;
			case MotionEvent.ACTION_UP :
				// The normalised rotation becomes the base the next drag adds to, since
				// ACTION_DOWN does not reset lastRotation.
				lastRotation = rotation = normalizeAngle(rotation);
				invalidate();

				notifyListeners(touchAngle, rotation);

				break;
			default :
				break;
		}
		return true;
	}

	/**
	 * 
	 * Set the image density.
	 * 
	 */
	public void setDensity(float density)
	{
		// Clearing the cached face makes the next onDraw fetch or rebuild it; postInvalidate
		// schedules that draw from any thread.
		this.density = density;
		faceDrawable = null;
		postInvalidate();
	}
}
