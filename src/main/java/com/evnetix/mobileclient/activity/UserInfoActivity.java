/*
 * Shows the signed-in user's role and last login time, and lets them sign out. onCreate sets the
 * layout and title. findView then fills the labels from the shared preference store and registers
 * this activity as the quit label's click handler, so onClick only has to react to that one id.
 */
package com.evnetix.mobileclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;

import java.text.ParseException;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
	private TextView mTextViewRole = null;
	private TextView mTextViewLoginTime = null;
	private TextView mTextViewQuit = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_user_info);
		setActivityTitle("用户信息");
	}

	@Override
	protected void findView() {
		// Role 9 shows "管理者" (manager); any other value keeps this default of "普通员工" (ordinary
		// employee).
		String tempOperRole = "普通员工";
        mTextViewRole = (TextView)findViewById(R.id.id_activity_user_info_role);
		if (WzgPreference.getInstance(getApplicationContext()).getOperRole()==9) {
			tempOperRole = "管理者";
		}
		mTextViewRole.setText("您的身份是："+tempOperRole);
		
        mTextViewLoginTime = (TextView)findViewById(R.id.id_activity_user_info_login_time);
        String tempLoginTime = "";
		try {
			tempLoginTime = Utility.getTimeString(WzgPreference.getInstance(getApplicationContext()).getLoginTime());
			
		} catch (ParseException e) {
			// If the stored time cannot be parsed, the label still appears, showing the prefix
			// with an empty time.
			e.printStackTrace();
		}
        mTextViewLoginTime.setText("上次登录时间："+tempLoginTime);
		
        mTextViewQuit = (TextView)findViewById(R.id.id_activity_user_info_quit);
        mTextViewQuit.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.id_activity_user_info_quit:
				// The login flag is stored as false before the screen closes, so the signed-out
				// state outlives this activity.
				WzgPreference.getInstance(getApplicationContext()).setLoginStatus(false);
				finish();
				break;
		}
		
	}
	
}
