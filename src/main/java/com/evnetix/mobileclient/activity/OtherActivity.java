/*
 * Settings screen with two entries: findView hooks both text views to this activity, and onClick
 * opens AboutActivity or ServerConfigSettingActivity depending on the clicked view's id.
 */
package com.evnetix.mobileclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnetix.mobileclient.R;

public class OtherActivity extends BaseActivity implements View.OnClickListener {
	private TextView mConfigAbout = null;
	private TextView mConfigServer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_other);
		setActivityTitle("设置");
	}

	@Override
	protected void findView() {
		mConfigAbout = (TextView) findViewById(R.id.id_view_server_about);
		mConfigAbout.setOnClickListener(this);

		mConfigServer = (TextView) findViewById(R.id.id_view_server_setting);
		mConfigServer.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each entry starts a new screen on top of this one; this activity is not finished, so
		// Back returns here.
		switch (v.getId()) {
		case R.id.id_view_server_about:
			Intent iAbout = new Intent(OtherActivity.this, AboutActivity.class);
			startActivity(iAbout);
			break;
		case R.id.id_view_server_setting:
			Intent iSConfig = new Intent(OtherActivity.this, ServerConfigSettingActivity.class);
			startActivity(iSConfig);
			break;
		}
	}
}
