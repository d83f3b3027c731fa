package com.evnetix.mobileclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.bean.GuestInfoEntity;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;
import com.evnetix.mobileclient.net.INetDataCallBack;
import com.evnetix.mobileclient.parser.GstInfoParse;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;

/**
 * Shows the guest staying in a room. The room-status entity passed in the intent supplies the room
 * number, and a request with that number and the stored hotel code goes to the server. The reply
 * is parsed into guest details that are written into five text views, which setContentView has
 * already bound through findView. A failed parse shows a toast instead.
 */
public class GstInfoActivity extends BaseActivity implements BaseEntity.RequestCodeDefine, INetDataCallBack {

	private HotelRmStatusInfoEntity mHotelRmStatusInfoEntity = null;
	
	private GuestInfoEntity mGuestInfoEntity = null;
	
	private TextView mTvGstName = null;
	private TextView mTvGstIdentity = null;
	private TextView mTvRoomNo = null;
	private TextView mTvWalkIn = null;
	private TextView mTvLeftTime = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_gst_info);
		setActivityTitle(getString(R.string.home_hotel_title_gst_info));
		// Must run before getRoomInfo, which reads roomno from the entity set here.
		initIntentParams();
		getRoomInfo();
	}
	
	/**
	 * 初始化Intent传值参数
	 */
	private void initIntentParams() {
		// The launching screen must store the room entity under the key "HotelRmStatusInfoEntity";
		// otherwise the field stays null.
		Intent intent = getIntent();
		if(intent != null) {
			// Intent传递的结构实体对象，此对象实现了Serializable
			mHotelRmStatusInfoEntity = (HotelRmStatusInfoEntity)intent.getSerializableExtra("HotelRmStatusInfoEntity");
		}
	}

	@Override
	protected void findView() {
		mTvGstName = (TextView)findViewById(R.id.id_view_gstInfo_guest_name);
		mTvGstIdentity = (TextView)findViewById(R.id.id_view_gstInfo_guest_identity);
		mTvRoomNo = (TextView)findViewById(R.id.id_view_gstInfo_room_no);
		mTvWalkIn = (TextView)findViewById(R.id.id_view_gstInfo_walkin_time);
		mTvLeftTime = (TextView)findViewById(R.id.id_view_gstInfo_leave_time);
	}
	
	/**
	 * Only called once mGuestInfoEntity is non-null; the fields are shown as the server sent them.
	 */
	private void initView() {
		mTvGstName.setText(mGuestInfoEntity.cname);
		mTvGstIdentity.setText(mGuestInfoEntity.identitycode);
		mTvRoomNo.setText(mGuestInfoEntity.roomno);
		mTvWalkIn.setText(mGuestInfoEntity.enterdate);
		mTvLeftTime.setText(mGuestInfoEntity.leftdate);
	}
	
	/**
	 * 根据房间信息获取到对应的用户信息
	 */
	private void getRoomInfo() {
		WzgPreference pf = WzgPreference.getInstance(getApplicationContext());
		String hcode = pf.getHotelCode();
	    BaseEntity entity = new BaseEntity();
	    entity.mRequestCode = REQUEST_CODE_MGR_GET_GST_INFO;
	    entity.mParam = JsonFactory.getGstInfoParam(hcode, mHotelRmStatusInfoEntity.roomno);
	    Utility.getNetData(getApplicationContext(), this, entity);
	}
	
	@Override
	public void onDataStart() {

	}

	@Override
	public void onDataFinish(BaseEntity result) {
		if(result != null) {
			// The request code is not checked: this screen sends only the guest-info request, so
			// any reply is parsed as guest info.
			mGuestInfoEntity = new GstInfoParse().jsonParse(result.mJsonData);
			if(mGuestInfoEntity != null) {
				initView();
			} else{
				Toast.makeText(this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Errors are silent, and the fields stay as inflated.
	 */
	@Override
	public void onDataError() {

	}

}
