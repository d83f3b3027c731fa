/*
 * Keeps the single Application object in a static field set in onCreate, and through getInstance
 * gives every component shared hotel info and room-type list fields.
 */
package com.evnetix.mobileclient;

import android.app.Application;

import com.evnetix.mobileclient.bean.HotelInfoEntity;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;

import java.util.ArrayList;

/**
 * App 应用信息
 *
 */
public class WzgApplication extends Application {
	
	/**
	 * 当前应用实例
	 */
	private static WzgApplication instance = null;
	
	/**
	 * 酒店信息实体
	 */
	public HotelInfoEntity mHotelInfoEntity;

	/**
	 * 酒店房间类型信息
	 */
	public ArrayList<HotelRmTypeEntity> mHotelRmTypeList;
	
	public static WzgApplication getInstance() {
		return instance;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

}
