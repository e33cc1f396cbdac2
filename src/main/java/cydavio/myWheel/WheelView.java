/*
 * Shows a vertical list of strings from an ArrayWheelAdapter and lets a finger drag pick one. Each
 * ACTION_MOVE adds the finger's travel to scrollOffset. Every half item of travel is turned into a
 * one-item step through setCurrentItem, which tells the WheelScrollListeners of each change. The
 * OnWheelScrollListeners hear onScrollingStarted on the first move and onScrollingFinished on lift
 * or cancel. onDraw places the rows around currentItem, shifted by the leftover scrollOffset, and
 * onMeasure sizes the view to the widest item and visibleItems rows.
 */
package cydavio.myWheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cydavio.DwellingFungShui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the visible items are drawn centred on the current one, which is marked; a
 * finger drag scrolls the items and, when the finger lifts, the wheel settles on the item at the
 * centre. A cyclic wheel wraps past its ends.
 */
public class WheelView extends View {
	/**
	 * While null the wheel counts zero items, so touches are swallowed and nothing is drawn.
	 */
	private ArrayWheelAdapter<?> adapter;
	private int currentItem = 0;
	/**
	 * Sets the measured height in rows. onDraw draws visibleItems / 2 + 1 rows on each side of the
	 * centre, e.g. 5 gives 3 per side, so edge rows can slide in while dragging.
	 */
	private int visibleItems = 5;
	private boolean cyclic = false;
	private int textSize;
	private int additionalItemHeight;
	// the part of the finger's drag not yet turned into whole items
	private float scrollOffset = 0;
	/**
	 * Y of the previous touch event, so each move adds only its own travel to scrollOffset.
	 */
	private float lastTouchY;
	/**
	 * Set on the first move and cleared on lift, so onScrollingStarted fires once per drag; a tap
	 * with no move fires neither callback.
	 */
	private boolean scrolling = false;
	private final List<WheelScrollListener> scrollListeners = new ArrayList<WheelScrollListener>();
	private final List<OnWheelScrollListener> wheelListeners = new ArrayList<OnWheelScrollListener>();
	private Paint itemPaint;
	private Paint currentPaint;
	private Paint markPaint;

	public WheelView(Context context) {
		super(context);
		init(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Turns the dp defaults into pixels: at density 2, text is 40 px and the gap 24 px, giving
		// 64 px rows.
		float density = context.getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
		textSize = a.getDimensionPixelSize(R.styleable.WheelView_textSize, (int) (20 * density));
		additionalItemHeight = a.getDimensionPixelSize(R.styleable.WheelView_additionalItemHeight, (int) (12 * density));
		a.recycle();

		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(0xFF777777);
		// Copies itemPaint so the current item keeps the same size and centre alignment and
		// differs only in colour and weight.
		currentPaint = new Paint(itemPaint);
		currentPaint.setColor(0xFF000000);
		currentPaint.setTypeface(Typeface.DEFAULT_BOLD);
		markPaint = new Paint();
		markPaint.setColor(0x40D4A017);
	}

	public void setAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		// a shorter list keeps the current item within it
		currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
		scrollOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Tells the scroll listeners of a change; a position outside a non-cyclic list is ignored.
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) return;
		// Wraps both ways. With count 5, index -1 gives ((-1 % 5) + 5) % 5 = 4, and 7 gives 2.
		if (cyclic) index = ((index % count) + count) % count;
		else if (index < 0 || index >= count) return;
		// An unchanged index notifies no one and causes no redraw.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// Iterates over a copy, so a listener may remove itself inside onValueChanged without
			// breaking the loop.
			for (WheelScrollListener listener : new ArrayList<WheelScrollListener>(scrollListeners))
				listener.onValueChanged(this, old, index);
			invalidate();
		}
	}

	public void addScrollListener(WheelScrollListener listener) {
		scrollListeners.add(listener);
	}

	public void removeScrollListener(WheelScrollListener listener) {
		scrollListeners.remove(listener);
	}

	public void addWheelListener(OnWheelScrollListener listener) {
		wheelListeners.add(listener);
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int getItemHeight() {
		return textSize + additionalItemHeight;
	}

	private boolean canMove(int step) {
		int index = currentItem + step;
		// A cyclic wheel can always step; otherwise the step must land inside 0..count-1.
		return cyclic || (index >= 0 && index < getItemsCount());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true even with no items, so the events are still consumed by this view.
		if (getItemsCount() == 0) return true;
		float itemHeight = getItemHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			// Stops a scrolling parent from taking over the vertical drag once it starts here.
			if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!scrolling) {
				scrolling = true;
				for (OnWheelScrollListener listener : wheelListeners) listener.onScrollingStarted(this);
			}
			scrollOffset += event.getY() - lastTouchY;
			lastTouchY = event.getY();
			// dragging down brings the previous item to the centre
			while (scrollOffset > itemHeight / 2 && canMove(-1)) {
				scrollOffset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			while (scrollOffset < -itemHeight / 2 && canMove(1)) {
				scrollOffset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			// At a non-cyclic end the loops cannot step, so this caps the leftover drag at half a
			// row either way.
			scrollOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollOffset));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting snaps the display onto currentItem, whose steps were already taken during
			// the moves.
			scrollOffset = 0;
			invalidate();
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener listener : wheelListeners) listener.onScrollingFinished(this);
			}
			break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float textWidth = 0;
		for (int i = 0; i < getItemsCount(); i++)
			textWidth = Math.max(textWidth, currentPaint.measureText(adapter.getItem(i)));
		// One textSize is added as horizontal margin beside the widest text.
		int width = (int) textWidth + textSize + getPaddingLeft() + getPaddingRight();
		int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getItemsCount();
		if (count == 0) return;
		int itemHeight = getItemHeight();
		float middle = getHeight() / 2f;
		// The marked band is exactly one row high, centred on the view, and drawn before the text
		// so it lies beneath it.
		canvas.drawRect(0, middle - itemHeight / 2f, getWidth(), middle + itemHeight / 2f, markPaint);
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) index = ((index % count) + count) % count;
			else if (index < 0 || index >= count) continue;
			Paint paint = i == 0 ? currentPaint : itemPaint;
			// Subtracting (descent + ascent) / 2, where ascent is negative, moves the baseline so
			// the text's middle sits on the row's middle.
			float y = middle + scrollOffset + i * itemHeight - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(adapter.getItem(index), getWidth() / 2f, y, paint);
		}
	}
}
