/*
 * Draws a three-sector dial that the user spins by dragging around its centre. ACTION_DOWN records
 * the angle of the touch, ACTION_MOVE turns the dial by how far the finger's angle has moved since
 * then, and ACTION_UP snaps the dial to 0, 120 or 240 degrees and sets the matching state.
 * Registered TurnTableListener objects hear of a state change before the new state is stored. The
 * dial is the ImageView's own drawable if one is set; otherwise it is a bitmap built from the view
 * width on the first draw.
 */
package cydavio.DwellingFungShui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.List;

public class turnTable extends ImageView {
	
	/**
	 * Dividing a radian result by this converts it to degrees.
	 */
	private static double DEG_TO_RAD = Math.PI / 180;
	
	public turnTable(Context context) {
		super(context);
		state = TABLESTATE_ADJUST;
		
		dialDrawable = null;
	}

	public turnTable(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		state = TABLESTATE_ADJUST;
		
		dialDrawable = null;
	}

	public turnTable(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		state = TABLESTATE_ADJUST;
		
		dialDrawable = null;
	}
	
	/**
	 * rotation is the drawn clockwise angle in degrees; baseRotation is the snapped angle that
	 * each drag starts from.
	 */
	private float rotation = 0.0f;
	private float baseRotation = 0.0f;
		
	private float touchX;
	private float touchY;
	/**
	 * touchAngle is the angle of the ACTION_DOWN point about the centre, counterclockwise from the
	 * right, with y pointing up.
	 */
	private float touchAngle = 0.0f;
	
	private Drawable dialDrawable;
	/**
	 * The three 120-degree sectors start at -120, 0 and 120 degrees, measured clockwise from the
	 * right. Each label pair is drawn at the same offsets in the upper-right sector, and the
	 * canvas is rotated by 240 or 120 to place the other pairs in the other sectors.
	 */
	private Drawable createDialDrawable(float radius) {
		Bitmap bmp = Bitmap.createBitmap((int) (radius * 2.0),
				(int) (radius * 2.0), Bitmap.Config.ARGB_8888);
		Paint pnt = new Paint();

		pnt.setAntiAlias(true);
		pnt.setStrokeWidth(2.0f);

		Canvas cvs = new Canvas(bmp);

		RectF boundsRect = new RectF(0.0f, 0.0f,
				(int) (radius * 2.0), (int) ( radius * 2.0));

 		pnt.setStyle(Paint.Style.FILL);
 		
 		pnt.setColor(Color.rgb(210, 182, 130));
		cvs.drawArc(boundsRect, -120.0f, 120.0f, true, pnt);
		
 		pnt.setColor(Color.rgb(175, 131, 49));
		cvs.drawArc(boundsRect, 0.0f, 120.0f, true, pnt);
		
 		pnt.setColor(Color.rgb(190, 158, 98));
		cvs.drawArc(boundsRect, 120.0f, 120.0f, true, pnt);
		
 		pnt.setColor(Color.rgb(242, 242, 242)); // white
 		
		pnt.setTextSize(radius * 2.0f / 20.0f);
		
		cvs.drawText("Adjust", radius * 2.0f * 0.62f, radius * 2.0f * 0.22f, pnt);
		
		pnt.setTextSize(radius * 2.0f / 10.0f);
		
		cvs.drawText("日影調北", radius * 2.0f * 0.36f, radius * 2.0f * 0.16f, pnt);

		// save and restore confine each rotation to one label pair, so the second rotation starts
		// from the unrotated canvas.
		cvs.save();
		
		cvs.rotate(240.0f, radius, radius);

		pnt.setTextSize(radius * 2.0f / 20.0f);
		
		cvs.drawText("Coordinates", radius * 2.0f * 0.62f, radius * 2.0f * 0.22f, pnt);
		
		pnt.setTextSize(radius * 2.0f / 10.0f);
		
		cvs.drawText("城市經緯", radius * 2.0f * 0.36f, radius * 2.0f * 0.16f, pnt);
		
		cvs.restore();
		
		cvs.save();
		
		cvs.rotate(120.0f, radius, radius);

		pnt.setTextSize(radius * 2.0f / 21.0f);
		
		cvs.drawText("TimeZone", radius * 2.0f * 0.62f, radius * 2.0f * 0.22f, pnt);
		
		pnt.setTextSize(radius * 2.0f / 10.0f);
		
		cvs.drawText("國家時區", radius * 2.0f * 0.36f, radius * 2.0f * 0.16f, pnt);
		
		cvs.restore();

		return new BitmapDrawable(bmp);
	}

	private static final int TABLESTATE_ADJUST = 0;
	private static final int TABLESTATE_COORDINATES = 1;
	private static final int TABLESTATE_TIMEZONE = 2;
	
	private int state = TABLESTATE_ADJUST;
	
	/**
	 * Listeners run synchronously in the order they were added.
	 */
	protected void notifyStateChanged(int oldState, int newState) {
		for (TurnTableListener l : (List<TurnTableListener>) listeners) {
			l.onTurnTableChanged(this, oldState, newState);
		}
	}	
	
	private List listeners = new LinkedList();
	public void addListener(TurnTableListener l) {
		listeners.add(l);
	}
	
	protected void onDraw(Canvas canvas) {
		float radius = canvas.getWidth() / 2.0f;
		
		// A source drawable set on the ImageView takes priority and is stretched to the view's
		// bounds.
		if (dialDrawable == null) {	
			dialDrawable = getDrawable();
			if (dialDrawable != null)
				dialDrawable.setBounds(0, 0, getWidth(), getHeight());
		}
		
		if (dialDrawable == null) {
			Drawable old = dialDrawable;
			
			dialDrawable = createDialDrawable(radius);
			
			if (old != null) old.setCallback(null);
			
			dialDrawable.setBounds(0, 0, getWidth(), getWidth());
		}
		
		canvas.save();
		// The dial rotates about the view centre, and positive values turn it clockwise on screen.
		canvas.rotate(rotation,
				getWidth() / 2, getHeight() / 2);
		dialDrawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float radius = getWidth() / 2.0f;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = event.getX() - radius;	
			touchY = 0.0f - (event.getY() - radius);
			
			// atan gives -90..90, so left-half touches get ±180, for a range of -180..180.
			// Example: (-1, 1) gives -45 + 180 = 135. Only at the centre does touchAngle keep its
			// previous value.
			if(touchX == 0.0f && touchY > 0.0f) touchAngle = 90.0f;
			else if (touchX == 0.0f && touchY < 0.0f) touchAngle = -90.0f;
		    else if (touchX > 0.0f && touchY > 0.0f)
		    	touchAngle = (float) (Math.atan(touchY / touchX) / DEG_TO_RAD);
		    else if (touchX < 0.0f && touchY >= 0.0f)
		    	touchAngle = (float) (Math.atan(touchY / touchX) / DEG_TO_RAD + 180.0);
		    else if (touchX < 0.0f && touchY < 0.0f)
		    	touchAngle = (float) (Math.atan(touchY / touchX) / DEG_TO_RAD - 180.0);
		    else if (touchX > 0.0f && touchY <= 0.0f)
		    	touchAngle = (float) (Math.atan(touchY / touchX) / DEG_TO_RAD);
		    
			break;
		case MotionEvent.ACTION_MOVE:
			float x = event.getX() - radius;
			float y = 0.0f - (event.getY() - radius);
						    
		    // rotation is baseRotation plus the change from touchAngle to the current angle, so a
		    // clockwise drag raises it. Example: base 0, touch down at the top (90), move to (1,
		    // 1) at 45, giving 45. A point on the horizontal axis or at the centre matches no
		    // branch and keeps the previous rotation, and % can leave a negative value.
		    if (x == 0.0f && y > 0.0f)
		    	rotation = (baseRotation + (touchAngle - 90.0f)) % 360.0f;
		    else if (x == 0.0f && y < 0.0f)
		    	rotation = (baseRotation + (touchAngle + 90.0f)) % 360.0f;
		    else if (x > 0.0f && y > 0.0f)
		    	rotation = (float) ((baseRotation + (touchAngle -
		    			Math.atan(y / x) / DEG_TO_RAD)) % 360.0);
		    else if (x < 0.0f && y < 0.0f)
		    	rotation = (float) ((baseRotation + (touchAngle -
		    			(Math.atan(y / x) / DEG_TO_RAD - 180.0))) % 360.0);
		    else if (x < 0.0f && y > 0.0f)
		    	rotation = (float) ((baseRotation + (touchAngle -
		    			(Math.atan(y / x) / DEG_TO_RAD + 180.0))) % 360.0);
		    else if (x > 0.0f && y < 0.0f)
		    	rotation = (float) ((baseRotation + (touchAngle -
		    			Math.atan(y / x) / DEG_TO_RAD)) % 360.0);

			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			while (rotation < 0.0f) rotation = rotation + 360.0f;
			rotation = rotation % 360.0f;
						
			// Each range snaps to the nearest sector centre: (300, 360) and [0, 60] go to 0, (180,
			// 300] goes to 240, and (60, 180] goes to 120. Example: 200 snaps to 240 and the
			// TIMEZONE state.
			if ((rotation > 300.0f || rotation <= 60.0f)) {
				if (state != TABLESTATE_ADJUST)
					notifyStateChanged(state, TABLESTATE_ADJUST);
				rotation = 0.0f;
				state = TABLESTATE_ADJUST;
				// baseRotation follows the snapped angle so the next drag continues from this
				// position.
				baseRotation = 0.0f;
			} else if (rotation > 180.0f && rotation <= 300.0f) {
				if (state != TABLESTATE_TIMEZONE)
					notifyStateChanged(state, TABLESTATE_TIMEZONE);
				rotation = 240.0f;
				state = TABLESTATE_TIMEZONE;
				baseRotation = 240.0f;
			} else if (rotation > 60.0f && rotation <= 180.0f) {
				if (state != TABLESTATE_COORDINATES)
					notifyStateChanged(state, TABLESTATE_COORDINATES);
				rotation = 120.0f;
				state = TABLESTATE_COORDINATES;
				baseRotation = 120.0f;
			}

			invalidate();
			break;
		}

		// Returning true consumes ACTION_DOWN, which keeps the later MOVE and UP events coming to
		// this view.
		return true;
	}	
}
