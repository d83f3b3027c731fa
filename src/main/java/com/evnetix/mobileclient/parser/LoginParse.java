/*
 * Builds a LoginEntity from a login reply. The result code, type count and role are always read.
 * The hotel description and room-type list are read only when the result code is the string "0".
 * The hotel's rmturl is kept in a local and prefixed to each room type's photoinfo, so hotelinfo
 * must be parsed before hotelrmtype.
 */
package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.HotelInfoEntity;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;
import com.evnetix.mobileclient.bean.LoginEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginParse extends JsonParser<LoginEntity> {

	@Override
	public LoginEntity jsonParse(String sJsonString) {
		String rmtUrl = "";
		
		// The result is always non-null: null input, malformed JSON or a failure midway returns
		// the entity with whatever was filled before.
		LoginEntity entity = new LoginEntity();
		if (sJsonString != null) {
			try {
				JSONObject jsonObject = new JSONObject(sJsonString);
				entity.mRet = getStringObject(jsonObject, "ret");
				entity.mTypeNum = getStringObject(jsonObject, "typenum");
				// A missing operrole gives -1.
				entity.mRole = getIntObject(jsonObject, "operrole");
				
				// Any other code, including a missing ret that reads as null, skips both nested
				// sections.
				if (entity.mRet != null && entity.mRet.equals("0")) {
					if (jsonObject.has("hotelinfo")) {
						HotelInfoEntity hotelInfoEntity = new HotelInfoEntity();
						JSONObject infoObj = getJsonObject(jsonObject, "hotelinfo");
						hotelInfoEntity.mHCode = getStringObject(infoObj, "hcode");
						hotelInfoEntity.mHName = getStringObject(infoObj, "hname");
						hotelInfoEntity.mPic = getStringObject(infoObj, "pic");
						
						//给酒店密钥赋值
						hotelInfoEntity.mHotelkey = getStringObject(infoObj, "hotelkey");
                        hotelInfoEntity.mLefttime = getStringObject(infoObj, "lefttime");
						hotelInfoEntity.mDifftime = getIntObject(infoObj,"difftime");

						// Kept in rmtUrl so the room-type loop below can build full photo paths.
						rmtUrl = getStringObject(infoObj, "rmturl");

						hotelInfoEntity.mRmtURL = rmtUrl;

						//钟点房日房开始结束时间
						String halftime = getStringObject(infoObj, "dalfratetime");
						String wholetime = getStringObject(infoObj, "dholeratetime");

						// Missing times become empty strings, so these two fields are never null.
						if (halftime == null) {
							halftime = "";
						}

						if (wholetime == null) {
							wholetime = "";
						}

						hotelInfoEntity.mHalfratetime = halftime;
						hotelInfoEntity.mWholeratetime = wholetime;

						entity.mHotelInfoEntity = hotelInfoEntity;
					}
					
					if (jsonObject.has("hotelrmtype")) {
						// An existing list is appended to rather than replaced.
						if (entity.mHotelRmTypeList == null) {
							entity.mHotelRmTypeList = new ArrayList<HotelRmTypeEntity>();
						}
						// Unlike the helpers, getJSONArray and getJSONObject throw on a wrong
						// type; the catch then ends the loop, and room types already added are
						// kept.
						JSONArray infoArray = jsonObject.getJSONArray("hotelrmtype");
						int iLength = infoArray.length();
						for (int i = 0; i < iLength; i++) {
							JSONObject infoObj = infoArray.getJSONObject(i);
							HotelRmTypeEntity hotelRmTypeEntity = new HotelRmTypeEntity();
							hotelRmTypeEntity.mCname = getStringObject(infoObj, "cname");
							hotelRmTypeEntity.mCode = getStringObject(infoObj, "code");
							hotelRmTypeEntity.mDiscrate = getStringObject(infoObj, "discrate");
							// For example, rmturl "img/" and photoinfo "a.jpg" give "img/a.jpg";
							// without hotelinfo the prefix is empty.
							hotelRmTypeEntity.mPhotoinfo = rmtUrl + getStringObject(infoObj, "photoinfo");
							hotelRmTypeEntity.mRemark = getStringObject(infoObj, "remark");
							hotelRmTypeEntity.mRoomCount = getStringObject(infoObj, "roomcount");
							hotelRmTypeEntity.mRoomRate = getDoubleObject(infoObj, "roomrate");
							hotelRmTypeEntity.mVipRate = getStringObject(infoObj, "viprate");
							hotelRmTypeEntity.mCashpledge = getDoubleObject(infoObj, "cashpledge");
							
							//钟点房三个参数
							hotelRmTypeEntity.hourrate = getIntObject(infoObj, "hourrate");
							hotelRmTypeEntity.diffhour = getIntObject(infoObj, "diffhour");
							hotelRmTypeEntity.starthour = getIntObject(infoObj, "starthour");

							hotelRmTypeEntity.minus01 = getDoubleObject(infoObj, "minus01");
							hotelRmTypeEntity.minus02 = getDoubleObject(infoObj, "minus02");
							hotelRmTypeEntity.minus03 = getDoubleObject(infoObj, "minus03");

							entity.mHotelRmTypeList.add(hotelRmTypeEntity);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return entity;
	}

}
