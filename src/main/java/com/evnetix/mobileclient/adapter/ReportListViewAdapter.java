/*
 * Lists report records in a two-column table whose first row is a fixed header. The caller loads
 * the records with setRoomInfoData and sets the header's value-column text with setTitle. getCount
 * adds one row for the header. getView draws position 0 as the header and shifts every later
 * position down by one into the record list. Rows are recycled through a Holder kept as the view's
 * tag.
 */
package com.evnetix.mobileclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.activity.ReviewReportActivity;

import java.util.ArrayList;

public class ReportListViewAdapter extends MyBaseAdapter{

    Context context = null;
    /**
     * getRoomInfoData hands out this same list, so changes made through it show up on the next
     * redraw.
     */
    private ArrayList<ReviewReportActivity.ReportViewDataSet> mRmInfoList = new ArrayList<ReviewReportActivity.ReportViewDataSet>();
    private LayoutInflater iInflater = null;
    private IRoomModifyListCallback mIRoomModifyListCallback = null;
    private String mTitle = null;

    private int mSelectedIndex = 0;

    public ReportListViewAdapter(Context context) {
        this.context = context;
        iInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setRoomModifyListCallback(IRoomModifyListCallback callback) {
        mIRoomModifyListCallback = callback;
    }

    public void setSelected(int index) {
        mSelectedIndex = index;
    }

    public ArrayList<ReviewReportActivity.ReportViewDataSet> getRoomInfoData() {
        return mRmInfoList;
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list are
     * not seen. Passing null makes addAll throw. Nothing here asks the list to redraw.
     */
    public void setRoomInfoData(ArrayList<ReviewReportActivity.ReportViewDataSet> rmInfoList) {
        mRmInfoList.clear();
        mRmInfoList.addAll(rmInfoList);
        mSelectedIndex = 0;
    }

    public void setTitle(String title){
        mTitle = title;
    }

    @Override
    public int getCount() {
        // One extra row is counted for the header. Three records give a count of 4, and an empty
        // list still gives 1, so the header always shows.
        return mRmInfoList!=null?mRmInfoList.size()+1:1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportListViewAdapter.Holder holder = null;
        //首先看扫描进来的convertView是否为空
        if (convertView == null || convertView.getTag() == null) {
            convertView = iInflater.inflate(R.layout.item_layout_report_list, parent,false);
            holder = new ReportListViewAdapter.Holder();
            holder.mLayout = (LinearLayout) convertView.findViewById(R.id.id_item_layout_room_modify_layout);
            holder.mReportDate = (TextView) convertView
                    .findViewById(R.id.id_item_layout_report_date);
            holder.mReportValue = (TextView) convertView
                    .findViewById(R.id.id_item_layout_report_value);
            convertView.setTag(holder);
        } else {
            holder = (ReportListViewAdapter.Holder)convertView.getTag();
        }

        // Header and record rows share one layout, so a recycled view is simply overwritten; both
        // branches set both texts.
        if(position == 0){
            holder.mReportDate.setText("日期");
            holder.mReportValue.setText(mTitle);
        }else{
            // Position p reads record p-1, so the size >= position check keeps the index in range;
            // with 3 records, position 3 reads index 2.
            if(holder!=null && mRmInfoList!=null && mRmInfoList.size()>= position){
                ReviewReportActivity.ReportViewDataSet entity = mRmInfoList.get(position-1);
                bindView(context, holder, entity, position);
            }
        }
        return convertView;
    }

    private void bindView(final Context ctx,ReportListViewAdapter.Holder holder, ReviewReportActivity.ReportViewDataSet rmInfo, final int pos) {
        holder.mReportDate.setText(rmInfo.procDate);
        holder.mReportValue.setText(String.valueOf(rmInfo.value));
    }

    public class Holder {
        LinearLayout mLayout;
        TextView mReportDate;
        TextView mReportValue;
    }

    public interface IRoomModifyListCallback {
        public void onRoomModifyListItemClick(ReviewReportActivity.ReportViewDataSet reportInfo, int position);
    }
}
