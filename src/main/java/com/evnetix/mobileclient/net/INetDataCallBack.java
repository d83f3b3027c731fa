/*
 * Contract through which a network request reports start, result or failure.
 */
package com.evnetix.mobileclient.net;

import com.evnetix.mobileclient.bean.BaseEntity;

public interface INetDataCallBack {
	
	void onDataStart();
	
	void onDataFinish(BaseEntity entity);
	
	void onDataError();
}
