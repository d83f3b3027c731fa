/*
 * Stand-in for the AChartEngine chart library (org.achartengine), which no package registry here
 * serves. It holds only the members that this app calls.
 */
package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

	/**
	 * A view that keeps the dataset and renderer and draws the bars from them.
	 */
	public static View getBarChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, BarChart.Type type) {
		return new BarChart(context, dataset, renderer, type);
	}
}
