package com.evnetix.mobileclient.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetix.mobileclient.R;

/**
 * Fragment-capable base that removes the window title and sets title-bar parts found by fixed ids
 * in the current layout: the centre title, the back icon and text, and a right-hand view whose
 * taps go to an ITitleRightClickListener. Views missing from the layout are skipped silently, so
 * the setters need setContentView first. Unlike the plain base activity it has no findView hook,
 * and subclasses bind their own views.
 */
public class BaseFragmentActivity extends FragmentActivity {
	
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 去掉抬头Title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Callback for taps on the right-hand title view.
	 */
	public interface ITitleRightClickListener {
		public void onTitleRightClicked();
	}

	/**
	 * 设置APP右边标题显示信息、以及右边按钮的点击事件
	 * @param titleRight
	 * @param titleRightCallback
	 */
	protected void setActivityTitleRightParams(String titleRight, final ITitleRightClickListener titleRightCallback) {
		mTitleRight = (TextView)findViewById(R.id.id_title_right);
		if(mTitleRight != null) {
			mTitleRight.setText(titleRight);
			mTitleRight.setVisibility(View.VISIBLE);
			// Each call installs a new listener that replaces the old one; with a null callback
			// the view is still shown but taps do nothing.
			mTitleRight.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					if(titleRightCallback != null) {
						titleRightCallback.onTitleRightClicked();
					}
				}
			});
		}
	}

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
