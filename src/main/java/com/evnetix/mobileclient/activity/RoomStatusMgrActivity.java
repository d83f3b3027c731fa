/*
 * Shows the hotel's rooms grouped by room type and lets the operator view a room, change its
 * status or reprice it. The requests are chained: onCreate asks for room types, onDataFinish then
 * builds one tab per type and asks for the first type's rooms, and each tab click asks for that
 * type's rooms. Tapping a room opens a reused status dialog. Its confirm callback either starts
 * another activity, sends a status change at once, or first opens a date panel whose own confirm
 * button sends the change. These paths share the isRoomStatusModify flag, which blocks tab
 * switching until a status reply, an error or a cancel clears it. A successful reply patches the
 * shown list in place.
 */
package com.evnetix.mobileclient.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.adapter.RoomStatusGridviewAdapter;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;
import com.evnetix.mobileclient.bean.ResEntity;
import com.evnetix.mobileclient.net.INetDataCallBack;
import com.evnetix.mobileclient.parser.ResultParse;
import com.evnetix.mobileclient.parser.RoomInfoParse;
import com.evnetix.mobileclient.parser.RoomTypeParse;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;
import com.evnetix.mobileclient.view.LoadingView;
import com.evnetix.mobileclient.view.RmStatusModifyDialog;
import com.evnetix.mobileclient.view.RmStatusModifyDialog.IViewClickedType;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * packagename : com.evnetix.mobileclient.activity
 * desc : 房态管理，整合了查看房间，修改房间状态等操作。
 *  
 */
public class RoomStatusMgrActivity extends BaseActivity implements INetDataCallBack,
RoomStatusGridviewAdapter.IRoomInfoListClickCallback, BaseEntity.RequestCodeDefine,
RmStatusModifyDialog.IRmStatusModifyDialogCallback,View.OnClickListener{

	/**
	 * Captured when the activity is created; its year, month and day become the date picker's
	 * starting date.
	 */
	private Calendar mCalendar = Calendar.getInstance();
	private LinearLayout mContainer = null;
	/* 显示加载动画 */
	private LoadingView mLoadingView = null;
	private GridView mGridViewRooms = null;
	private RoomStatusGridviewAdapter mRoomStatusGridviewAdapter = null;
	/* 修改提示布局 */
	private RelativeLayout mModifyLayout = null;
	/* 房间状态修改对话框 */
	private RmStatusModifyDialog mRmStatusModifyDialog = null;
	/* 房间号 */
	private TextView mTextViewRmNo = null;
	/* 租借日期 */
	private TextView mTextViewRmLimitdate = null;
	/* 取消按钮 */
	private TextView mTextViewCancel = null;
	/* 确认按钮 */
	private TextView mTextViewConfirm = null;
	/**
	 * Together with mAfterStatus, holds the room and target status chosen for TYPE_SET_MODIFY
	 * until the date panel's confirm button sends them.
	 */
	private HotelRmStatusInfoEntity mHotelRmStatusInfoEntity = null;
	/* 房间即将扭转的状态 */
	private int mAfterStatus = 0;
	/* 租借日期选择 */
	private DatePickerDialog mLimitdateDialog = null;
	/**
	 * Room types from the room-type reply are appended here and never cleared.
	 */
	private ArrayList<HotelRmTypeEntity> mRmTypeList = new ArrayList<HotelRmTypeEntity>();
	/**
	 * The list currently shown in the grid; refreshRmInfoList edits its entries in place after a
	 * status change.
	 */
	private ArrayList<HotelRmStatusInfoEntity> mRmList = null;
	/* 是否正在修改房间状态 */
	private boolean isRoomStatusModify = false;
	
	/* (non-Javadoc)
	 * @see com.evnetix.mobileclient.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_room_status);
		setActivityTitle(getString(R.string.hotel_room_type));
		// Only room types are requested here. The room list is requested once the types arrive, in
		// onDataFinish.
		getRoomTypeInfos();
	}

	/* (non-Javadoc)
	 * @see com.evnetix.mobileclient.activity.BaseActivity#findView()
	 */
	@Override
	protected void findView() {
		mModifyLayout = (RelativeLayout)findViewById(R.id.id_activity_room_status_modify_layout);
		// The date panel stays hidden until a status change that needs a limit date
		// (TYPE_SET_MODIFY).
		mModifyLayout.setVisibility(View.GONE);
		mTextViewRmNo = (TextView)findViewById(R.id.id_view_room_no);
		mTextViewCancel = (TextView)findViewById(R.id.id_view_room_cancel);
		mTextViewCancel.setOnClickListener(this);
		mTextViewConfirm = (TextView)findViewById(R.id.id_view_room_comfirm);
		mTextViewConfirm.setOnClickListener(this);
		mTextViewRmLimitdate = (TextView)findViewById(R.id.id_view_room_limitdate);
		mTextViewRmLimitdate.setOnClickListener(this);
		mLoadingView = (LoadingView)findViewById(R.id.id_activity_room_status_loadingview);
		mGridViewRooms = (GridView)findViewById(R.id.id_layout_room_status_container_tree_right);
		mRoomStatusGridviewAdapter = new RoomStatusGridviewAdapter(getApplicationContext(),
				this);
		mGridViewRooms.setAdapter(mRoomStatusGridviewAdapter);
		
		mContainer = (LinearLayout)findViewById(R.id.id_layout_room_status_header_container_body);
	}
	
	private void initHeader(ArrayList<HotelRmTypeEntity> entityList) {
		if(null != entityList) {
			int len = entityList.size();
			for(int i = 0; i < len; i++) {
				// Captured by the click listener below, so each tab requests rooms for its own
				// type code.
				final HotelRmTypeEntity entity = entityList.get(i);
				TextView rmTypeView = new TextView(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(10, 0, 0, 0);
				params.gravity = Gravity.CENTER;
				rmTypeView.setLayoutParams(params);
				rmTypeView.setText(entity.mCname);
				rmTypeView.setTextSize(24);
				rmTypeView.setTextColor(Color.BLACK);
				// The tag is the tab's position; setRoomTypeClicked compares it with child indexes
				// to choose the tab drawn red.
				rmTypeView.setTag(i);
				rmTypeView.setBackgroundColor(getResources().getColor(R.color.color_text_white));
				rmTypeView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// While a status change is pending, tab clicks do nothing, so the grid is
						// not swapped under the open panel or the pending reply.
						if(!isRoomStatusModify) {
							setRoomTypeClicked(arg0.getTag());
							getRoomInfosByCode(entity.mCode);
						}
					}
				});
				// The first type starts highlighted because its rooms are loaded first.
				if(i == 0) {
					rmTypeView.setTextColor(getResources().getColor(R.color.red));
				}
				mContainer.addView(rmTypeView);
			}
		}
	}
	
	private void setRoomTypeClicked(Object tag) {
		int index = 0;
		try{
			// A tag that is not an Integer leaves index at 0, so the first tab turns red.
			index = (Integer)tag;
		}catch (Exception e) {

		}
		int len = mContainer.getChildCount();
		for(int i = 0; i < len; i++) {
			View childView = mContainer.getChildAt(i);
			if(childView instanceof TextView) {
				TextView tv = (TextView)childView;
				// Relies on mContainer holding only the tabs, in the order initHeader added them,
				// so that child i is the tab tagged i.
				if(i == index) {
					tv.setTextColor(Color.RED);
				}else {
					tv.setTextColor(Color.BLACK);
				}
			}
		}
	}
	
	/**
	 * 根据房类代码获取该房类的所有房间信息
	 * @param rmTypeCode
	 */
	private void getRoomInfosByCode(String rmTypeCode) {
		String hcode = WzgPreference.getInstance(getApplicationContext()).getHotelCode();
		BaseEntity entity = new BaseEntity();
		// The reply with this code replaces the whole grid contents in onDataFinish.
		entity.mRequestCode = REQUEST_CODE_MGR_GET_ROOM_INFO;
		entity.mParam = JsonFactory.getRoomInfoParam(hcode,rmTypeCode);
		/* 获取该房类的房间信息 */
		Utility.getNetData(getApplicationContext(), this, entity);
	}

	/**
	 * 获取酒店房类信息 
	 */
	private void getRoomTypeInfos() {
		String hcode = WzgPreference.getInstance(getApplicationContext()).getHotelCode();
		BaseEntity entity = new BaseEntity();
		entity.mRequestCode = REQUEST_CODE_MGR_GET_ROOM_TYPE;
		entity.mParam = JsonFactory.getRoomTypeInfosParam(hcode);
		/* 获取酒店的房类等信息 */
		Utility.getNetData(getApplicationContext(), this, entity);
	}
	
	/* 
	 *  (non-Javadoc)
	 * @see com.evnetix.mobileclient.net.INetDataCallBack#onDataStart()
	 */
	@Override
	public void onDataStart() {
		
	}

	@Override
	public void onDataFinish(BaseEntity entity) {
		if(null != entity) {
			ResEntity resEntity = null;
			switch (entity.mRequestCode) {
			case REQUEST_CODE_MGR_GET_ROOM_TYPE: //酒店房类列表
				ArrayList<HotelRmTypeEntity> rmTypeList = new RoomTypeParse().
						jsonParse(entity.mJsonData);
				if(null != rmTypeList && rmTypeList.size() > 0) {
					// The header is built from the whole list, then the first type's rooms are
					// requested, matching the tab initHeader already drew red.
					mRmTypeList.addAll(rmTypeList);
					initHeader(mRmTypeList);
					getRoomInfosByCode(mRmTypeList.get(0).mCode);
				}else {
					Toast.makeText(this, "获取房类信息失败", 
							Toast.LENGTH_SHORT).show();
				}
				
				break;
			case REQUEST_CODE_MGR_GET_ROOM_INFO: //酒店房间列表
				ArrayList<HotelRmStatusInfoEntity> roomInfoList =new RoomInfoParse().
						jsonParse(entity.mJsonData);
				// The parser never returns null. An empty list clears the grid, so it never shows
				// another type's rooms.
				mRmList = roomInfoList;
				mRoomStatusGridviewAdapter.setRoomInfoData(roomInfoList);
				mRoomStatusGridviewAdapter.notifyDataSetChanged();
				if(roomInfoList.size() == 0) {
					Toast.makeText(this, "获取房间信息失败", 
							Toast.LENGTH_SHORT).show();
				}
				
				break;
			case REQUEST_CODE_MGR_SET_ROOM_STATUS: // 房间状态设置
				resEntity = new ResultParse().jsonParse(entity.mJsonData);
				// Only a parsed result code of 0 patches the local list; the grid is not reloaded
				// from the server.
				if(null != resEntity && 0 == resEntity.mResCode){
					refreshRmInfoList(entity);
					Toast.makeText(getApplicationContext(), "更新成功", 
							Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getApplicationContext(), "更新失败", 
							Toast.LENGTH_SHORT).show();
				}
				// Reset on both outcomes, so tab switching works again and the loading view is
				// hidden.
				isRoomStatusModify = false;
				mLoadingView.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The same reset as after a status change reply. Without it, a failed status change would
	 * block room-type switching.
	 */
	@Override
	public void onDataError() {
		Toast.makeText(this, "获取信息信息失败", 
				Toast.LENGTH_SHORT).show();
		/* 复位 */
		isRoomStatusModify = false;
		mLoadingView.setVisibility(View.GONE);
	}

	@Override
	public void onRoomInfoListClickCallback(HotelRmStatusInfoEntity entity, int position) {
		// The dialog is built once and its callback is set only then; later taps just swap in the
		// tapped room through setData.
		if(null == mRmStatusModifyDialog) {
			mRmStatusModifyDialog = new RmStatusModifyDialog(RoomStatusMgrActivity.this,entity);
			mRmStatusModifyDialog.setRmStatusModifyDialogCallback(this);
		}else {
			mRmStatusModifyDialog.setData(entity);
		}
		mRmStatusModifyDialog.show();
	}

	@Override
	public void onRmStatusModifyDialogConfirmClick(HotelRmStatusInfoEntity entity, int clickType,
			int afterStatus) {
		switch (clickType) {
		case IViewClickedType.TYPE_RM_INFO: //信息的查看
			Intent iRmInfo = new Intent(RoomStatusMgrActivity.this, RoomInfoActivity.class);
			iRmInfo.putExtra("HotelRmStatusInfoEntity", entity);
			startActivity(iRmInfo);
			break;
		case IViewClickedType.TYPE_GST_INFO: // 入住客人信息的查看
			Intent iGstInfo = new Intent(RoomStatusMgrActivity.this, GstInfoActivity.class);
			iGstInfo.putExtra("HotelRmStatusInfoEntity", entity);
			startActivity(iGstInfo);
			break;
		case IViewClickedType.TYPE_SET_EMPTY_CLEAN:  // 不需租借日期的房态修改
		case IViewClickedType.TYPE_SET_EMPTY_DIRTY:
		case IViewClickedType.TYPE_SET_LOCKED:
		case IViewClickedType.TYPE_KEEP_DIRTY:
		case IViewClickedType.TYPE_KEEP_CLEAN:
			// These statuses need no date, so "0000" is sent as the limit date, and the loading
			// view stays up until the reply.
			isRoomStatusModify = true;
			mLoadingView.setVisibility(View.VISIBLE);
			setRoomStatus(entity,"0000", afterStatus);
			break;
		case IViewClickedType.TYPE_SET_MODIFY: //已租
			// The flag is set before any request is sent, so tabs stay locked while the date panel
			// is open until cancel or confirm.
			isRoomStatusModify = true;
			mHotelRmStatusInfoEntity = entity;
			mAfterStatus = afterStatus;
			mTextViewRmNo.setText(String.valueOf(mHotelRmStatusInfoEntity.roomno));
			// The panel's date starts as Utility's current-day string and changes only through the
			// date picker.
			mTextViewRmLimitdate.setText(Utility.getCurrentDayString());
			mModifyLayout.setVisibility(View.VISIBLE);
			break;
		case IViewClickedType.TYPE_SET_PRICE: // 房间价格修改
			Intent iPriceSetting = new Intent(RoomStatusMgrActivity.this,RoomPriceSettingActivity.class);
			iPriceSetting.putExtra("HotelRmStatusInfoEntity",entity);
			startActivity(iPriceSetting);
			break;
		default:
			break;
		}

	}
	/**刷新修改后的房间列表*/
	private void refreshRmInfoList(BaseEntity entity) {
		// When no list is shown, nothing is patched.
		if(null != mRmList && mRmList.size() > 0) {
			boolean isChanged = false;
			String roomNo = null;
			int afterStatus = 0;
			try {
				// The room number and new status are read back from the request's own JSON
				// parameters, not from the reply. If parsing fails, roomNo stays null and
				// afterStatus stays 0, and since equals(null) is false, no room changes.
				JSONObject jsonObject = new JSONObject(entity.mParam);
				if(null != jsonObject && jsonObject.has("roomno")) {
					roomNo = jsonObject.getString("roomno");
				}
				if(null != jsonObject && jsonObject.has("afterstatus")) {
					afterStatus = jsonObject.getInt("afterstatus");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			/* 遍历 */
			for(HotelRmStatusInfoEntity rmEntity : mRmList) {
				/* 房间号相同 */
				if(rmEntity.roomno.equals(roomNo)) {
					/* 数据修改 */
					rmEntity.mStatus  = afterStatus;
					// Only the first room whose number matches is updated: with roomno "101" and
					// afterstatus 2, room 101's mStatus becomes 2 and the loop stops.
					isChanged = true;
					break;
				}
			}
			/* 有数据改变，更新 */
			if(isChanged) {
				// The same list object is handed back so the adapter redraws the changed status.
				mRoomStatusGridviewAdapter.setRoomInfoData(mRmList);
				mRoomStatusGridviewAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * 发送房态修改的请求.
	 * @param entity 修改目标
	 * @param limitdate 租借日期
	 * @param afterStatus 将要修改到的状态
	 */
	private void setRoomStatus(HotelRmStatusInfoEntity entity, String limitdate, int afterStatus) {
		String hcode = WzgPreference.getInstance(getApplicationContext()).getHotelCode();
		String optcode = WzgPreference.getInstance(getApplicationContext()).getOperatorCode();
		BaseEntity entity1 = new BaseEntity();
		entity1.mRequestCode = REQUEST_CODE_MGR_SET_ROOM_STATUS;
		// refreshRmInfoList later reads this JSON back for roomno and afterstatus, so the reply
		// handling depends on what JsonFactory puts here.
		entity1.mParam = JsonFactory.getRoomStatusSettParam(hcode,limitdate,optcode,
				entity, afterStatus);
		/* 发出房况修改请求 */
		Utility.getNetData(getApplicationContext(), this, entity1);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.id_view_room_limitdate: //显示
			showLimitdateDialog();
			break;
		case R.id.id_view_room_cancel: //取消
			// Cancel sends nothing and unlocks the tabs.
			isRoomStatusModify = false;
			mModifyLayout.setVisibility(View.GONE);
			
			break;
		case R.id.id_view_room_comfirm: // 确认
			isRoomStatusModify = true;
			mModifyLayout.setVisibility(View.GONE);
			// The flag stays true until onDataFinish or onDataError resets it.
			mLoadingView.setVisibility(View.VISIBLE);
			// This uses the room and status stored for TYPE_SET_MODIFY and whatever text the date
			// view holds.
			setRoomStatus(mHotelRmStatusInfoEntity,mTextViewRmLimitdate.getText().toString(), mAfterStatus);
			break;
		default:
			break;
		}
		
	}
	/**
	 * 显示租借日期
	 */
	private void showLimitdateDialog() {
		if(null == mLimitdateDialog) {
			// The dialog is built once; its starting date comes from mCalendar, not from the text
			// currently in the date view.
			mLimitdateDialog = new DatePickerDialog(RoomStatusMgrActivity.this, mLimitDatePicker, 
					mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
		}
		mLimitdateDialog.show();
	}
	/**
	 * 给日期设值
	 * @param yearVal 年
	 * @param monthOfYear 月
	 * @param dayOfMonth 日
	 */
	private void setLimitDate(int yearVal, int monthOfYear, int dayOfMonth) {
		// DatePicker months are zero-based, hence the +1; monthOfYear 0 and day 5 give "-01-05"
		// after the year, with both parts padded to two digits.
		mTextViewRmLimitdate.setText(String.format("%d-%02d-%02d", yearVal,(monthOfYear+1),dayOfMonth));
	}
	


	private DatePickerDialog.OnDateSetListener mLimitDatePicker = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Only the shown text changes; the confirm button later reads the date from that text
			// view.
			setLimitDate(year, monthOfYear, dayOfMonth);
		}
	};


}
