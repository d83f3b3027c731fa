/*
 * Shows the details of one room. onCreate reads the HotelRmStatusInfoEntity passed under the extra
 * key "HotelRmStatusInfoEntity", then requests that room's details by hotel code and room number.
 * onDataFinish parses the reply with RoomDetailInfoParse and fills the five text views, or shows a
 * toast if parsing yields null.
 */
package com.evnetix.mobileclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;
import com.evnetix.mobileclient.bean.RoomDetailInfoEntity;
import com.evnetix.mobileclient.net.INetDataCallBack;
import com.evnetix.mobileclient.parser.RoomDetailInfoParse;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;

public class RoomInfoActivity extends BaseActivity implements BaseEntity.RequestCodeDefine, INetDataCallBack {
	private HotelRmStatusInfoEntity mHotelRmStatusInfoEntity = null;
	private RoomDetailInfoEntity mRoomDetailInfoEntity = null;

	private TextView mTvRoomName = null;
	private TextView mTvRoomPrice = null;
	private TextView mTvRoomMemberPrice = null;
	private TextView mTvRoomHourPrice = null;
	private TextView mTvRoomNote = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_room_info);
		setActivityTitle(getString(R.string.home_hotel_title_rm_info));
		// initIntentParams must come before getRoomInfo, which reads roomno from the entity that
		// initIntentParams sets.
		initIntentParams();
		getRoomInfo();
	}

	private void initIntentParams() {
		Intent intent = getIntent();
		if (intent != null) {
			mHotelRmStatusInfoEntity = (HotelRmStatusInfoEntity) intent.getSerializableExtra("HotelRmStatusInfoEntity");
		}
	}

	@Override
	protected void findView() {
		mTvRoomName = (TextView) findViewById(R.id.id_view_rm_info_name_value);
		mTvRoomPrice = (TextView) findViewById(R.id.id_view_rm_info_price_value);
		mTvRoomMemberPrice = (TextView) findViewById(R.id.id_view_rm_info_members_price_values);
		mTvRoomHourPrice = (TextView) findViewById(R.id.id_view_rm_info_hour_price_value);
		mTvRoomNote = (TextView) findViewById(R.id.id_view_rm_info_note_value);
	}

	/**
	 * Appending "" turns each field into text, numeric or not; a null field shows as the text
	 * null.
	 */
	private void initView() {		
		mTvRoomName.setText(mRoomDetailInfoEntity.cname + "");
		mTvRoomPrice.setText(mRoomDetailInfoEntity.roomrate + "");
		mTvRoomMemberPrice.setText(mRoomDetailInfoEntity.viprate + "");
		mTvRoomHourPrice.setText(mRoomDetailInfoEntity.hourrate + "");
		mTvRoomNote.setText(mRoomDetailInfoEntity.remark + "");
	}

	/**
	 * Without the intent extra, mHotelRmStatusInfoEntity stays null and reading roomno throws
	 * NullPointerException.
	 */
	private void getRoomInfo() {
		String hcode = WzgPreference.getInstance(getApplicationContext()).getHotelCode();
		BaseEntity entity = new BaseEntity();
		entity.mRequestCode = REQUEST_CODE_MGR_GET_ROOM_DETAIL_INFO;
		entity.mParam = JsonFactory.getRoomDetailInfoParam(hcode, mHotelRmStatusInfoEntity.roomno);
		Utility.getNetData(getApplicationContext(), this, entity);
	}

	@Override
	public void onDataStart() {

	}

	@Override
	public void onDataFinish(BaseEntity entity) {
		if (entity != null) {
			// A null entity from the network layer is ignored silently, while a reply that parses
			// to null gets a toast.
			mRoomDetailInfoEntity = new RoomDetailInfoParse().jsonParse(entity.mJsonData);
			if (mRoomDetailInfoEntity != null) {
				initView();
			} else {
				Toast.makeText(this, "获取房间信息失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onDataError() {

	}
}
