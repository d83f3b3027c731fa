/*
 * Edits the server address and port kept in WzgPreference. onResume fills both fields from the
 * stored values, and the save button writes them back and closes the screen. onDestroy writes the
 * fields again, so whatever they hold when the screen is destroyed is stored even without pressing
 * save.
 */
package com.evnetix.mobileclient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.utils.WzgPreference;

/**
 * packagename : com.evnetix.mobileclient.activity
 * desc : 服务器地址及端口的配置
 *  
 */
public class ServerConfigSettingActivity extends BaseActivity {

	private EditText mServerIp = null;
	private EditText mServerPort = null;
	private TextView mConfigSave = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_server_setting);
		setActivityTitle("服务器设置");
	}
	
	
	@Override
	protected void findView() {
		mServerIp = (EditText) findViewById(R.id.id_view_server_ip_value);
		mServerPort = (EditText) findViewById(R.id.id_view_server_port_value);
		mConfigSave = (TextView) findViewById(R.id.id_view_server_config_save);
		mConfigSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Both values are stored as typed text, so the port stays a String.
				WzgPreference.getInstance(getApplicationContext()).
				setServerIp(mServerIp.getText().toString());
				WzgPreference.getInstance(getApplicationContext()).
				setServerPort(mServerPort.getText().toString());
				finish();
			}
		});
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		String ip = WzgPreference.getInstance(getApplicationContext()).getServerIp();
		String port = WzgPreference.getInstance(getApplicationContext()).getServerPort();
		// Runs on every resume, so the stored values replace any text typed before the activity
		// was paused.
		mServerIp.setText(ip);
		mServerPort.setText(port);
	}
	
	
	@Override
	protected void onDestroy() {
		// Saving here also covers leaving the screen without the save button, such as pressing
		// back.
		WzgPreference.getInstance(getApplicationContext()).setServerIp(mServerIp.getText().toString());
		WzgPreference.getInstance(getApplicationContext()).setServerPort(mServerPort.getText().toString());
		super.onDestroy();
	}
}
