/*
 * Shows a centered, untitled list dialog whose rows come from a list of ReportViewDataSet items
 * and a title, both fed into a ReportListViewAdapter. Data given to the constructor or to setData
 * is only stored until onCreate builds the ListView. From then on, setData pushes new data
 * straight into the adapter, and isDialogCreated tells the two cases apart.
 */
package com.evnetix.mobileclient.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ListView;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.activity.ReviewReportActivity.ReportViewDataSet;
import com.evnetix.mobileclient.adapter.ReportListViewAdapter;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;

import java.util.ArrayList;

public class ReportListDialog extends Dialog {

	/**************************************************************************
	 * 
	 * Interface For ReportList Dialog
	 * 
	 *************************************************************************/
	public interface IRmStatusModifyDialogCallback {
		public void onRmStatusModifyDialogConfirmClick(
				HotelRmStatusInfoEntity entity, int cur_select_type);
	}

	/**************************************************************************
	 * 
	 * Members For ReportList Dialog.
	 * 
	 *************************************************************************/

	private ListView mListView = null;
	private ReportListViewAdapter mReportListViewAdapter = null;
	/**
	 * Set at the end of onCreate; until then the adapter does not exist, so setData must not touch
	 * it.
	 */
	private boolean isDialogCreated = false;
	private String mTitle = null;
	private Context mContext = null;
	private ArrayList<ReportViewDataSet> mList = null;

	/**************************************************************************
	 * 
	 * Methods For ReportList Dialog.
	 * */
	public ReportListDialog(Context context,
			ArrayList<ReportViewDataSet> dataSet, String title) {
		super(context, R.style.AlertDlgStyle);
		mContext = context;
		mList = dataSet;
		mTitle = title;
	}

	public void setData(ArrayList<ReportViewDataSet> dataSet, String title) {
		mList = dataSet;
		mTitle = title;
		if (isDialogCreated) {
			initData(dataSet);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.layout_view_list_dialog);

		initView();
		// Shows whatever was stored by the constructor or by a setData call made before the dialog
		// was first shown.
		initData(mList);

		isDialogCreated = true;
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.id_view_listview);
		mReportListViewAdapter = new ReportListViewAdapter(mContext);
		mListView.setAdapter(mReportListViewAdapter);

	}

	private void showView(ArrayList<ReportViewDataSet> dataSet) {
		mReportListViewAdapter.setRoomInfoData(dataSet);
		// The title reaches the adapter only here, so a title passed with null data is stored but
		// not displayed until non-null data arrives.
		mReportListViewAdapter.setTitle(mTitle);
		mReportListViewAdapter.notifyDataSetChanged();
	}

	private void initData(ArrayList<ReportViewDataSet> dataSet) {
		// A null list leaves the adapter with its previous rows and title.
		if (dataSet != null)
			showView(dataSet);
	}

}
