package com.dk.mp.core.view.widget;

/**
 * The rows of a WheelView, from an array.
 */
public class ArrayWheelAdapter {
	private String[] items;

	public ArrayWheelAdapter(String[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		return items[index];
	}
}
