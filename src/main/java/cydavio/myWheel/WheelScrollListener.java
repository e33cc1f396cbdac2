package cydavio.myWheel;

/**
 * Told of every change of a wheel's current item, by the finger or by setCurrentItem.
 */
public interface WheelScrollListener {
	void onValueChanged(WheelView wheel, int oldValue, int newValue);
}
