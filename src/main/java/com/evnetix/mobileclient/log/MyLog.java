/*
 * Sends info-level Android log messages unless isLogEnable is switched off.
 */
package com.evnetix.mobileclient.log;

import android.util.Log;

public class MyLog {
	
	public static boolean isLogEnable = true;
	
	public static void trace(String tag, String logInfo) {
		if (isLogEnable) {
			Log.i(tag, logInfo);
		}
	}
}
