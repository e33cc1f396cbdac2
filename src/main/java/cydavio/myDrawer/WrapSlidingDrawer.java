/*
 * Measures the handle first, then offers the content only the space the handle leaves along the
 * drawer's axis. It then sizes the drawer to the handle and content together instead of the full
 * space offered.
 */
package cydavio.myDrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer that measures to wrap its handle and content, so that a layout can give it
 * wrap_content instead of exact sizes.
 */
public class WrapSlidingDrawer extends SlidingDrawer {
	private boolean vertical;

	public WrapSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public WrapSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// android:orientation is 0 for horizontal and 1 (the default) for vertical
		vertical = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", 1) == 1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		View handle = getHandle();
		View content = getContent();
		// The handle is measured first because its size decides how much space the content may
		// use.
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);

		if (vertical) {
			// For example, with 800 pixels offered and a 60-pixel handle, the content may use at
			// most 740, and the drawer's height becomes 60 plus the content's measured height.
			int height = heightSize - handle.getMeasuredHeight();
			content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
			heightSize = handle.getMeasuredHeight() + content.getMeasuredHeight();
			// Across the axis, the drawer is as wide as the wider of the handle and the content.
			widthSize = Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth());
		} else {
			int width = widthSize - handle.getMeasuredWidth();
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
			widthSize = handle.getMeasuredWidth() + content.getMeasuredWidth();
			heightSize = Math.max(handle.getMeasuredHeight(), content.getMeasuredHeight());
		}
		setMeasuredDimension(widthSize, heightSize);
	}
}
