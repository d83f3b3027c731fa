/*
 * Stand-in for the AChartEngine chart library (org.achartengine), which no package registry here
 * serves. It holds only the members that this app calls.
 */
package org.achartengine.model;

import java.util.ArrayList;

/**
 * A titled series of (x, y) points.
 */
public class XYSeries {

	public final String title;
	public final ArrayList<Double> xValues = new ArrayList<Double>();
	public final ArrayList<Double> yValues = new ArrayList<Double>();

	public XYSeries(String title) {
		this.title = title;
	}

	void add(double x, double y) {
		xValues.add(x);
		yValues.add(y);
	}
}
