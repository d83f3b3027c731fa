/*
 * Serves as the app's home screen: taps on five text views each open another screen, and back
 * presses are turned into a confirm-to-exit step. The room-status, report and hotel-modify entries
 * first read the login status from the WzgPreference singleton, and report and modify also read
 * the operator role from it. When the user is not logged in, each of these falls back to login().
 * onCreate closes the screen at once when the month check fails.
 */
package com.evnetix.mobileclient;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetix.mobileclient.activity.BaseActivity;
import com.evnetix.mobileclient.activity.EvyDayReportActivity;
import com.evnetix.mobileclient.activity.HotelRmModifyActivity;
import com.evnetix.mobileclient.activity.LoginActivity;
import com.evnetix.mobileclient.activity.OtherActivity;
import com.evnetix.mobileclient.activity.RoomStatusMgrActivity;
import com.evnetix.mobileclient.activity.UserInfoActivity;
import com.evnetix.mobileclient.utils.WzgPreference;

import java.util.Date;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Time of the last unconfirmed back press. It starts at 0, so the first press is always far
	 * from the current time and only shows the toast.
	 */
	private long customTime = 0;
	private TextView mTextViewLogin = null;// 用户登录管理，点击区域
	private TextView mTextViewRoomStatus = null;// 房态管理
	private TextView mTextViewReport = null;// 查看报表
	private TextView mTextViewModify = null;// 修改酒店信息
	private TextView mTextViewOther = null;//其他功能
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_home);
		if (!isAppValid()) {
			finish();
		}
	}

	// 判断是否存在时间上的限制
	private boolean isAppValid() {
		long sysTime = System.currentTimeMillis();
		Date date = new Date(sysTime);
		// Date.getMonth is zero-based and uses the default time zone, so January to October (0 to
		// 9) pass, while November (10) and December (11) return false and make onCreate finish the
		// activity.
		if (date.getMonth() <= 9) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Math.abs keeps the window symmetric. For example, a press at 5000 ms stores 5000. A
			// press at 6500 ms differs by 1500 and exits, but a press at 8000 ms differs by 3000
			// and just restarts the window.
			if (Math.abs(customTime - System.currentTimeMillis()) < 2000) {
				finish();
			} else {
				customTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出旺掌柜客户端",
						2000).show();
			}
			// Back is always consumed here, so the default handling never closes the screen.
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	@Override
	protected void findView() {
		// Each view registers this activity as its listener, so every tap lands in onClick, which
		// dispatches on the view id.
		mTextViewLogin = (TextView) findViewById(R.id.id_activity_home_login);
		mTextViewLogin.setOnClickListener(this);

		mTextViewRoomStatus = (TextView) findViewById(R.id.id_activity_home_room_status);
		mTextViewRoomStatus.setOnClickListener(this);

		mTextViewReport = (TextView) findViewById(R.id.id_activity_home_report);
		mTextViewReport.setOnClickListener(this);

		mTextViewModify = (TextView) findViewById(R.id.id_activity_home_modify);
		mTextViewModify.setOnClickListener(this);
		
		mTextViewOther = (TextView)findViewById(R.id.id_activity_home_other);
		mTextViewOther.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_activity_home_room_status:
			startRoomStatusMgrActivity();
			break;
		case R.id.id_activity_home_report:
			startReviewReportActivity();
			break;
		case R.id.id_activity_home_modify:
			startRoommodifyActivity();
			break;
		case R.id.id_activity_home_login:
			login();
			break;
		case R.id.id_activity_home_other:
			startOtherActivity();
			break;

		default:
			break;
		}

	}

	// 打开其他功能的activity
	private void startOtherActivity(){
		Intent iOther = new Intent(HomeActivity.this, OtherActivity.class);
		startActivity(iOther);
	}
	// 打开房间修改界面
	private void startRoommodifyActivity() {
		if (WzgPreference.getInstance(getApplicationContext()).getLoginStatus()) {
			// Only role value 9 may open hotel modification. Any other role gets a toast and stays
			// on this screen.
			if(WzgPreference.getInstance(getApplicationContext()).getOperRole() == 9){
				Intent iModify = new Intent(HomeActivity.this,
						HotelRmModifyActivity.class);
				startActivity(iModify);
			}else{
				Toast.makeText(getApplicationContext(), "该功能需要管理员权限", Toast.LENGTH_SHORT).show();
			}
		} else {
			login();
		}
	}

	// 打开查看房态界面
	private void startRoomStatusMgrActivity() {
		// Room status needs only a login, with no role check.
		if (WzgPreference.getInstance(getApplicationContext()).getLoginStatus()) {
			Intent iRoomStatus = new Intent(HomeActivity.this,
					RoomStatusMgrActivity.class);
			startActivity(iRoomStatus);
		} else {
			login();
		}
	}

	// 打开日报界面
	private void startReviewReportActivity() {
		if (WzgPreference.getInstance(getApplicationContext()).getLoginStatus()) {
			// Same role-9 gate as hotel modification.
			if(WzgPreference.getInstance(getApplicationContext()).getOperRole() == 9){
				Intent iReport = new Intent(HomeActivity.this,
						EvyDayReportActivity.class);
				startActivity(iReport);
			}else{
				Toast.makeText(getApplicationContext(), "该功能需要管理员权限", Toast.LENGTH_SHORT).show();
			}
		} else {
			login();
		}

	}

	// 打开登录界面
	private void login() {
		// The same entry serves both states: a logged-in user sees the user info screen and anyone
		// else sees the login screen.
		if (WzgPreference.getInstance(getApplicationContext()).getLoginStatus()) {
			Intent iUserInfo = new Intent(HomeActivity.this,
					UserInfoActivity.class);
			startActivity(iUserInfo);
		} else {
			Intent iLogin = new Intent(HomeActivity.this, LoginActivity.class);
			startActivity(iLogin);
		}
	}

}
