/*
 * Shows a centered, untitled menu of actions for one room, offering only the actions that fit the
 * room's current status, and reports the tapped action. onCreate makes this dialog the click
 * listener of nine option rows. showView then hides every row except room info and re-shows a
 * subset chosen by the entity's mStatus. A tap in onClick records an IViewClickedType code and,
 * for status-changing rows, the status the room would move to; both go with the entity to the
 * callback, and the dialog closes. The entity can be swapped through setData, which redraws the
 * menu only once the dialog exists.
 */
package com.evnetix.mobileclient.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;
import com.evnetix.mobileclient.define.RoomStatusDefine;

public class RmStatusModifyDialog extends Dialog implements View.OnClickListener {

	/**************************************************************************
	 * 
	 * Interface For View Clicked Type.
	 * 
	 *************************************************************************/
	public interface IViewClickedType {

		/**
		 * Action codes passed to the callback as cur_select_type; only codes 2 to 7 also set a
		 * target status.
		 */
		public static final int TYPE_RM_INFO = 0;
		public static final int TYPE_GST_INFO = 1;
		public static final int TYPE_SET_EMPTY_CLEAN = 2;
		public static final int TYPE_SET_EMPTY_DIRTY = 3;
		public static final int TYPE_SET_LOCKED = 4;
		public static final int TYPE_SET_MODIFY = 5;
		public static final int TYPE_KEEP_DIRTY = 6;
		public static final int TYPE_KEEP_CLEAN = 7;
		public static final int TYPE_SET_PRICE = 8;

	}

	public interface IRmStatusModifyDialogCallback {
		/**
		 * Receives the entity given to this dialog, the action code and the target status; the
		 * status is set by the tap itself only for the set and keep codes.
		 */
		public void onRmStatusModifyDialogConfirmClick(
				HotelRmStatusInfoEntity entity, int cur_select_type,
				int after_status);
	}

	/**************************************************************************
	 * 
	 * Members For RmStatusModifyDialog.
	 * 
	 *************************************************************************/
	private RoomPriceSettingDialog mRoomPriceSettingDialog;
	/**
	 * Becomes true at the end of onCreate, after which setData may redraw the rows without
	 * touching unbound views.
	 */
	private boolean isDialogCreated = false;
	private int mClickType = IViewClickedType.TYPE_RM_INFO;
	/**
	 * Target status sent with each tap. Taps on room info, guest info or price do not change it,
	 * so those taps send 0 or whatever an earlier tap on this same instance stored.
	 */
	private int mAfterStatus = 0;
	private Context mContext = null;
	private LinearLayout mTextViewRmInfo = null;
	private LinearLayout mTextViewGstInfo = null;
	private LinearLayout mTextViewSetEmptyClean = null;
	private LinearLayout mTextViewSetEmptyDirty = null;
	private LinearLayout mTextViewSetLocked = null;
	private LinearLayout mTextViewSetModify = null;
	private LinearLayout mTextViewSetKeepDirty = null;
	private LinearLayout mTextViewSetKeepClean = null;
	private LinearLayout mTextViewSetRmPrice = null;
	/**
	 * Must be non-null before the dialog is first shown, since showView reads its mStatus.
	 */
	private HotelRmStatusInfoEntity mHotelRmStatusEntity = null;
	private IRmStatusModifyDialogCallback mIRmStatusModifyDialogCallback = null;

	/**************************************************************************
	 * 
	 * Methods For RmStatusModifyDialog.
	 * */
	public RmStatusModifyDialog(Context context,
			HotelRmStatusInfoEntity dataSet) {
		super(context, R.style.AlertDlgStyle);
		mContext = context;
		mHotelRmStatusEntity = dataSet;
	}

	public void setData(HotelRmStatusInfoEntity dataSet) {
		mHotelRmStatusEntity = dataSet;
		if (isDialogCreated) {
			initData();
		}
	}

	public void setRmStatusModifyDialogCallback(
			IRmStatusModifyDialogCallback callback) {
		mIRmStatusModifyDialogCallback = callback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The window feature request precedes setContentView, as Android requires; initView then
		// binds the rows before initData reads them.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.layout_view_room_status_modify);

		initView();
		initData();
		isDialogCreated = true;
	}

	private void initView() {
		mTextViewRmInfo = (LinearLayout) findViewById(R.id.id_view_room_info_layout);
		mTextViewRmInfo.setOnClickListener(this);

		mTextViewGstInfo = (LinearLayout) findViewById(R.id.id_view_guest_info_layout);
		mTextViewGstInfo.setOnClickListener(this);

		mTextViewSetEmptyClean = (LinearLayout) findViewById(R.id.id_view_room_empty_clean_layout);
		mTextViewSetEmptyClean.setOnClickListener(this);

		mTextViewSetEmptyDirty = (LinearLayout) findViewById(R.id.id_view_room_empty_dirty_layout);
		mTextViewSetEmptyDirty.setOnClickListener(this);

		mTextViewSetLocked = (LinearLayout) findViewById(R.id.id_view_room_locked_layout);
		mTextViewSetLocked.setOnClickListener(this);

		mTextViewSetModify = (LinearLayout) findViewById(R.id.id_view_room_maintenance_layout);
		mTextViewSetModify.setOnClickListener(this);

		mTextViewSetKeepDirty = (LinearLayout) findViewById(R.id.id_view_room_keep_dirty_layout);
		mTextViewSetKeepDirty.setOnClickListener(this);

		mTextViewSetKeepClean = (LinearLayout) findViewById(R.id.id_view_room_keep_clean_layout);
		mTextViewSetKeepClean.setOnClickListener(this);

		mTextViewSetRmPrice = (LinearLayout) findViewById(R.id.id_view_room_price_setting_layout);
		mTextViewSetRmPrice.setOnClickListener(this);
	}

	/**
	 * Resets every row first, so switching entities through setData never leaves rows from the
	 * previous status showing.
	 */
	private void showView() {
		mTextViewRmInfo.setVisibility(View.VISIBLE);
		mTextViewGstInfo.setVisibility(View.GONE);
		mTextViewSetEmptyClean.setVisibility(View.GONE);
		mTextViewSetEmptyDirty.setVisibility(View.GONE);
		mTextViewSetLocked.setVisibility(View.GONE);
		mTextViewSetModify.setVisibility(View.GONE);
		mTextViewSetKeepDirty.setVisibility(View.GONE);
		mTextViewSetKeepClean.setVisibility(View.GONE);
		mTextViewSetRmPrice.setVisibility(View.GONE);

		// status codes are the same values that onClick stores in mAfterStatus
		switch (mHotelRmStatusEntity.mStatus) {
		// Example: an empty-clean room shows room info, empty-dirty, locked, maintenance and
		// price; tapping empty-dirty sends TYPE_SET_EMPTY_DIRTY (3) with RM_STATUS_EMPTY_DIRTY.
		case RoomStatusDefine.RM_STATUS_EMPTY_CLEAN:
			mTextViewSetEmptyDirty.setVisibility(View.VISIBLE);
			mTextViewSetLocked.setVisibility(View.VISIBLE);
			mTextViewSetModify.setVisibility(View.VISIBLE);
			mTextViewSetRmPrice.setVisibility(View.VISIBLE);
			break;
		case RoomStatusDefine.RM_STATUS_EMPTY_DIRTY:
			mTextViewSetEmptyClean.setVisibility(View.VISIBLE);
			mTextViewSetLocked.setVisibility(View.VISIBLE);
			mTextViewSetModify.setVisibility(View.VISIBLE);
			mTextViewSetRmPrice.setVisibility(View.VISIBLE);
			break;
		// Rooms in a keep state offer guest info and the opposite keep state, but no price or lock
		// rows.
		case RoomStatusDefine.RM_STATUS_KEEP_CLEAN:
			mTextViewGstInfo.setVisibility(View.VISIBLE);
			mTextViewSetKeepDirty.setVisibility(View.VISIBLE);
			break;
		case RoomStatusDefine.RM_STATUS_KEEP_DIRTY:
			mTextViewGstInfo.setVisibility(View.VISIBLE);
			mTextViewSetKeepClean.setVisibility(View.VISIBLE);
			break;
		case RoomStatusDefine.RM_STATUS_LOCKED:
			mTextViewSetEmptyClean.setVisibility(View.VISIBLE);
			mTextViewSetEmptyDirty.setVisibility(View.VISIBLE);
			mTextViewSetModify.setVisibility(View.VISIBLE);
			break;
		// This status adds only the price row; any status not listed leaves room info as the sole
		// choice.
		case RoomStatusDefine.RM_STATUS_EXCEPT_LOCKED:
			mTextViewSetRmPrice.setVisibility(View.VISIBLE);
			break;
		case RoomStatusDefine.RM_STATUS_MODIFY:
			mTextViewSetEmptyClean.setVisibility(View.VISIBLE);
			mTextViewSetEmptyDirty.setVisibility(View.VISIBLE);
			mTextViewSetLocked.setVisibility(View.VISIBLE);
			mTextViewSetRmPrice.setVisibility(View.VISIBLE);
			break;
		}
	}

	private void initData() {
		showView();
	}

	private void setData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_view_room_info_layout:
			mClickType = IViewClickedType.TYPE_RM_INFO;
			break;
		case R.id.id_view_guest_info_layout:
			mClickType = IViewClickedType.TYPE_GST_INFO;
			break;
		case R.id.id_view_room_empty_clean_layout:
			mClickType = IViewClickedType.TYPE_SET_EMPTY_CLEAN;
			mAfterStatus = RoomStatusDefine.RM_STATUS_EMPTY_CLEAN;
			break;
		case R.id.id_view_room_empty_dirty_layout:
			mClickType = IViewClickedType.TYPE_SET_EMPTY_DIRTY;
			mAfterStatus = RoomStatusDefine.RM_STATUS_EMPTY_DIRTY;
			break;
		case R.id.id_view_room_locked_layout:
			mClickType = IViewClickedType.TYPE_SET_LOCKED;
			mAfterStatus = RoomStatusDefine.RM_STATUS_LOCKED;
			break;
		case R.id.id_view_room_maintenance_layout:
			mClickType = IViewClickedType.TYPE_SET_MODIFY;
			mAfterStatus = RoomStatusDefine.RM_STATUS_MODIFY;
			break;
		case R.id.id_view_room_keep_dirty_layout:
			mClickType = IViewClickedType.TYPE_KEEP_DIRTY;
			mAfterStatus = RoomStatusDefine.RM_STATUS_KEEP_DIRTY;
			break;
		case R.id.id_view_room_keep_clean_layout:
			mClickType = IViewClickedType.TYPE_KEEP_CLEAN;
			mAfterStatus = RoomStatusDefine.RM_STATUS_KEEP_CLEAN;
			break;
		case R.id.id_view_room_price_setting_layout:
			mClickType = IViewClickedType.TYPE_SET_PRICE;
			break;

		// An unknown id leaves both fields as they were, and the callback still fires with them.
		default:
			break;
		}

		// With no callback set, any tap just closes the dialog.
		if (mIRmStatusModifyDialogCallback != null) {
			setData();
			mIRmStatusModifyDialogCallback
					.onRmStatusModifyDialogConfirmClick(mHotelRmStatusEntity,
							mClickType, mAfterStatus);
		}

		// The dialog closes after every tap, so a new selection needs another show().
		dismiss();
	}

}
