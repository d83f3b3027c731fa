/*
 * Shows a centered, untitled pop-up of three tappable rows and reports which one was tapped.
 * initView makes this dialog the click listener of the three layouts. onClick maps the tapped
 * view's id to an IViewClickedType code, passes that code to the callback if one was set, and then
 * dismisses. There is no separate confirm step: one tap both selects and closes.
 */
package com.evnetix.mobileclient.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.evnetix.mobileclient.R;

public class ReportConditionModifyDialog extends Dialog implements
		View.OnClickListener {

	/**************************************************************************
	 * 
	 * Interface For ReportConditionModifyDialog activity.
	 * 
	 *************************************************************************/
	public interface IViewClickedType {

		/**
		 * Codes handed to the callback: 0 for the avenue row, 1 for the lv row, 2 for the inhotel
		 * row.
		 */
		public static final int TYPE_CONDITION_AVENUE = 0;
		public static final int TYPE_CONDITION_LV = 1;
		public static final int TYPE_CONDITION_INHOTEL = 2;
	}

	/**
	 * Receives the selected IViewClickedType code once per tap, before the dialog closes.
	 */
	public interface IRmStatusModifyDialogCallback {
		public void onReportConditionModifyDialogConfirmClick(
				int cur_select_type);
	}

	/**************************************************************************
	 * 
	 * Members For ReportConditionModifyDialog activity.
	 * 
	 *************************************************************************/
	private int mClickType = IViewClickedType.TYPE_CONDITION_AVENUE;
	private Context mContext = null;
	private LinearLayout mTextViewAvenue = null;
	private LinearLayout mTextViewLv = null;
	private LinearLayout mTextViewInHotel = null;
	private IRmStatusModifyDialogCallback mIRmStatusModifyDialogCallback = null;

	/**************************************************************************
	 * 
	 * Methods For ReportConditionModifyDialog Activity.
	 * */
	public ReportConditionModifyDialog(Context context) {
		super(context, R.style.AlertDlgStyle);
		mContext = context;
	}

	public void setRmStatusModifyDialogCallback(
			IRmStatusModifyDialogCallback callback) {
		mIRmStatusModifyDialogCallback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android refuses window
		// features once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.layout_view_report_condition_modify);

		initView();

	}

	private void initView() {
		mTextViewAvenue = (LinearLayout) findViewById(R.id.id_view_report_avenue_layout);
		mTextViewAvenue.setOnClickListener(this);
		mTextViewLv = (LinearLayout) findViewById(R.id.id_view_report_lv_layout);
		mTextViewLv.setOnClickListener(this);
		mTextViewInHotel = (LinearLayout) findViewById(R.id.id_view_report_inhotel_layout);
		mTextViewInHotel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_view_report_avenue_layout:
			mClickType = IViewClickedType.TYPE_CONDITION_AVENUE;
			break;
		case R.id.id_view_report_lv_layout:
			mClickType = IViewClickedType.TYPE_CONDITION_LV;
			break;
		case R.id.id_view_report_inhotel_layout:
			mClickType = IViewClickedType.TYPE_CONDITION_INHOTEL;
			break;
		// An unknown id leaves mClickType at its last value, which starts as
		// TYPE_CONDITION_AVENUE, and that value is still reported below.
		default:
			break;
		}

		// With no callback set, the tap only closes the dialog.
		if (mIRmStatusModifyDialogCallback != null) {
			mIRmStatusModifyDialogCallback
					.onReportConditionModifyDialogConfirmClick(mClickType);
		}

		dismiss();
	}

}
