/*
 * Reads and writes the operator's login state, role, hotel and operator codes, login time and the
 * server address in one private SharedPreferences file. Any number of instances may exist, and
 * they share values only through that file.
 */
package com.evnetix.mobileclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息及服务器配置的本地存储
 *
 */
public class WzgPreference {

	public static final String PREFERENCE_NAME = "wzg_preference";

	/**
	 * These are the key names inside the file; renaming one loses whatever was stored under the
	 * old name.
	 */
	public static final String KEY_LOGIN_STATUS = "login_status";
	public static final String KEY_OPER_ROLE = "oper_role";
	public static final String KEY_SERVER_IP = "server_ip";
	public static final String KEY_SERVER_PORT = "server_port";
	public static final String KEY_HOTEL_CODE = "hotel_code";
	public static final String KEY_OPERATOR_CODE = "operator_code";
	public static final String KEY_OPERATOR_PWD = "operator_pwd";
	public static final String KEY_LOGIN_TIME = "login_time";

	/**
	 * 默认服务器：本机，酒店服务器替身的默认端口
	 */
	public static final String DEFAULT_SERVER_IP = "127.0.0.1";
	public static final String DEFAULT_SERVER_PORT = "8866";

	private SharedPreferences mPreferences = null;

	/**
	 * Each getInstance call builds a new wrapper, so state lives only in the file and not in the
	 * object.
	 */
	private WzgPreference(Context context) {
		mPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static WzgPreference getInstance(Context context) {
		return new WzgPreference(context);
	}

	public boolean getLoginStatus() {
		return mPreferences.getBoolean(KEY_LOGIN_STATUS, false);
	}

	public void setLoginStatus(boolean status) {
		// commit writes before it returns, so code that reads the flag right afterwards, such as
		// the next screen opened, sees the new value.
		mPreferences.edit().putBoolean(KEY_LOGIN_STATUS, status).commit();
	}

	public int getOperRole() {
		return mPreferences.getInt(KEY_OPER_ROLE, 0);
	}

	public void setOperRole(int role) {
		mPreferences.edit().putInt(KEY_OPER_ROLE, role).commit();
	}

	public String getServerIp() {
		// With nothing stored, the server address falls back to the defaults above, which the
		// server settings screen shows at first.
		return mPreferences.getString(KEY_SERVER_IP, DEFAULT_SERVER_IP);
	}

	public void setServerIp(String ip) {
		mPreferences.edit().putString(KEY_SERVER_IP, ip).commit();
	}

	public String getServerPort() {
		return mPreferences.getString(KEY_SERVER_PORT, DEFAULT_SERVER_PORT);
	}

	public void setServerPort(String port) {
		mPreferences.edit().putString(KEY_SERVER_PORT, port).commit();
	}

	public String getHotelCode() {
		return mPreferences.getString(KEY_HOTEL_CODE, "");
	}

	public void setHotelCode(String hcode) {
		mPreferences.edit().putString(KEY_HOTEL_CODE, hcode).commit();
	}

	public String getOperatorCode() {
		return mPreferences.getString(KEY_OPERATOR_CODE, "");
	}

	public void setOperatorCode(String code) {
		mPreferences.edit().putString(KEY_OPERATOR_CODE, code).commit();
	}

	public void setOperatorPwd(String pwd) {
		// The password is written but has no getter here, so it can only be read from the file
		// directly.
		mPreferences.edit().putString(KEY_OPERATOR_PWD, pwd).commit();
	}

	public long getLoginTime() {
		return mPreferences.getLong(KEY_LOGIN_TIME, 0);
	}

	public void setLoginTime(long time) {
		mPreferences.edit().putLong(KEY_LOGIN_TIME, time).commit();
	}
}
