/*
 * Signs an operator in against the server and caches the result. login() sends the typed user name
 * and password through Utility.getNetData, with this activity as the callback. onDataStart shows
 * the loading overlay. onDataFinish parses the reply, stores credentials, role, hotel code, login
 * time and status in WzgPreference, puts the hotel info on the WzgApplication singleton, writes
 * hotel and room-type data to the local database in the background and closes the screen. A
 * Handler lets the quickLogin path show the overlay and close the activity from AsyncTask
 * callbacks.
 */
package com.evnetix.mobileclient.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.WzgApplication;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.bean.LoginEntity;
import com.evnetix.mobileclient.db.WzgDbUtils;
import com.evnetix.mobileclient.net.INetDataCallBack;
import com.evnetix.mobileclient.parser.LoginParse;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;

public class LoginActivity extends BaseActivity implements View.OnClickListener, INetDataCallBack {
	private RelativeLayout mLoadingView = null;
	private EditText mEditUserName = null;
	private EditText mEditPassword = null;
	private Button mLoginBtn = null;

	private final int HANDLER_FLAG_LOADING_VIEW_GONE = 0;
	private final int HANDLER_FLAG_LOADING_VIEW_VISIABLE = 1;

	/**
	 * Message 0 finishes the whole activity rather than only hiding the overlay; message 1 shows
	 * the loading overlay.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case HANDLER_FLAG_LOADING_VIEW_GONE:
				finish();
				break;
			case HANDLER_FLAG_LOADING_VIEW_VISIABLE:
				mLoadingView.setVisibility(View.VISIBLE);
				break;
			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_login);
		setActivityTitle("登录");

	}

	@Override
	protected void findView() {
		mLoadingView = (RelativeLayout) findViewById(R.id.id_activity_login_progress_bg);
		mEditUserName = (EditText) findViewById(R.id.id_activity_login_user_name);
		mEditPassword = (EditText) findViewById(R.id.id_activity_login_psw);

		mLoginBtn = (Button) findViewById(R.id.id_activity_login_login_button);
		mLoginBtn.setOnClickListener(LoginActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_activity_login_login_button:
			login();
			break;
		}
	}

	/**
	 * The text is sent exactly as typed, with no trimming and no check for empty fields; the
	 * outcome arrives later through onDataFinish or onDataError.
	 */
	private void login() {
		String user = mEditUserName.getText().toString();
		String pwd = mEditPassword.getText().toString();
		BaseEntity entity = new BaseEntity();
		entity.mParam = JsonFactory.getLoginParam(user, pwd);
		Utility.getNetData(getApplicationContext(), this, entity);
	}

	/**
	 * Loads cached hotel data off the UI thread, then closes the screen 1000 ms after loading ends
	 * by sending message 0 to mHandler.
	 */
	private void quickLogin() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {
				mHandler.sendEmptyMessage(HANDLER_FLAG_LOADING_VIEW_VISIABLE);
			};

			@Override
			protected Void doInBackground(Void... params) {
				initHotelInfoData();
				return null;
			}

			protected void onPostExecute(Void result) {
				mHandler.sendEmptyMessageDelayed(HANDLER_FLAG_LOADING_VIEW_GONE, 1000);
			};
		}.execute();
	}

	/**
	 * Fills the application-wide hotel info and the room-type list from the local database only
	 * where each is still null, so values already set by a login are kept.
	 */
	private void initHotelInfoData() {
		if (WzgApplication.getInstance().mHotelInfoEntity == null) {
			WzgApplication.getInstance().mHotelInfoEntity = WzgDbUtils.getHotelInfo(getApplicationContext());
		}
		if (WzgApplication.getInstance().mHotelRmTypeList == null) {
			WzgApplication.getInstance().mHotelRmTypeList = WzgDbUtils.getHotelRmTypeInfo(getApplicationContext());
		}

	}

	@Override
	public void onDataStart() {
		mLoadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDataFinish(final BaseEntity entity) {
		LoginParse loginParse = new LoginParse();
		final LoginEntity loginEntity = loginParse.jsonParse(entity.mJsonData);
		// Success requires a parsed reply whose mRet is exactly the string "0"; a null entity, a
		// null mRet or any other code falls to the failure branch.
		if (loginEntity != null && loginEntity.mRet != null && loginEntity.mRet.equals("0")) {
			WzgApplication.getInstance().mHotelInfoEntity = loginEntity.mHotelInfoEntity;
			// A success code without hotel info still counts as a failed login: the application
			// field has just been set to null, the overlay is hidden, a dialog is shown and
			// nothing is saved to preferences.
			if (WzgApplication.getInstance().mHotelInfoEntity == null) {
				mLoadingView.setVisibility(View.GONE);
				Utility.showMessageDialog(this, "温馨提示", "登录失败");
			} else {
				Toast.makeText(getApplicationContext(), R.string.hotel_login_success, Toast.LENGTH_SHORT).show();
				// save login info in WzgPreference.
				WzgPreference.getInstance(getApplicationContext()).setOperatorCode(mEditUserName.getText().toString());
				WzgPreference.getInstance(getApplicationContext()).setOperatorPwd(mEditPassword.getText().toString());
				WzgPreference.getInstance(getApplicationContext()).setOperRole(loginEntity.mRole);
				WzgPreference.getInstance(getApplicationContext()).setHotelCode(loginEntity.mHotelInfoEntity.mHCode);
				// save login time and login status in WzgPreference.
				WzgPreference.getInstance(getApplicationContext()).setLoginTime(System.currentTimeMillis());
				WzgPreference.getInstance(getApplicationContext()).setLoginStatus(true);

				// save hotel info to the local database.
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... arg0) {
						WzgDbUtils.insertHotelInfo(getApplicationContext(), loginEntity.mHotelInfoEntity);
						WzgDbUtils.insertHotelRmTypeInfo(getApplicationContext(), loginEntity.mHotelRmTypeList);
						return null;
					};
				}.execute();
				LoginActivity.this.finish();
			}
		} else {
			mLoadingView.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), R.string.hotel_login_failed, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDataError() {
		mLoadingView.setVisibility(View.GONE);
		Toast.makeText(getApplicationContext(), R.string.hotel_login_failed, Toast.LENGTH_SHORT).show();
	}
}
