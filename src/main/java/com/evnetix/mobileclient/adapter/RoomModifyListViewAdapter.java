/*
 * Shows one editable row per room type, with its code, name and rate fields, and highlights one
 * selected row. Presses of a row's modify button are forwarded to a listener. The caller supplies
 * the rows with setRoomInfoData, the selection with setSelected and the listener with
 * setRoomModifyListCallback. getView recycles row views through a Holder kept in the view's tag,
 * and bindView rewrites every field, the background and the button listener for the row's current
 * position.
 */
package com.evnetix.mobileclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;

import java.util.ArrayList;

public class RoomModifyListViewAdapter extends MyBaseAdapter{

    Context context = null;
    private ArrayList<HotelRmTypeEntity> mRmInfoList = new ArrayList<HotelRmTypeEntity>();
    private LayoutInflater iInflater = null;
    private IRoomModifyListCallback mIRoomModifyListCallback = null;

    /**
     * Position of the highlighted row. It starts at 0 and returns to 0 whenever new data is set,
     * so the first row is highlighted by default.
     */
    private int mSelectedIndex = 0;

    public RoomModifyListViewAdapter(Context context) {
        this.context = context;
        iInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setRoomModifyListCallback(IRoomModifyListCallback callback) {
        mIRoomModifyListCallback = callback;
    }

    /**
     * Only stores the index; the highlight moves when rows are next bound. An index outside the
     * list leaves every row white.
     */
    public void setSelected(int index) {
        mSelectedIndex = index;
    }

    public ArrayList<HotelRmTypeEntity> getRoomInfoData() {
        return mRmInfoList;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. The selection also goes back to the first row.
     */
    public void setRoomInfoData(ArrayList<HotelRmTypeEntity> rmInfoList) {
        mRmInfoList.clear();
        mRmInfoList.addAll(rmInfoList);
        mSelectedIndex = 0;
    }

    @Override
    public int getCount() {
        return mRmInfoList!=null?mRmInfoList.size():0;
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
        Holder holder = null;
        //首先看扫描进来的convertView是否为空
        if (convertView == null || convertView.getTag() == null) {
            convertView = iInflater.inflate(R.layout.item_layout_room_modify, parent,false);
            holder = new Holder();
            holder.mLayout = (LinearLayout) convertView.findViewById(R.id.id_item_layout_room_modify_layout);
            holder.roomType = (TextView) convertView
                    .findViewById(R.id.id_item_layout_room_modify_code);
            holder.roomName = (TextView) convertView
                    .findViewById(R.id.id_item_layout_room_modify_name);
            holder.roomRate = (EditText)convertView
                    .findViewById(R.id.id_item_layout_room_modify_roomrate);
            holder.hourRate = (EditText)convertView
                    .findViewById(R.id.id_item_layout_room_modify_hourrate);
            holder.diffRate = (EditText)convertView
                    .findViewById(R.id.id_item_layout_room_modify_diffhour);
            holder.startRate = (EditText)convertView
                    .findViewById(R.id.id_item_layout_room_modify_starthour);
            holder.cashledgeRate = (EditText)convertView
                    .findViewById(R.id.id_item_layout_room_modify_cashledge);
            holder.modifyBtn = (Button)convertView
                    .findViewById(R.id.id_item_layout_room_modify_btn);
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        // A recycled view still shows its previous row, so it is rebound here once the size check
        // confirms the position is in range.
        if(holder!=null && mRmInfoList!=null && mRmInfoList.size()> position){
            HotelRmTypeEntity entity = mRmInfoList.get(position);
            bindView(context, holder, entity, position);
        }
        return convertView;
    }

    private void bindView(final Context ctx,Holder holder, final HotelRmTypeEntity rmInfo, final int pos) {
        holder.roomType.setText(rmInfo.mCode);
        holder.roomName.setText(rmInfo.mCname);
        // Numeric fields are turned into text with String.valueOf, so each edit box starts with
        // the entity's current value.
        holder.roomRate.setText(String.valueOf(rmInfo.mRoomRate));
        holder.hourRate.setText(String.valueOf(rmInfo.hourrate));
        holder.diffRate.setText(String.valueOf(rmInfo.diffhour));
        holder.startRate.setText(String.valueOf(rmInfo.starthour));
        holder.cashledgeRate.setText(String.valueOf(rmInfo.mCashpledge));

        // Both branches set a color, so a recycled row never keeps the highlight of the row it
        // showed before. For example, with mSelectedIndex 2 only position 2 is gray.
        if(mSelectedIndex == pos)
        {//被选中
            holder.mLayout.setBackgroundColor(ctx.getResources().getColor(R.color.gray));
        }
        else
        {//未被选中
            holder.mLayout.setBackgroundColor(ctx.getResources().getColor(R.color.white));
        }
        // A new listener is attached on every bind and captures this row's entity and position, so
        // a recycled button reports the room type it shows now. Only the entity and position are
        // passed on; text typed into the row's edit boxes is not read here.
        holder.modifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改房型信息


                if(mIRoomModifyListCallback!=null){
                    mIRoomModifyListCallback.onRoomModifyListItemClick(rmInfo, pos);
                }
            }
        });
    }

    public class Holder {
        LinearLayout mLayout;
        TextView roomType;
        TextView roomName;
        EditText roomRate;
        EditText hourRate;
        EditText diffRate;
        EditText startRate;
        EditText cashledgeRate;
        Button modifyBtn;
    }

    public interface IRoomModifyListCallback {
        public void onRoomModifyListItemClick(HotelRmTypeEntity roomInfo, int position);
    }
}
