/*
 * Shows the loading layout: the view inflates R.layout.loading_view into itself when it is created
 * from XML with attributes.
 */
package com.evnetix.mobileclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnetix.mobileclient.R;

/**
 * 加载动画
 */
public class LoadingView extends LinearLayout {

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.loading_view, this);
	}
}
