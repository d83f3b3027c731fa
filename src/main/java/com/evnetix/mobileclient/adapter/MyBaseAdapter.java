package com.evnetix.mobileclient.adapter;

import android.widget.BaseAdapter;

/**
 * Adapter基类
 */
public abstract class MyBaseAdapter extends BaseAdapter {
}
