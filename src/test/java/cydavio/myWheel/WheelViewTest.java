/*
 * Exercises WheelView under Robolectric with a five-item adapter laid out at 300 by 500 pixels, so
 * that touch positions map to real item heights. setUp registers a value listener that records
 * each change as "old>new", and the tests compare that whole list, so any extra or missing event
 * fails them.
 */
package cydavio.myWheel;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {
	private WheelView wheel;
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() {
		wheel = new WheelView(RuntimeEnvironment.getApplication());
		wheel.setAdapter(new ArrayWheelAdapter<String>(new String[] { "a", "b", "c", "d", "e" }));
		wheel.addScrollListener(new WheelScrollListener() {
			public void onValueChanged(WheelView w, int oldValue, int newValue) {
				events.add(oldValue + ">" + newValue);
			}
		});
		// Measuring and laying out first gives the wheel a real height; without that, a drag has
		// no item height to scroll by.
		wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
		wheel.layout(0, 0, 300, 500);
	}

	/**
	 * Sends a synthetic event at x = 100 straight to onTouchEvent, so that touch handling runs
	 * without going through view dispatch.
	 */
	private void touch(int action, float y) {
		long now = SystemClock.uptimeMillis();
		wheel.onTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
	}

	@Test
	public void setCurrentItemTellsTheListenersOnlyOfAChange() {
		// Setting the same value again must not fire, and on a non-cyclic wheel 7 is outside 0 to
		// 4, so it is ignored and the item stays 3.
		wheel.setCurrentItem(3);
		wheel.setCurrentItem(3);
		wheel.setCurrentItem(7);
		assertEquals(3, wheel.getCurrentItem());
		assertEquals("[0>3]", events.toString());
	}

	@Test
	public void aCyclicWheelWrapsPastItsEnds() {
		wheel.setCyclic(true);
		// A cyclic wheel wraps by the item count: -1 + 5 = 4, and 6 − 5 = 1.
		wheel.setCurrentItem(-1);
		assertEquals(4, wheel.getCurrentItem());
		wheel.setCurrentItem(6);
		assertEquals(1, wheel.getCurrentItem());
	}

	@Test
	public void aDragThatSettlesReportsStartedFinishedAndTheFinalItem() {
		final int[] atFinish = { -1 };
		wheel.addWheelListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView w) {
				events.add("started");
			}

			public void onScrollingFinished(WheelView w) {
				atFinish[0] = w.getCurrentItem();
				events.add("finished");
			}
		});
		wheel.setCurrentItem(1);
		// Clears the "0>1" entry from setCurrentItem(1), so only events caused by the drag remain.
		events.clear();
		touch(MotionEvent.ACTION_DOWN, 400);
		// an upward drag of a little over two item heights brings the next items up
		for (float y = 380; y >= 0; y -= 20) touch(MotionEvent.ACTION_MOVE, y);
		touch(MotionEvent.ACTION_UP, 0);
		// a non-cyclic wheel stops at its last item
		assertEquals(4, wheel.getCurrentItem());
		// The finished callback must already see the final item, so the current item is set before
		// onScrollingFinished fires.
		assertEquals(4, atFinish[0]);
		assertEquals("[started, 1>2, 2>3, 3>4, finished]", events.toString());
	}
}
