/*
 * Shows the about screen: it inflates its layout and then titles it, and findView has nothing to
 * bind.
 */
package com.evnetix.mobileclient.activity;

import android.os.Bundle;

import com.evnetix.mobileclient.R;

/**
 * 关于
 *
 */
public class AboutActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_about);
		setActivityTitle("关于");
	}

	@Override
	protected void findView() {
		
	}
}
