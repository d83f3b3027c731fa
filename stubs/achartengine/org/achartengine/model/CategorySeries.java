/*
 * Stand-in for the AChartEngine chart library (org.achartengine), which no package registry here
 * serves. It holds only the members that this app calls.
 */
package org.achartengine.model;

import java.util.ArrayList;

/**
 * A titled list of values, one a category.
 */
public class CategorySeries {

	private final String mTitle;
	private final ArrayList<Double> mValues = new ArrayList<Double>();

	public CategorySeries(String title) {
		mTitle = title;
	}

	public void add(double value) {
		mValues.add(value);
	}

	/**
	 * The value of category i (from 0) becomes the point at x = i + 1.
	 */
	public XYSeries toXYSeries() {
		XYSeries series = new XYSeries(mTitle);
		for (int i = 0; i < mValues.size(); i++) {
			series.add(i + 1, mValues.get(i));
		}
		return series;
	}
}
