/*
 * Lets a user edit room types. onCreate sets the layout, which binds the list, its header and its
 * adapter through findView, and then requests the room types for the stored hotel code. Tapping a
 * row marks it selected and opens a dialog for that entry; confirming keeps the edited entity and
 * sends a modify request. Both requests share the INetDataCallBack methods, which show a progress
 * overlay while busy and route replies by request code, and a successful modify swaps the edited
 * entry into the list.
 */
package com.evnetix.mobileclient.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evnetix.mobileclient.R;
import com.evnetix.mobileclient.adapter.RoomModifyListViewAdapter;
import com.evnetix.mobileclient.bean.BaseEntity;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;
import com.evnetix.mobileclient.bean.ResEntity;
import com.evnetix.mobileclient.net.INetDataCallBack;
import com.evnetix.mobileclient.parser.ResultParse;
import com.evnetix.mobileclient.parser.RoomTypeParse;
import com.evnetix.mobileclient.utils.JsonFactory;
import com.evnetix.mobileclient.utils.Utility;
import com.evnetix.mobileclient.utils.WzgPreference;
import com.evnetix.mobileclient.view.RmTypeModifyDialog;

import java.util.ArrayList;

/**
 * 酒店房间信息修改列表页
 *
 */
public class HotelRmModifyActivity extends BaseActivity
	implements INetDataCallBack, BaseEntity.RequestCodeDefine, RoomModifyListViewAdapter.IRoomModifyListCallback, RmTypeModifyDialog.IRmTypeModifyDialogCallback {

	/**
	 * 列表
	 */
	private ListView mListView = null;
	
	/**
	 * 房间列表Adapter
	 */
	private RoomModifyListViewAdapter mRoomModifyListViewAdapter = null;

	/**
	 * 初始化数据进度条
	 */
	private RelativeLayout mProgressbarLayout = null;
	
	/**
	 * 房间类型Dialog区域
	 */
	private RmTypeModifyDialog mRmTypeModifyDialog = null;
	
	/**
	 * 房间类型信息列表
	 */
	private ArrayList<HotelRmTypeEntity> mRmTypeList = null;
	
	/**
	 * 当前修改的房间信息
	 */
	private HotelRmTypeEntity mHotelRmTypeEntity = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_modify);
		// Sent after setContentView, because the callbacks use the progress layout and the adapter
		// that findView creates.
		getRoomTypeInfos();
	}

	@Override
	protected void findView() {
		mProgressbarLayout = (RelativeLayout)findViewById(R.id.id_activity_modify_progress_bg);
		mListView = (ListView)findViewById(R.id.id_activity_modify_listview);
		// 列表项内的控件不获取焦点
		mListView.setItemsCanFocus(false);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position counts the header row, so the first data row arrives as 1 and
				// becomes adapter index 0.
				mRoomModifyListViewAdapter.setSelected(position - 1);
				mRoomModifyListViewAdapter.notifyDataSetChanged();
			}
		});
		// init header
		initListHeader();
		// The header is added before setAdapter, since older Android versions throw if
		// addHeaderView comes after the adapter is set.
		mRoomModifyListViewAdapter = new RoomModifyListViewAdapter(this);
		mRoomModifyListViewAdapter.setRoomModifyListCallback(this);
		mListView.setAdapter(mRoomModifyListViewAdapter);
	}
	
	private void initListHeader() {
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headView = inflater.inflate(R.layout.item_layout_activity_modify_header, null);		
		// Passing false makes the header non-selectable, so it does not react to taps as a list
		// item.
		mListView.addHeaderView(headView, null, false);
	}
	
	/**
	 * 开始获取房间类型信息
	 */
	private void getRoomTypeInfos() {
		WzgPreference pf = WzgPreference.getInstance(getApplicationContext());
		String hcode = pf.getHotelCode();
	    BaseEntity entity = new BaseEntity();
	    entity.mRequestCode = REQUEST_CODE_GET_RM_TYPE_INFOS;
	    entity.mParam = JsonFactory.getRoomTypeInfosParam(hcode);
	    Utility.getNetData(getApplicationContext(), this, entity);
	}
	
	/**
	 * 提交修改的房间信息
	 */
	private void modifyRoomInfos(HotelRmTypeEntity rmTypeEntity) {
		WzgPreference pf = WzgPreference.getInstance(getApplicationContext());
		String hcode = pf.getHotelCode();
	    BaseEntity entity = new BaseEntity();
	    entity.mRequestCode = REQUEST_CODE_MGR_MODIFY_ROOM_INFO;
	    entity.mParam = JsonFactory.getModifyRoomInfosParam(hcode, rmTypeEntity);
	    Utility.getNetData(getApplicationContext(), this, entity);
	}

	@Override
	public void onDataStart() {
		mProgressbarLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDataFinish(BaseEntity result) {
		if(result != null) {
			switch (result.mRequestCode) {
			case REQUEST_CODE_GET_RM_TYPE_INFOS:
			{
				// The parsed list is kept as mRmTypeList, the base that updateRoomTypeInfos
				// rebuilds after an edit.
				mRmTypeList = new RoomTypeParse().jsonParse(result.mJsonData);
				mRoomModifyListViewAdapter.setRoomInfoData(mRmTypeList);
				mRoomModifyListViewAdapter.notifyDataSetChanged();
			}
				break;
			case REQUEST_CODE_MGR_MODIFY_ROOM_INFO:
			{
				ResEntity resEntity = new ResultParse().jsonParse(result.mJsonData);
				// A result code of 0 counts as success; a null result or any other code shows a
				// failure toast and leaves the list unchanged.
				if(resEntity != null && resEntity.mResCode == 0) { // modify success
					updateRoomTypeInfos(mHotelRmTypeEntity);
				} else {
					Toast.makeText(getApplicationContext(),"修改房间信息失败", Toast.LENGTH_SHORT).show();
				}
			}
				break;
			default:
				break;	
			}
		}
		// Runs for every finished request, including a null result, so the overlay is hidden after
		// each reply.
		mProgressbarLayout.setVisibility(View.GONE);
	}

	@Override
	public void onDataError() {
		mProgressbarLayout.setVisibility(View.GONE);
	}

	@Override
	public void onRoomModifyListItemClick(HotelRmTypeEntity entity, int position) {
		// Unlike the item-click listener, this callback passes its position to setSelected
		// unchanged.
		mRoomModifyListViewAdapter.setSelected(position);
		mRoomModifyListViewAdapter.notifyDataSetChanged();
		// The dialog is built once and then reused, and setData refills it for each tapped entry.
		if(mRmTypeModifyDialog == null) {
			mRmTypeModifyDialog = new RmTypeModifyDialog(this);
			mRmTypeModifyDialog.setRmTypeModifyDialogCallback(this);
		}
		mRmTypeModifyDialog.setData(entity);
		mRmTypeModifyDialog.show();
	}

	@Override
	public void onRmTypeModifyDialogConfirmClick(HotelRmTypeEntity entity) {
		// Kept so the success branch of the modify request can write it into the list.
		mHotelRmTypeEntity = entity;
		modifyRoomInfos(entity);
	}
	
	/**
	 * 接口请求返回成功	，修改列表对应的实体对象
	 * @param entity
	 */
	private void updateRoomTypeInfos(HotelRmTypeEntity entity) {
		// Builds a new list of the same length in which every entry whose mCode equals the edited
		// one is replaced; for example, codes A, B, C with B edited give A, B', C. It needs
		// mRmTypeList from an earlier room-type reply.
		ArrayList<HotelRmTypeEntity> rmTypeList = new ArrayList<HotelRmTypeEntity>();
		int length = mRmTypeList.size();
		for(int i = 0; i < length; i++) {
			HotelRmTypeEntity rmType = mRmTypeList.get(i);
			if(rmType.mCode.equals(entity.mCode)) {
				rmTypeList.add(entity);
			} else {
				rmTypeList.add(rmType);
			}
		}
		mRoomModifyListViewAdapter.setRoomInfoData(rmTypeList);
		mRoomModifyListViewAdapter.notifyDataSetChanged();
	}


}
