package cydavio.myWheel;

/**
 * Told when a finger scroll of a wheel begins and once it has settled on an item.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
