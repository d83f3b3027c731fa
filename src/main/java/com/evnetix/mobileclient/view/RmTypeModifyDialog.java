/*
 * Edits one room type in a centered, untitled form. initData copies the entity's code, name,
 * rates, hour values, start-hour flag and cash pledge into the widgets. On confirm, setData parses
 * the edited text back into the same entity before handing it to the callback. setData must be
 * called before the dialog is first shown, because onCreate fills the form from the entity; after
 * creation, each setData call refills the form immediately. Cancel closes without touching the
 * entity.
 */
package com.evnetix.mobileclient.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;

public class RmTypeModifyDialog extends Dialog implements View.OnClickListener {

	/**************************************************************************
	 * 
	 * Interface For RmTypeModify activity.
	 * 
	 *************************************************************************/
	public interface IRmTypeModifyDialogCallback {
		/**
		 * Receives the same entity object that was passed to setData, modified in place rather
		 * than copied.
		 */
		public void onRmTypeModifyDialogConfirmClick(HotelRmTypeEntity entity);
	}

	/**************************************************************************
	 * 
	 * Members For RmTypeModify activity.
	 * 
	 *************************************************************************/
	private boolean isDialogCreated = false;
	private Context mContext = null;
	private TextView mTextViewCode = null;
	private EditText mTextViewName = null;
	private EditText mTextViewRmRate = null;
	private EditText mTextViewHourRate = null;
	private EditText mTextViewDiffHour = null;
	/**
	 * Holds the yes/no pair for the start-hour flag; the flag is read and written through the two
	 * buttons directly.
	 */
	private RadioGroup mTextViewStartHour = null;
	private RadioButton mRadioButtonYes = null;
	private RadioButton mRadioButtonNo = null;
	private EditText mTextViewCashLedge = null;
	private Button mTextViewConfirm = null;
	private Button mTextViewCancle = null;
	private HotelRmTypeEntity mHotelRmTypeEntity = null;
	private IRmTypeModifyDialogCallback mIRmTypeModifyDialogCallback = null;

	/**************************************************************************
	 * 
	 * Methods For RmTypeModify activity.
	 * */
	public RmTypeModifyDialog(Context context) {
		super(context, R.style.AlertDlgStyle);
		mContext = context;
	}

	public void setData(HotelRmTypeEntity entity) {
		mHotelRmTypeEntity = entity;
		if (isDialogCreated) {
			initData();
		}
	}

	public void setRmTypeModifyDialogCallback(IRmTypeModifyDialogCallback callback) {
		mIRmTypeModifyDialogCallback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.layout_view_room_modify);

		initView();
		initData();
		// Set last, so a setData call made before creation only stores the entity.
		isDialogCreated = true;
	}

	private void initView() {
		mTextViewCode = (TextView)findViewById(R.id.id_view_room_code_text);
		mTextViewName = (EditText)findViewById(R.id.id_view_room_name_text);
		mTextViewRmRate = (EditText)findViewById(R.id.id_view_room_roomrate_text);
		mTextViewHourRate = (EditText)findViewById(R.id.id_view_room_hourrate_text);
		mTextViewDiffHour = (EditText)findViewById(R.id.id_view_room_diffhour_text);
		mTextViewStartHour = (RadioGroup)findViewById(R.id.id_view_room_starthour_text);
		mRadioButtonYes = (RadioButton)findViewById(R.id.id_view_room_starthour_text_yes);
		mRadioButtonNo = (RadioButton)findViewById(R.id.id_view_room_starthour_text_no);
		mTextViewCashLedge = (EditText)findViewById(R.id.id_view_room_cashledge_text);

		mTextViewConfirm = (Button)findViewById(R.id.id_view_room_modify_confirm);
		mTextViewConfirm.setOnClickListener(this);
		mTextViewCancle = (Button)findViewById(R.id.id_view_room_modify_cancle);
		mTextViewCancle.setOnClickListener(this);

	}

	private void initData() {
		mTextViewCode.setText(mHotelRmTypeEntity.mCode);
		mTextViewName.setText(mHotelRmTypeEntity.mCname);
		// Numbers are shown with String.valueOf, so a rate of 120 appears as "120.0"; that text
		// parses back to the same value on confirm.
		mTextViewRmRate.setText(String.valueOf(mHotelRmTypeEntity.mRoomRate));
		mTextViewHourRate.setText(String.valueOf(mHotelRmTypeEntity.hourrate));
		mTextViewDiffHour.setText(String.valueOf(mHotelRmTypeEntity.diffhour));
		// Any value other than 1 selects No; for example, starthour 2 shows No and is saved as 0
		// on confirm.
		if(mHotelRmTypeEntity.starthour == 1) {
			mRadioButtonYes.setChecked(true);
			mRadioButtonNo.setChecked(false);
		} else {
			mRadioButtonYes.setChecked(false);
			mRadioButtonNo.setChecked(true);
		}
		mTextViewCashLedge.setText(String.valueOf(mHotelRmTypeEntity.mCashpledge));
	}

	/**
	 * The code field is shown but never written back. Double.valueOf throws NumberFormatException
	 * on empty or non-numeric text such as "".
	 */
	private void setData() {
		// Fields are written one by one, so when a later parse fails, the name and any earlier
		// rates already hold the new values.
		mHotelRmTypeEntity.mCname = mTextViewName.getText().toString();
		mHotelRmTypeEntity.mRoomRate = Double.valueOf(mTextViewRmRate.getText().toString());
		mHotelRmTypeEntity.hourrate = Double.valueOf(mTextViewHourRate.getText().toString());
		mHotelRmTypeEntity.diffhour = Double.valueOf(mTextViewDiffHour.getText().toString());
		// Only 1 or 0 is stored, taken from the Yes button.
		mHotelRmTypeEntity.starthour = mRadioButtonYes.isChecked() ? 1 : 0;
		mHotelRmTypeEntity.mCashpledge = Double.valueOf(mTextViewCashLedge.getText().toString());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_view_room_modify_confirm:
			// Without a callback the form is not parsed at all, and confirm simply closes the
			// dialog.
			if(mIRmTypeModifyDialogCallback != null) {
				try {
					setData();
				} catch (NumberFormatException e) {
					// a rate that is not a number: nothing is sent and the dialog stays open
					break;
				}
				mIRmTypeModifyDialogCallback.onRmTypeModifyDialogConfirmClick(mHotelRmTypeEntity);
			}
			// Reached only after a successful parse or when no callback is set.
			dismiss();
			break;
		// Cancel leaves the entity as it was, since setData runs only on confirm.
		case R.id.id_view_room_modify_cancle:
			dismiss();
			break;
		}
	}

}
