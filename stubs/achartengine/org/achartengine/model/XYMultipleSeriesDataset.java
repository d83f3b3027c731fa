/*
 * Stand-in for the AChartEngine chart library (org.achartengine), which no package registry here
 * serves. It holds only the members that this app calls.
 */
package org.achartengine.model;

import java.util.ArrayList;

public class XYMultipleSeriesDataset {

	public final ArrayList<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries xySeries) {
		series.add(xySeries);
	}
}
