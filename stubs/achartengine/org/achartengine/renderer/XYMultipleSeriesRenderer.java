/*
 * Stand-in for the AChartEngine chart library (org.achartengine), which no package registry here
 * serves. It holds only the members that this app calls.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * How a chart of several series is drawn. An axis bound left as NaN is taken from the data.
 */
public class XYMultipleSeriesRenderer {

	public final ArrayList<SimpleSeriesRenderer> seriesRenderers = new ArrayList<SimpleSeriesRenderer>();
	public final TreeMap<Double, String> xTextLabels = new TreeMap<Double, String>();
	public float chartTitleTextSize = 15;
	public float chartValuesTextSize = 10;
	public float labelsTextSize = 10;
	public float xLabelsAngle = 0;
	public double xAxisMin = Double.NaN;
	public double xAxisMax = Double.NaN;
	public double yAxisMin = Double.NaN;
	public double yAxisMax = Double.NaN;
	public boolean displayChartValues = false;
	public boolean showGrid = false;
	public double barSpacing = 0;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public void setChartTitleTextSize(float size) {
		chartTitleTextSize = size;
	}

	public void setChartValuesTextSize(float size) {
		chartValuesTextSize = size;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public void setXLabelsAngle(float angle) {
		xLabelsAngle = angle;
	}

	public void setXAxisMin(double min) {
		xAxisMin = min;
	}

	public void setXAxisMax(double max) {
		xAxisMax = max;
	}

	public void setYAxisMin(double min) {
		yAxisMin = min;
	}

	public void setYAxisMax(double max) {
		yAxisMax = max;
	}

	public void setDisplayChartValues(boolean display) {
		displayChartValues = display;
	}

	public void setShowGrid(boolean show) {
		showGrid = show;
	}

	/**
	 * This stand-in draws only the text labels, as a count of 0 asks.
	 */
	public void setXLabels(int count) {
	}

	/**
	 * The gap between bars, as a share of a bar's width.
	 */
	public void setBarSpacing(double spacing) {
		barSpacing = spacing;
	}

	/**
	 * This stand-in draws a still chart with no zoom buttons and no panning.
	 */
	public void setZoomButtonsVisible(boolean visible) {
	}

	public void setPanLimits(double[] limits) {
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}
}
