/*
 * Shows four hotel figures each for the day, the month and the year. After inflating its layout it
 * binds the twelve text views, asks the server for statistics for today's date, and sets a title
 * bar whose right-hand text opens the report review screen. The reply comes back through the
 * INetDataCallBack methods, where onDataFinish routes it by request code, parses the JSON into an
 * EvydayStatInfoEntity and writes each figure into its view.
 */
package com.evnetix.mobileclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.bean.EvydayStatInfoEntity;
import com.evnetix.mobileclient.net.INetDataCallBack;
import com.evnetix.mobileclient.parser.EvydayStatInfosParser;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;

/**
 * 日报
 *
 */
public class EvyDayReportActivity extends BaseFragmentActivity implements View.OnClickListener ,INetDataCallBack, BaseEntity.RequestCodeDefine {
	
	/**
	 * 日报统计信息
	 */
	private EvydayStatInfoEntity mEvydayStatInfoList = null;
	
	/**
	 * 标题右边按钮
	 */
	private TextView mTitleRight = null;
	
	/**
	 * 日报
	 */
	private TextView mTextViewEvyDayLv = null;
	private TextView mTextViewEvyDayPerrate = null;
	private TextView mTextViewEvyDayAvenue = null;
	private TextView mTextViewEvyDayInHotel = null;
	
	/**
	 * 月报
	 */
	private TextView mTextViewEvyMonthLv = null;
	private TextView mTextViewEvyMonthPerrate = null;
	private TextView mTextViewEvyMonthAvenue = null;
	private TextView mTextViewEvyMonthInHotel = null;


	/**
	 * 年报
	 */
	private TextView mTextViewEvyYearLv = null;
	private TextView mTextViewEvyYearPerrate = null;
	private TextView mTextViewEvyYearAvenue = null;
	private TextView mTextViewEvyYearInHotel = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_evyday_report);
		// initView must run before the request so the views are bound by the time the reply is
		// written into them.
		initView();
		// The reply arrives later through onDataFinish; the titles set below do not depend on it.
		getEvydayStatInfos(Utility.getCurrentDayString());
		setActivityTitle(getString(R.string.evyday_report_title));
		// Tapping the right-hand title text opens ReviewReportActivity, and nothing is put into
		// the intent.
		setActivityTitleRightParams(getString(R.string.report_more), new ITitleRightClickListener() {	
			@Override
			public void onTitleRightClicked() {
				Intent iReport = new Intent(EvyDayReportActivity.this, ReviewReportActivity.class);
				startActivity(iReport);
			}
		});
	}

	private void initView() {
		mTextViewEvyDayLv = (TextView)findViewById(R.id.id_activity_report_evy_day_lv);
		mTextViewEvyDayPerrate = (TextView)findViewById(R.id.id_activity_report_evy_day_perrate);
		mTextViewEvyDayAvenue = (TextView)findViewById(R.id.id_activity_report_evy_day_avenue);
		mTextViewEvyDayInHotel = (TextView)findViewById(R.id.id_activity_report_evy_day_inhotel);

		mTextViewEvyMonthLv = (TextView)findViewById(R.id.id_activity_report_evy_month_lv);
		mTextViewEvyMonthPerrate = (TextView)findViewById(R.id.id_activity_report_evy_month_perrate);
		mTextViewEvyMonthAvenue = (TextView)findViewById(R.id.id_activity_report_evy_month_avenue);
		mTextViewEvyMonthInHotel = (TextView)findViewById(R.id.id_activity_report_evy_month_inhotel);

		mTextViewEvyYearLv = (TextView)findViewById(R.id.id_activity_report_evy_year_lv);
		mTextViewEvyYearPerrate = (TextView)findViewById(R.id.id_activity_report_evy_year_perrate);
		mTextViewEvyYearAvenue = (TextView)findViewById(R.id.id_activity_report_evy_year_avenue);
		mTextViewEvyYearInHotel = (TextView)findViewById(R.id.id_activity_report_evy_year_inhotel);
		
		// This private field hides the inherited mTitleRight; setActivityTitleRightParams assigns
		// the inherited one, so both end up referring to the same view.
		mTitleRight = (TextView)findViewById(R.id.id_title_right);
	}

	/**
	 * Expects a non-null entity; each value is shown exactly as String.valueOf prints it, with no
	 * rounding or units.
	 */
	private void setEvydayStatInfos(EvydayStatInfoEntity entity) {
		mTextViewEvyDayLv.setText(String.valueOf(entity.dlv));
		mTextViewEvyDayPerrate.setText(String.valueOf(entity.dperrate));
		mTextViewEvyDayAvenue.setText(String.valueOf(entity.davenue));
		mTextViewEvyDayInHotel.setText(String.valueOf(entity.dinhotel));
		mTextViewEvyMonthLv.setText(String.valueOf(entity.mlv));
		mTextViewEvyMonthPerrate.setText(String.valueOf(entity.mperrate));
		mTextViewEvyMonthAvenue.setText(String.valueOf(entity.mavenue));
		mTextViewEvyMonthInHotel.setText(String.valueOf(entity.minhotel));
		mTextViewEvyYearLv.setText(String.valueOf(entity.ylv));
		mTextViewEvyYearPerrate.setText(String.valueOf(entity.yperrate));
		mTextViewEvyYearAvenue.setText(String.valueOf(entity.yavenue));
		mTextViewEvyYearInHotel.setText(String.valueOf(entity.yinhotel));
	}

	/**
	 * 获取日报统计信息
	 * @param procdate
	 */
	private void getEvydayStatInfos(String procdate) {
		// The hotel code comes from stored preferences, and together with procdate it forms the
		// JSON request parameter.
		WzgPreference pf = WzgPreference.getInstance(getApplicationContext());
		String hcode = pf.getHotelCode();
	    BaseEntity entity = new BaseEntity();
	    // The request code travels with the entity and comes back on the result, which lets
	    // onDataFinish tell which request replied.
	    entity.mRequestCode = REQUEST_CODE_EVYDAY_STAT_INFO;
	    entity.mParam = JsonFactory.getEvydayStatInfosParam(hcode, procdate);
	    // The activity is passed as the callback, so the outcome arrives later through
	    // onDataStart, onDataFinish or onDataError.
	    Utility.getNetData(getApplicationContext(), this, entity);
	}
	
	public void onClick(View v) {
	}

	@Override
	public void onDataStart() {
		
	}

	@Override
	public void onDataFinish(BaseEntity result) {
		// A null result is ignored, and the views keep their layout text.
		if(result != null) {
			switch (result.mRequestCode) {
			case REQUEST_CODE_EVYDAY_STAT_INFO:
			{
				EvydayStatInfoEntity evydayStatInfoEntity = new EvydayStatInfosParser().jsonParse(result.mJsonData);
				setEvydayStatInfos(evydayStatInfoEntity);			
			}
				break;
			default:
				// Any other request code is ignored; only the statistics request is sent from this
				// screen.
				break;
			}
		}
	}

	/**
	 * Failures are not reported, and the figures simply stay unset.
	 */
	@Override
	public void onDataError() {
		
	}
}
