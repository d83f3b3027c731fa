/*
 * Shows hotel statistics as a bar chart at year, month or day granularity. A search sends one of
 * three requests, chosen by the checked radio button. onDataFinish parses each reply with
 * TTLStatInfosParser, resetData turns the rows into ReportViewDataSet points for the current
 * metric and sets the chart title, and createReportView rebuilds the chart inside mContainer. The
 * fields list, title and maxValue carry state between these steps, and list also feeds the table
 * dialog opened from the title bar's right button.
 */
package com.evnetix.mobileclient.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.bean.EvydayStatInfoEntity;
import com.evnetix.mobileclient.bean.TTLStatInfoEntity;
import com.evnetix.mobileclient.net.INetDataCallBack;
import com.evnetix.mobileclient.parser.TTLStatInfosParser;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;
import com.evnetix.mobileclient.view.ReportConditionModifyDialog;
import com.evnetix.mobileclient.view.ReportConditionModifyDialog.IViewClickedType;
import com.evnetix.mobileclient.view.ReportListDialog;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ReviewReportActivity extends BaseFragmentActivity implements INetDataCallBack, BaseEntity.RequestCodeDefine, View.OnClickListener,
		ReportConditionModifyDialog.IRmStatusModifyDialogCallback, BaseFragmentActivity.ITitleRightClickListener {
	private ReportConditionModifyDialog mReportConditionModifyDialog = null;
	private ReportListDialog mReportListDialog = null;
	private RadioButton mRadioYear = null;
	private RadioButton mRadioMonth = null;
	private RadioButton mRadioDay = null;
	private TextView mSearchBtn = null;
	private TextView mConditionView = null;
	private FrameLayout mContainer = null;

	private ArrayList<EvydayStatInfoEntity> mEvydayStatInfoList = new ArrayList<EvydayStatInfoEntity>();

	/**
	 * Points of the most recent chart, read by createReportView, initCompont and the list dialog;
	 * the field is null until the first reply arrives.
	 */
	private ArrayList<ReportViewDataSet> list;

	public class ReportViewDataSet {
		public String title;
		public String xInfo;
		public double value;
		public String procDate;
	}

	/**
	 * Y-axis upper bound, recomputed by initCompont before each chart is built.
	 */
	private double maxValue = 0;
	/**
	 * Chart title set by resetData and read by getBarDataset, so resetData must run before
	 * createReportView.
	 */
	private String title;

	private final int ORDER_BY_YEAR = 0;//按年
	private final int ORDER_BY_MONTH = 1;//按月
	private final int ORDER_BY_DAY = 2;//按天

	/**
	 * Metric chosen in the condition dialog, revenue at first; resetData reads it when the next
	 * reply arrives.
	 */
	private int mCondition = IViewClickedType.TYPE_CONDITION_AVENUE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_report);
		initView();
		// The first load always asks for the per-year totals, matching the year radio button that
		// initView checks.
		getTTLStatInfos();
		setActivityTitle(getString(R.string.report_title));
		setActivityTitleRightParams(getString(R.string.report_list_info), this);
	}

	private void initView() {
		mContainer = (FrameLayout) findViewById(R.id.id_fragment_stay_in_container);

		mConditionView = (TextView) findViewById(R.id.id_activity_report_type);
		mConditionView.setOnClickListener(this);

		mSearchBtn = (TextView) findViewById(R.id.id_activity_report_search);
		mSearchBtn.setOnClickListener(this);

		mRadioYear = (RadioButton) findViewById(R.id.id_activity_report_year);
		mRadioMonth = (RadioButton) findViewById(R.id.id_activity_report_month);
		mRadioDay = (RadioButton) findViewById(R.id.id_activity_report_day);

		mRadioYear.setChecked(true);
	}

	private void getTTLStatInfos() {
		String hcode = WzgPreference.getInstance(getApplicationContext()).getHotelCode();
		BaseEntity entity = new BaseEntity();
		entity.mRequestCode = REQUEST_CODE_TTL_STAT_INFO;
		entity.mParam = JsonFactory.getTTLStatInfosParam(hcode);
		Utility.getNetData(getApplicationContext(), this, entity);
	}

	private void getYearStatInfos(String year) {
		String hcode = WzgPreference.getInstance(getApplicationContext()).getHotelCode();
		BaseEntity entity = new BaseEntity();
		entity.mRequestCode = REQUEST_CODE_YEAR_STAT_INFO;
		entity.mParam = JsonFactory.getYearStatInfosParam(hcode, year);
		Utility.getNetData(getApplicationContext(), this, entity);
	}

	private void getMonthStatInfos(String smonth) {
		String hcode = WzgPreference.getInstance(getApplicationContext()).getHotelCode();
		BaseEntity entity = new BaseEntity();
		entity.mRequestCode = REQUEST_CODE_MONTH_STAT_INFO;
		entity.mParam = JsonFactory.getMonthStatInfosParam(hcode, smonth);
		Utility.getNetData(getApplicationContext(), this, entity);
	}

	@Override
	public void onDataStart() {

	}

	@Override
	public void onDataFinish(BaseEntity entity) {
		if (entity != null) {
			ArrayList<TTLStatInfoEntity> ttlList;
			ArrayList<TTLStatInfoEntity> yearList;
			ArrayList<TTLStatInfoEntity> monthList;
			// All three replies share one parser and differ only in the granularity passed to
			// resetData; each case replaces the chart entirely, so the old chart view is removed
			// first.
			switch (entity.mRequestCode) {
			case REQUEST_CODE_TTL_STAT_INFO:
				ttlList = new TTLStatInfosParser().jsonParse(entity.mJsonData);
				list = resetData(ttlList, ORDER_BY_YEAR, mCondition);
				mContainer.removeAllViews();
				mContainer.addView(createReportView());
				break;
			case REQUEST_CODE_YEAR_STAT_INFO:
				yearList = new TTLStatInfosParser().jsonParse(entity.mJsonData);
				list = resetData(yearList, ORDER_BY_MONTH, mCondition);
				mContainer.removeAllViews();
				mContainer.addView(createReportView());
				break;
			case REQUEST_CODE_MONTH_STAT_INFO:
				monthList = new TTLStatInfosParser().jsonParse(entity.mJsonData);
				list = resetData(monthList, ORDER_BY_DAY, mCondition);
				mContainer.removeAllViews();
				mContainer.addView(createReportView());
				break;
			}
		}
	}

	@Override
	public void onDataError() {
		Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_activity_report_type:
			showConditionDialog();
			break;
		case R.id.id_activity_report_search:
			searchStatusInfo();
			break;
		}
	}

	private void showConditionDialog() {
		if (mReportConditionModifyDialog == null) {
			mReportConditionModifyDialog = new ReportConditionModifyDialog(this);
			mReportConditionModifyDialog.setRmStatusModifyDialogCallback(this);
		}
		mReportConditionModifyDialog.show();
	}

	private void searchStatusInfo() {
		if (mRadioYear.isChecked()) {
			getTTLStatInfos();
		} else if (mRadioMonth.isChecked()) {
			// Both finer granularities send the same current-day string, once as the year
			// parameter and once as the month parameter of their requests.
			getYearStatInfos(Utility.getCurrentDayString());
		} else {
			getMonthStatInfos(Utility.getCurrentDayString());
		}
	}

	/**
	 * Maps each stat row to one bar, keeping the row order. The granularity picks the x label and
	 * the field set read (y*, m* or d*). Within that set, the condition picks revenue (*avenue),
	 * rate (*lv) or guest count (*inhotel), and any unrecognized condition counts as guest count.
	 */
	private ArrayList<ReportViewDataSet> resetData(ArrayList<TTLStatInfoEntity> list, int orderType, int condition) {
		switch (orderType) {
		case ORDER_BY_YEAR:
			title = getString(R.string.tyear_report_title);
			break;
		case ORDER_BY_MONTH:
			title = getString(R.string.evyyear_report_title);
			break;
		case ORDER_BY_DAY:
			title = getString(R.string.evymonth_report_title);
			break;
		default:
			title = getString(R.string.tyear_report_title);
			break;
		}

		ArrayList<ReportViewDataSet> tableSet = new ArrayList<ReportViewDataSet>();
		for (TTLStatInfoEntity entity : list) {
			ReportViewDataSet reportData = new ReportViewDataSet();
			reportData.procDate = entity.procdate;
			switch (orderType) {
			case ORDER_BY_YEAR:
				// The substring indices assume procdate holds the year in characters 0-3, the
				// month in 5-6 and the day from 8 on, as in yyyy-MM-dd; a shorter string throws
				// StringIndexOutOfBoundsException.
				reportData.xInfo = entity.procdate.substring(0, 4) + "年";
				if (condition == IViewClickedType.TYPE_CONDITION_AVENUE) {//总收入	
					reportData.value = entity.yavenue;
				} else if (condition == IViewClickedType.TYPE_CONDITION_LV) {//出租率
					reportData.value = entity.ylv;
				} else {
					reportData.value = entity.yinhotel;//入住人数
				}

				break;
			case ORDER_BY_MONTH:
				reportData.xInfo = entity.procdate.substring(5, 7) + "月";
				if (condition == IViewClickedType.TYPE_CONDITION_AVENUE) {//总收入	
					reportData.value = entity.mavenue;
				} else if (condition == IViewClickedType.TYPE_CONDITION_LV) {//出租率
					reportData.value = entity.mlv;
				} else {
					reportData.value = entity.minhotel;//入住人数
				}

				break;
			case ORDER_BY_DAY:
				// substring(8) takes everything from index 8 to the end, so any text after the day
				// stays in the label.
				reportData.xInfo = entity.procdate.substring(8) + "日";
				if (condition == IViewClickedType.TYPE_CONDITION_AVENUE) {//总收入	
					reportData.value = entity.davenue;
				} else if (condition == IViewClickedType.TYPE_CONDITION_LV) {//出租率
					reportData.value = entity.dlv;
				} else {
					reportData.value = entity.dinhotel;//入住人数
				}
				break;
			default:
				reportData.xInfo = entity.procdate.substring(0, 4) + "年";
				reportData.value = entity.yavenue;
				break;
			}
			tableSet.add(reportData);
		}
		return tableSet;
	}

	/**
	 * initCompont runs first because getBarRenderer reads maxValue; the stacked chart has a single
	 * series, so each point draws as one bar.
	 */
	private View createReportView() {
		initCompont();
		View view = ChartFactory.getBarChartView(this, getBarDataset(list), getBarRenderer(list), BarChart.Type.STACKED);
		view.setBackgroundColor(Color.BLACK);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params);
		return view;
	}

	/**
	 * Finds the largest value and adds 10% headroom so the tallest bar and its printed value fit:
	 * values 50, 120 and 80 give 120 + 12 = 132. The search starts from 0, so an empty list or
	 * all-negative values give an axis top of 0.
	 */
	private void initCompont() {
		maxValue = 0;
		for (ReportViewDataSet information : list) {
			double value = information.value;
			if (value > maxValue) {
				maxValue = value;
			}
		}
		maxValue = maxValue + maxValue / 10;
	}

	public XYMultipleSeriesRenderer getBarRenderer(ArrayList<ReportViewDataSet> informations) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		SimpleSeriesRenderer r = new SimpleSeriesRenderer();
		r.setColor(Color.rgb(255, 165, 0));
		renderer.addSeriesRenderer(r);
		setChartSettings(renderer, informations);
		return renderer;
	}

	/**
	 * setXLabels(0) turns off the numeric x labels. The loop places each point's text label at x =
	 * 1, 2, ..., n, the same positions CategorySeries.toXYSeries gives the bars. The x pan limits
	 * run from 0 to n + 1, so the first and last bars stay reachable.
	 */
	private void setChartSettings(XYMultipleSeriesRenderer renderer, ArrayList<ReportViewDataSet> informations) {
		renderer.setChartTitleTextSize(24);
		renderer.setChartValuesTextSize(24);
		renderer.setLabelsTextSize(20);
		renderer.setXLabelsAngle(-15);
		renderer.setYAxisMin(0);
		renderer.setYAxisMax(maxValue);
		renderer.setDisplayChartValues(true);
		renderer.setShowGrid(true);
		renderer.setXLabels(0);
		renderer.setBarSpacing(1);
		renderer.setZoomButtonsVisible(false);
		renderer.setPanLimits(new double[] { 0, informations.size() + 1, 0, 0 });
		int count = 1;
		for (ReportViewDataSet information : informations) {
			renderer.addXTextLabel(count, information.xInfo);
			count++;
		}

	}

	private XYMultipleSeriesDataset getBarDataset(ArrayList<ReportViewDataSet> informations) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		// only revenue is in yuan; rates and guest counts carry no unit here
		CategorySeries series = new CategorySeries(title
				+ (mCondition == IViewClickedType.TYPE_CONDITION_AVENUE ? " (单位：" + "元/日" + ")" : ""));
		for (ReportViewDataSet information : informations) {
			series.add(information.value);
		}
		dataset.addSeries(series.toXYSeries());
		return dataset;
	}

	@Override
	public void onReportConditionModifyDialogConfirmClick(int type) {
		// Stores the type and updates the label only; an unrecognized type is still stored but
		// leaves the label text unchanged.
		mCondition = type;
		switch (type) {
		case IViewClickedType.TYPE_CONDITION_AVENUE:
			mConditionView.setText("总收入");
			break;
		case IViewClickedType.TYPE_CONDITION_LV:
			mConditionView.setText("出租率");
			break;
		case IViewClickedType.TYPE_CONDITION_INHOTEL:
			mConditionView.setText("入住人数");
			break;
		}
	}

	@Override
	public void onTitleRightClicked() {
		// The dialog's title is the current condition label and its rows are the last chart's
		// points; the dialog is built once and refreshed with setData on later clicks.
		String title = mConditionView.getText().toString();
		if (mReportListDialog == null) {
			mReportListDialog = new ReportListDialog(this, list, title);
		} else {
			mReportListDialog.setData(list, title);
		}
		mReportListDialog.show();
	}
}
