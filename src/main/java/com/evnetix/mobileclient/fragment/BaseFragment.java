/*
 * Gives fragments a fixed setup order, run once the host activity is created: initData, findView,
 * initView, then setListener, each an empty hook for subclasses.
 */
package com.evnetix.mobileclient.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        findView();
        initView();
        setListener();
	}
	
	protected void initView(){		
	}	
	protected void initData() {
	}
	protected void findView(){
	}
	protected void setListener(){
	}
}
