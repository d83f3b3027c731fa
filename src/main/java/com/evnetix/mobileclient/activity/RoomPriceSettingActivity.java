/*
 * Lets an operator change one room's price. onCreate reads the room from a serialized
 * HotelRmStatusInfoEntity extra, sends a room detail request and fills in the offered prices,
 * while findView binds the views and picks the input style by operator role. Picking one of the
 * first three offered prices copies it into the minus4 field, and the button sends that text
 * through PriceSetting. The reply comes back through onDataFinish, which shows the result and
 * closes the screen whether the update succeeded or not.
 */
package com.evnetix.mobileclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;
import com.evnetix.mobileclient.bean.ResEntity;
import com.evnetix.mobileclient.net.INetDataCallBack;
import com.evnetix.mobileclient.parser.ResultParse;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;

/**
 * desc : 房价更新
 */
public class RoomPriceSettingActivity extends BaseActivity implements BaseEntity.RequestCodeDefine,INetDataCallBack, View.OnClickListener{
	
	
	private Button mButton;
	private RadioButton minus1;
	private RadioButton minus2;
	private RadioButton minus3;
	private RadioButton minus5;
	private EditText minus4;
	private TextView roomnumber;
	private TextView bosstextview;
	private TextView waitertextvew;
	
	/**
	 * Set from the intent extra in initIntentParams; getRoomInfo and initView both dereference it,
	 * so the activity needs that extra to start.
	 */
	private HotelRmStatusInfoEntity mHotelRmStatusInfoEntity = null;
	/* (non-Javadoc)
	 * @see com.evnetix.mobileclient.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_rm_price_setting);
		setActivityTitle(getString(R.string.home_hotel_title_rm_price_setting));
		// The entity must be read first, because getRoomInfo and initView use its room number and
		// rate.
		initIntentParams();
		getRoomInfo();
		// initView writes into views assigned in findView, so findView must already have run by
		// this point.
		initView();
	}
	
	private void initIntentParams() {
		Intent intent = getIntent();
		if(null != intent) {
			mHotelRmStatusInfoEntity = (HotelRmStatusInfoEntity)intent.getSerializableExtra("HotelRmStatusInfoEntity");
		}
	}
	
	/**
	 * 发送房价更新请求
	 * @param rmStatusInfoEntity 房间信息
	 * @param newRoomPrice 新房价
	 */
	private void PriceSetting(HotelRmStatusInfoEntity rmStatusInfoEntity, String newRoomPrice) {
		// Hotel and operator codes come from stored preferences; the request is tagged
		// REQUEST_CODE_ROOM_PRICE_SETTING so that onDataFinish can pick out its reply.
		String hcode = WzgPreference.getInstance(getApplicationContext()).getHotelCode();
		String optcode = WzgPreference.getInstance(getApplicationContext()).getOperatorCode();
		BaseEntity entity = new BaseEntity();
		entity.mRequestCode = REQUEST_CODE_ROOM_PRICE_SETTING;
		entity.mParam = JsonFactory.getHotelRmPriceSettingParam(hcode,rmStatusInfoEntity,newRoomPrice,optcode);
		/* 发出房价更新请求 */
		Utility.getNetData(getApplicationContext(), this, entity);
	}
	
	/* (non-Javadoc)
	 * @see com.evnetix.mobileclient.activity.BaseActivity#findView()
	 */
	@Override
	protected void findView() {
	
		// Only the first three radio buttons get this activity as click listener; minus5 shows the
		// current rate but has no listener.
		minus1 = (RadioButton)findViewById(R.id.minus01); 
		minus1.setOnClickListener(this);
		minus2 = (RadioButton)findViewById(R.id.minus02);
		minus2.setOnClickListener(this);
		minus3 = (RadioButton)findViewById(R.id.minus03);
		minus3.setOnClickListener(this);
		minus4 = (EditText)findViewById(R.id.minus04);
		roomnumber = (TextView)findViewById(R.id.id_room_numbere_value);
		bosstextview = (TextView)findViewById(R.id.id_view_price_setting_boss);
		waitertextvew = (TextView)findViewById(R.id.id_view_price_setting_waiter);
		minus5 = (RadioButton)findViewById(R.id.minus05);
		Jurisdiction();
		mButton = (Button)findViewById(R.id.rent_poreservation);
		mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The price sent is the text of minus4: typed by role 9, or put there by picking
				// one of the offered prices.
				PriceSetting(mHotelRmStatusInfoEntity,minus4.getText().toString());
			}
		});
	}

	/* 按操作员角色显示不同的房价输入方式 */
	private void Jurisdiction() {	
		// Role 9 types a price freely into minus4 and sees the boss label; every other role picks
		// from the three discounted prices and sees the waiter label. minus5 keeps its layout
		// visibility in both branches.
		if(9 == WzgPreference.getInstance(getApplicationContext()).getOperRole()){
			minus1.setVisibility(View.INVISIBLE);
			minus2.setVisibility(View.INVISIBLE);
			minus3.setVisibility(View.INVISIBLE);
			minus4.setVisibility(View.VISIBLE);
			waitertextvew.setVisibility(View.INVISIBLE);
		}else{
			minus1.setVisibility(View.VISIBLE);
			minus2.setVisibility(View.VISIBLE);
			minus3.setVisibility(View.VISIBLE);
			minus4.setVisibility(View.INVISIBLE);
			bosstextview.setVisibility(View.INVISIBLE);
		}
	}

	private void initView() {
		// Each offered price is the current rate minus a per-room amount, computed as a double:
		// roomrate "200" and minus01 20 give the text "180.0". A roomrate that is not a number
		// makes parseDouble throw NumberFormatException.
		minus1.setText(String.valueOf(Double.parseDouble(mHotelRmStatusInfoEntity.roomrate) - mHotelRmStatusInfoEntity.minus01));
		minus2.setText(String.valueOf(Double.parseDouble(mHotelRmStatusInfoEntity.roomrate) - mHotelRmStatusInfoEntity.minus02));
		minus3.setText(String.valueOf(Double.parseDouble(mHotelRmStatusInfoEntity.roomrate) - mHotelRmStatusInfoEntity.minus03));
		// The current rate is shown as stored, without the double formatting used above, so "200"
		// stays "200".
		minus5.setText(String.valueOf(mHotelRmStatusInfoEntity.roomrate));
		roomnumber.setText(String.valueOf(mHotelRmStatusInfoEntity.roomno));
		
	}
	/**请求房间详细信息*/
	private void getRoomInfo() {
		String hcode = WzgPreference.getInstance(getApplicationContext()).getHotelCode();
		BaseEntity entity = new BaseEntity();
		// The detail reply comes back with this code, which onDataFinish has no case for, so it
		// falls to default.
		entity.mRequestCode = REQUEST_CODE_MGR_GET_ROOM_DETAIL_INFO;
		entity.mParam = JsonFactory.getRoomDetailInfoParam(hcode,mHotelRmStatusInfoEntity.roomno);
		/* 发出房间详细信息请求 */
		Utility.getNetData(getApplicationContext(), this, entity);
	}
	
	private void setData() {
		mHotelRmStatusInfoEntity.roomrate = bosstextview.getText().toString();
	}
	
	/* (non-Javadoc)
	 * @see com.evnetix.mobileclient.net.INetDataCallBack#onDataStart()
	 */
	@Override
	public void onDataStart() {
		
	}

	/* (non-Javadoc)
	 * @see com.evnetix.mobileclient.net.INetDataCallBack#onDataFinish(com.evnetix.mobileclient.bean.BaseEntity)
	 */
	@Override
	public void onDataFinish(BaseEntity entity) {
		if(null != entity) {
			ResEntity resEntity = null;
			switch(entity.mRequestCode) {
			case REQUEST_CODE_ROOM_PRICE_SETTING:
				resEntity = new ResultParse().jsonParse(entity.mJsonData);
				// A parsed result with code 0 counts as success; a null parse or any other code
				// counts as failure.
				if(null != resEntity && 0 == resEntity.mResCode){
					Toast.makeText(getApplicationContext(), "房价更新成功", 
							Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getApplicationContext(), "房价更新失败", 
							Toast.LENGTH_SHORT).show();
				}
				// Runs on both outcomes, so every price reply returns to the calling screen.
				finish();
				break;
			default:
				break;
			}
		}else {
			Toast.makeText(this, "获取房租失败", 
					Toast.LENGTH_LONG).show();
		}
	}

	/* (non-Javadoc)
	 * @see com.evnetix.mobileclient.net.INetDataCallBack#onDataError()
	 */
	@Override
	public void onDataError() {
		
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()) {
		case R.id.minus01:
		case R.id.minus02:
		case R.id.minus03:
			// Copies the chosen price into minus4, which is what the send button reads; for roles
			// other than 9, minus4 is invisible but still holds the value.
			minus4.setText(((RadioButton)arg0).getText());
			break;
		}
	}

}
