/*
 * Wraps an array for a wheel, reporting its length as the count and each element's toString as its
 * text.
 */
package cydavio.myWheel;

/**
 * The items of a WheelView.
 */
public class ArrayWheelAdapter<T> {
	private T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		return items[index].toString();
	}
}
