/*
 * Draws a one-series bar chart of the yavenue field from a list of EvydayStatInfoEntity passed in
 * the fragment arguments. onCreateView calls initCompont first, which stores the list and title
 * and computes maxValue. The renderer and dataset builders read those fields, so that call must
 * come first. Each entity becomes one bar, labelled with its procdate, under the title plus a
 * per-day unit suffix.
 */
package com.evnetix.mobileclient.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnetix.mobileclient.bean.EvydayStatInfoEntity;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class EvyMonthStatusInfoFragment extends Fragment {

	private ArrayList<EvydayStatInfoEntity> list;
	
	private String title;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initCompont();
		
	    // With one series, STACKED draws plain bars, one per entity in list order.
	    View view = ChartFactory.getBarChartView(this.getActivity(), getBarDataset(list),
            	getBarRenderer(list), BarChart.Type.STACKED);
        view.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT);
        view.setLayoutParams(params);
        return view;
	}
	
	private double maxValue = 0.0;
	
	private void initCompont(){
		Bundle bundle = getArguments();
		// Needs arguments holding "informations" and "title". With no arguments bundle, or no list
		// under that key, initCompont throws NullPointerException.
		list = (ArrayList<EvydayStatInfoEntity>) bundle.getSerializable("informations");
		title = bundle.getString("title");
		
		// The scan starts again at 0 each time the view is made, so an empty or all-negative list
		// leaves the Y axis from 0 to 0. For example, a peak of 650 becomes 715.
		maxValue = 0.0;
		for(EvydayStatInfoEntity information : list){
			if(information.yavenue > maxValue){
				maxValue = information.yavenue;
			}
		}
		
		// leave 10% headroom above the tallest bar
		maxValue += maxValue/10;
	}
	
	public XYMultipleSeriesRenderer getBarRenderer(ArrayList<EvydayStatInfoEntity> informations){
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        SimpleSeriesRenderer r1 = new SimpleSeriesRenderer();
        r1.setColor(Color.rgb(0x01,0x80,0xcd));
        renderer.addSeriesRenderer(r1);
        
        setChartSettings(renderer,informations);
        return renderer;
	}
	
	private void setChartSettings(XYMultipleSeriesRenderer renderer,ArrayList<EvydayStatInfoEntity> informations) {  
        renderer.setXAxisMin(0.5);  
        // Shows only part of the bars at first: with 10 entries the axis spans 0.5 to 5.5, and the
        // rest are reached by panning.
        renderer.setXAxisMax((list.size()+1)*0.5);
        renderer.setYAxisMin(0);  
        renderer.setYAxisMax(maxValue);
        renderer.setDisplayChartValues(true);
        renderer.setShowGrid(true);
        // Zero numeric labels, so only the procdate text labels added below appear on X.
        renderer.setXLabels(0);
        renderer.setBarSpacing(0.2);
        renderer.setZoomButtonsVisible(false); 

        // X pans over the bars at 1 to n.
        renderer.setPanLimits(new double[] {0, list.size()+1, 0, 0});
        
        // Starts at 1 so each label sits under its bar: the first entity's procdate goes at x = 1.
        int count = 1;
        for(EvydayStatInfoEntity information : informations){
        	renderer.addXTextLabel(count,information.procdate);
        	count ++;
        }
    }  
	
	private XYMultipleSeriesDataset getBarDataset(ArrayList<EvydayStatInfoEntity> informations) {
        // A missing title is concatenated as the text "null" in front of the unit suffix.
        final CategorySeries series = new CategorySeries(title+" (单位："+"元/日"+")");
        for(EvydayStatInfoEntity information : informations){
        	series.add(information.yavenue);
        }
        final XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(series.toXYSeries());
        return dataset;
    }
}
