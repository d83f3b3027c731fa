/*
 * Base for screens without a window title bar. Each setContentView overload inflates the layout
 * and then calls the subclass's findView, so view fields are bound before setContentView returns.
 * The title helpers look up title-bar views by fixed ids in the current layout and skip any the
 * layout lacks, so they only work after setContentView.
 */
package com.evnetix.mobileclient.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetix.mobileclient.R;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity extends Activity {
	
	/**
	 * 抬头的名字
	 */
	protected TextView mTitle = null;
	
	/**
	 * 抬头右边名字
	 */
	protected TextView mTitleRight = null;

	/**
	 * 标题的图标
	 */
	protected ImageView mTitleIcon = null;
	
	/**
	 * 标题的左边文字
	 */
	protected TextView mTitleLeftText = null;
	
	/**
	 * The title feature is removed before super.onCreate, because window features must be
	 * requested before any content is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去掉抬头Title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		
	}
	
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		findView();
	}
	
	public void setContentView(View view) {
		super.setContentView(view);
		findView();
	}
	
	protected abstract void findView();
	
	/**
     * 设置APP标题
     * @param title
     */
    protected void setActivityTitle(String title) {
    	mTitle = (TextView)findViewById(R.id.id_title_name);
    	if(mTitle != null) {
    		mTitle.setText(title);
    		mTitle.setVisibility(View.VISIBLE);
    	}
    }
    
    /**
     * 设置返回键图标和字符串
     * @param imgId
     * @param resid
     */
    protected void setActivityTitleIconAndText(int imgId, int resid) {
    	// Icon and text are handled separately, so if one view is missing the other is still set.
    	mTitleIcon = (ImageView)findViewById(R.id.id_title_back_image);
    	if(mTitleIcon != null) {
    		mTitleIcon.setImageResource(imgId);
    		mTitleIcon.setVisibility(View.VISIBLE);
    	}
    	mTitleLeftText = (TextView)findViewById(R.id.id_title_back_textview);
    	if(mTitleLeftText != null) {
    		mTitleLeftText.setText(resid);
    		mTitleLeftText.setVisibility(View.VISIBLE);
    	}
    	
    }
}
