// Stand-in for MPAndroidChart 1.x DataSet: a series of entries with its label and colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public abstract class DataSet<T extends Entry> {
	protected final ArrayList<T> mYVals;
	protected final String mLabel;
	protected int[] mColors = { Color.rgb(140, 234, 255) };

	public DataSet(ArrayList<T> yVals, String label) {
		mYVals = yVals;
		mLabel = label;
	}

	public ArrayList<T> getYVals() {
		return mYVals;
	}

	public int getEntryCount() {
		return mYVals.size();
	}

	public void setColors(int[] colors) {
		mColors = colors;
	}

	/** Colour i of entry i, the colours repeating when there are fewer of them. */
	public int getColor(int index) {
		return mColors[index % mColors.length];
	}
}
