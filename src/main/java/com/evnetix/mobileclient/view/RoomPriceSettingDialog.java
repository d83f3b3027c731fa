/*
 * Shows three price choices for a room, each being the room's rate minus one discount, filled in
 * once room data arrives through onDataFinish. onCreate must run before onDataFinish, because
 * initView writes to the radio buttons that findView looks up. The result's JSON is parsed into a
 * HotelRmStatusInfoEntity, which stays in a field for later calls.
 */
package com.evnetix.mobileclient.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;
import com.evnetix.mobileclient.parser.HotelRmStatusInfoParse;

public class RoomPriceSettingDialog extends Dialog implements android.view.View.OnClickListener{

	private RadioButton minus2;
	private RadioButton minus1;
	private RadioButton minus3;
	private Button mButton;
	private EditText minus4;
	private HotelRmStatusInfoEntity mHotelRmStatusInfoEntity = null;

	public RoomPriceSettingDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_rm_price_setting);
		findView();
	}
	protected void findView(){
		minus1=(RadioButton)findViewById(R.id.minus01);
		minus1.setOnClickListener(this);
		minus2=(RadioButton)findViewById(R.id.minus02);
		minus2.setOnClickListener(this);
		minus3=(RadioButton)findViewById(R.id.minus03);
		minus3.setOnClickListener(this);
		minus4=(EditText)findViewById(R.id.minus04);
		mButton = (Button)findViewById(R.id.rent_poreservation);
	}

	private void initView() {
		// Example: a roomrate of "200" and a minus01 of 20 give "180.0"; a roomrate that is not
		// numeric text makes Double.parseDouble throw.
		minus1.setText(String.valueOf(Double.parseDouble(mHotelRmStatusInfoEntity.roomrate) - mHotelRmStatusInfoEntity.minus01));
		minus2.setText(String.valueOf(Double.parseDouble(mHotelRmStatusInfoEntity.roomrate) - mHotelRmStatusInfoEntity.minus02));
		minus3.setText(String.valueOf(Double.parseDouble(mHotelRmStatusInfoEntity.roomrate) - mHotelRmStatusInfoEntity.minus03));
	}

	@Override
	public void onClick(View v) {
	}

	public void onDataStart() {

	}

	public void onDataFinish(BaseEntity resultObj) {
		// Without a room parsed from the result the options keep their current text.
		if(resultObj != null) {
			// Whatever jsonParse returns replaces the stored entity.
			mHotelRmStatusInfoEntity = new HotelRmStatusInfoParse().jsonParse(resultObj.mJsonData);
		}
		// With a null result, the entity from an earlier call, if any, is shown again.
		if(mHotelRmStatusInfoEntity != null) {
			initView();
		}
	}

	public void onDataError() {

	}
}
