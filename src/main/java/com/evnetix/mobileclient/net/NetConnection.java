/*
 * Runs one exchange with the server off the calling thread and reports it through
 * INetDataCallBack. run posts a start message, fills the entity's mJsonData from sendData and then
 * posts a finish message, or posts an error message when the entity is null. The Handler field is
 * created with the object, so callbacks run on the constructing thread's Looper, which must exist.
 * sendData uses a socket unless emulation is on, in which case EmulationFactory supplies the
 * reply.
 */
package com.evnetix.mobileclient.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evnetix.mobileclient.WzgApplication;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.emulation.EmulationFactory;
import com.evnetix.mobileclient.log.MyLog;
import com.evnetix.mobileclient.utils.BaseConfig;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

public class NetConnection implements Runnable {
	
	private final String TAG = "NetConnection";
	
	private static final int TASK_CODE_START = 0;
	private static final int TASK_CODE_FINISH = 1;
	private static final int TASK_CODE_ERROR = 2;
	
	private INetDataCallBack mCallBack = null;
	
	private BaseEntity mEntity = null;
	
	public NetConnection(Context context, INetDataCallBack callback, BaseEntity entity) {
		mCallBack = callback;
		mEntity = entity;
	}

	@Override
	public void run() {
		executeTask();
	}
	
	private void executeTask() {
		if (interHandler != null) {
			interHandler.sendMessage(interHandler.obtainMessage(TASK_CODE_START));
		}
		if (mEntity != null) {
			// A failed exchange leaves mJsonData null but still posts the finish message, so
			// onDataFinish gets the entity either way and callers must check mJsonData.
			mEntity.mJsonData = sendData(mEntity.mParam);
			if (interHandler != null) {
				interHandler.sendMessage(interHandler.obtainMessage(TASK_CODE_FINISH));
			}
		} else {
			if (interHandler != null) {
				interHandler.sendMessage(interHandler.obtainMessage(TASK_CODE_ERROR));
			}
		}
	}
	
	private String sendData(String readline) {
		
		String host = "";
		String port = "";
		int port1 = 0;
		Socket socket = null;

		String mstrServerInfo = "";
		PrintWriter os = null;
		
		if(!BaseConfig.enableEmulation) {
			
			try {
				 host = WzgPreference.getInstance(WzgApplication.getInstance().getApplicationContext()).getServerIp();
				 port = WzgPreference.getInstance(WzgApplication.getInstance().getApplicationContext()).getServerPort();
				 // A non-numeric port makes Integer.valueOf throw, and the catch below turns that
				 // into a null result.
				 port1 = Integer.valueOf(port);
				 socket = new Socket(host, port1);

				 os = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "utf-8"));
				 os.println(readline);
				 os.flush();
				 MyLog.trace(TAG, "Client:" + readline);
				 
				 byte[] b = new  byte[1024];
				 ByteArrayOutputStream reply = new ByteArrayOutputStream();
				 // Any later read that blocks longer than 10000 ms throws, so the result becomes
				 // null.
				 socket.setSoTimeout(10000);

				int len = 0;
				// Reading stops only when the server closes its side, so the server must end the
				// stream after each reply.
				while ((len = socket.getInputStream().read(b)) > 0) {
				        reply.write(b, 0, len);
				}
				mstrServerInfo = Utility.uncompress(reply.toByteArray());
				MyLog.trace(TAG, "Server:" + mstrServerInfo);
				
				os.close();
				os = null;
				socket.close();
				socket = null;
			
			} catch(Exception e) {
				MyLog.trace(TAG, "Error" + e);
				mstrServerInfo = null;
			} finally {
				//关闭资源
				if(os != null) {
					try {
						os.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if(socket != null) {
					try {
						socket.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
		} else {
			mstrServerInfo = EmulationFactory.getEmulationData(mEntity);
		}
		return mstrServerInfo;
	}

	/**
	 * A null callback makes every message a no-op.
	 */
	Handler interHandler = new Handler () {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case TASK_CODE_START:
				if (mCallBack != null) {
					mCallBack.onDataStart();
				}
				break;
			case TASK_CODE_FINISH:
				if (mCallBack != null) {
					mCallBack.onDataFinish(mEntity);
				}
				break;
			case TASK_CODE_ERROR:
				if (mCallBack != null) {
					mCallBack.onDataError();
				}
				break;
			}
		};
	};
}
