/*
 * Stand-in for the AChartEngine chart library (org.achartengine), which no package registry here
 * serves. It holds only the members that this app calls.
 */
package org.achartengine.renderer;

import android.graphics.Color;

/**
 * How one series is drawn.
 */
public class SimpleSeriesRenderer {

	public int color = Color.BLUE;

	public void setColor(int color) {
		this.color = color;
	}
}
