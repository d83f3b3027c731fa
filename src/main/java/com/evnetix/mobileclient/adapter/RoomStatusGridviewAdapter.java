/*
 * Fills a grid with one cell per room, showing the room number and a colored status label, and
 * reports taps on a cell to a listener given in the constructor. setRoomInfoData loads the rooms.
 * getView recycles cells through a Holder kept in the view's tag and binds the room's number and
 * status. It then attaches a click listener that passes that room and its position back. There is
 * no selected cell and no header cell.
 */
package com.evnetix.mobileclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;
import com.evnetix.mobileclient.define.RoomStatusDefine;

import java.util.ArrayList;

public class RoomStatusGridviewAdapter extends MyBaseAdapter{

    Context context = null;
    private ArrayList<HotelRmStatusInfoEntity> mRmInfoList = new ArrayList<HotelRmStatusInfoEntity>();
    private LayoutInflater iInflater = null;
    /**
     * Set once in the constructor. If it is null, taps on cells do nothing.
     */
    private IRoomInfoListClickCallback mCallBack = null;

    public RoomStatusGridviewAdapter(Context context,IRoomInfoListClickCallback callback) {
        this.context = context;
        iInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCallBack = callback;
    }

    /**
     * Returns the adapter's own list, so changes made through it appear in the grid after the next
     * redraw.
     */
    public ArrayList<HotelRmStatusInfoEntity> getRoomInfoData() {
        return mRmInfoList;
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list are
     * not seen. Passing null makes addAll throw. Nothing here asks the grid to redraw.
     */
    public void setRoomInfoData(ArrayList<HotelRmStatusInfoEntity> rmInfoList) {
        mRmInfoList.clear();
        mRmInfoList.addAll(rmInfoList);
    }

    @Override
    public int getCount() {
        // One cell per room; an empty list gives an empty grid.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        //首先看扫描进来的convertView是否为空
        if (convertView == null || convertView.getTag() == null) {
            convertView = iInflater.inflate(R.layout.item_layout_room_status_gridview, parent,false);
            holder = new Holder();
            holder.mLayout = (RelativeLayout) convertView.findViewById(R.id.id_industry_sub_layout);
            holder.roomNoTextView = (TextView) convertView
                    .findViewById(R.id.id_industry_sub_name);
            holder.roomStatusTextView = (TextView) convertView
                    .findViewById(R.id.id_industry_sub_status);
            holder.roomNoImage = (ImageView)convertView
                    .findViewById(R.id.id_industry_sub_name_cbx);
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        // Binding and the click listener are applied only when the position lies inside the list.
        if(holder!=null && mRmInfoList!=null && mRmInfoList.size()> position){
            final HotelRmStatusInfoEntity entity = mRmInfoList.get(position);
            bindView(context, holder, entity, position);
            if (convertView != null) {
                // The listener is replaced on every bind and captures this call's entity and
                // position, so a recycled cell reports the room it now shows. For example, a cell
                // reused for position 12 sends the room at index 12, not the room it held before.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallBack != null) {
                            mCallBack.onRoomInfoListClickCallback(entity, position);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    private void bindView(Context ctx,Holder holder, HotelRmStatusInfoEntity rmInfo, int pos) {
        // The room number is set before the switch, so each branch only has to handle the status
        // color and label.
        holder.roomNoTextView.setText(rmInfo.roomno);
        // Only codes 0 to 5 and 9 have their own color and label; any other code gets green and
        // "状态:" plus the number, e.g. 7 shows "状态:7".
        // Every branch sets both background and text, so a recycled cell keeps nothing from its
        // previous room.
        switch (rmInfo.mStatus){
            case RoomStatusDefine.RM_STATUS_EMPTY_CLEAN:
                holder.mLayout.setBackgroundResource(R.color.green);
                holder.roomStatusTextView.setText("空净房");
                break;
            case RoomStatusDefine.RM_STATUS_EMPTY_DIRTY:
                holder.mLayout.setBackgroundResource(R.color.gray);
                holder.roomStatusTextView.setText("空脏房");
                break;
            case RoomStatusDefine.RM_STATUS_KEEP_CLEAN:
                holder.mLayout.setBackgroundResource(R.color.red);
                holder.roomStatusTextView.setText("占用净房");
                break;
            case RoomStatusDefine.RM_STATUS_KEEP_DIRTY:
                holder.mLayout.setBackgroundResource(R.color.brown);
                holder.roomStatusTextView.setText("占用脏房");
                break;
            case RoomStatusDefine.RM_STATUS_LOCKED:
                holder.mLayout.setBackgroundResource(R.color.lightsteelblue);
                holder.roomStatusTextView.setText("锁房");
                break;
            case RoomStatusDefine.RM_STATUS_EXCEPT_LOCKED:
                holder.mLayout.setBackgroundResource(R.color.palegreen);
                holder.roomStatusTextView.setText("预计占用");
                break;
            case RoomStatusDefine.RM_STATUS_MODIFY:
                holder.mLayout.setBackgroundResource(R.color.springgreen);
                holder.roomStatusTextView.setText("维修房");
                break;
            default:
                holder.mLayout.setBackgroundResource(R.color.green);
                holder.roomStatusTextView.setText("状态:"+rmInfo.mStatus);
                break;
        }
    }

    public class Holder {
        RelativeLayout mLayout;
        TextView roomNoTextView;
        TextView roomStatusTextView;
        ImageView roomNoImage;
    }

    public interface IRoomInfoListClickCallback {
        public void onRoomInfoListClickCallback(HotelRmStatusInfoEntity roomInfo, int position);
    }
}
