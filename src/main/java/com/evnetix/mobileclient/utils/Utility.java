/*
 * Small helpers shared by the screens: starting a network request on the thread pool, a one-button
 * message dialog, date strings, and unzipping the server's gzip replies.
 */
package com.evnetix.mobileclient.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.net.INetDataCallBack;
import com.evnetix.mobileclient.net.NetConnection;
import com.evnetix.mobileclient.net.NetThreadPool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPInputStream;

/**
 * 公共方法
 *
 */
public class Utility {

	/**
	 * 在线程池中发出网络请求，结果通过callBack回到调用线程
	 */
	public static void getNetData(Context context, INetDataCallBack callBack, BaseEntity entity) {
		NetThreadPool.get().getNetData(new NetConnection(context, callBack, entity));
	}

	public static void showMessageDialog(Context context, String title, String message) {
		// The button has no listener, so pressing it only dismisses the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	public static String getTimeString(long time) throws ParseException {
		// time is in milliseconds since the epoch and is formatted in the device's default time
		// zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	public static String getCurrentDayString() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/**
	 * 解压服务器返回的gzip数据；数据之后的多余字节被忽略
	 */
	public static String uncompress(byte[] data) throws IOException {
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// Bytes are collected until the stream ends and are decoded as UTF-8 only at the end, so a
		// multibyte character split across two reads stays whole.
		while ((len = in.read(buffer)) > 0) {
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toString("utf-8");
	}
}
