/*
 * Stand-in for the AChartEngine chart library (org.achartengine), which no package registry here
 * serves. It holds only the members that this app calls.
 */
package org.achartengine.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.Map;

/**
 * A still bar chart: the bars of every series rise from the X axis, their heights scaled to the
 * renderer's Y range, with the renderer's X text labels under them.
 */
public class BarChart extends View {

	public enum Type {
		STACKED
	}

	private final XYMultipleSeriesDataset mDataset;
	private final XYMultipleSeriesRenderer mRenderer;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * In this stub the chart is itself the View and the type argument is not used. In AChartEngine
	 * a BarChart is not a View: it is drawn by the GraphicalView that ChartFactory returns, and
	 * its type chooses how the bars of several series are laid out.
	 */
	public BarChart(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
			Type type) {
		super(context);
		mDataset = dataset;
		mRenderer = renderer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float labelSize = mRenderer.labelsTextSize;
		float left = labelSize * 2;
		float top = mRenderer.chartTitleTextSize * 2;
		float right = getWidth() - labelSize;
		float bottom = getHeight() - labelSize * 3;
		int count = 0;
		double yMax = 0;
		for (XYSeries series : mDataset.series) {
			count = Math.max(count, series.xValues.size());
			for (double y : series.yValues) {
				yMax = Math.max(yMax, y);
			}
		}
		double xMin = Double.isNaN(mRenderer.xAxisMin) ? 0.5 : mRenderer.xAxisMin;
		double xMax = Double.isNaN(mRenderer.xAxisMax) ? count + 0.5 : mRenderer.xAxisMax;
		double yMin = Double.isNaN(mRenderer.yAxisMin) ? 0 : mRenderer.yAxisMin;
		if (!Double.isNaN(mRenderer.yAxisMax)) {
			yMax = mRenderer.yAxisMax;
		}
		double xScale = (right - left) / Math.max(xMax - xMin, 1e-9);
		double yScale = (bottom - top) / Math.max(yMax - yMin, 1e-9);

		mPaint.setColor(Color.GRAY);
		if (mRenderer.showGrid) {
			for (int i = 0; i <= 4; i++) {
				float y = top + (bottom - top) * i / 4;
				canvas.drawLine(left, y, right, y, mPaint);
			}
		}
		canvas.drawLine(left, bottom, right, bottom, mPaint);

		float barWidth = (float) (xScale / (1 + mRenderer.barSpacing));
		for (int s = 0; s < mDataset.series.size(); s++) {
			XYSeries series = mDataset.series.get(s);
			int color = s < mRenderer.seriesRenderers.size() ? mRenderer.seriesRenderers.get(s).color : Color.BLUE;
			for (int i = 0; i < series.xValues.size(); i++) {
				float x = (float) (left + (series.xValues.get(i) - xMin) * xScale);
				float y = (float) (bottom - (series.yValues.get(i) - yMin) * yScale);
				mPaint.setColor(color);
				canvas.drawRect(x - barWidth / 2, Math.min(y, bottom), x + barWidth / 2, bottom, mPaint);
				if (mRenderer.displayChartValues) {
					mPaint.setColor(Color.WHITE);
					mPaint.setTextSize(mRenderer.chartValuesTextSize);
					mPaint.setTextAlign(Paint.Align.CENTER);
					canvas.drawText(String.valueOf(series.yValues.get(i)), x, y - 4, mPaint);
				}
			}
			mPaint.setColor(color);
			mPaint.setTextSize(mRenderer.chartTitleTextSize);
			mPaint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(series.title, left, mRenderer.chartTitleTextSize * (s + 1), mPaint);
		}

		mPaint.setColor(Color.WHITE);
		mPaint.setTextSize(labelSize);
		mPaint.setTextAlign(Paint.Align.CENTER);
		for (Map.Entry<Double, String> label : mRenderer.xTextLabels.entrySet()) {
			float x = (float) (left + (label.getKey() - xMin) * xScale);
			canvas.save();
			canvas.rotate(mRenderer.xLabelsAngle, x, bottom + labelSize * 1.5f);
			canvas.drawText(label.getValue(), x, bottom + labelSize * 1.5f, mPaint);
			canvas.restore();
		}
	}
}
