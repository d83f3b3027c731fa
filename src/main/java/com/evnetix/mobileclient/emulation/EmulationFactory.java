/*
 * Produces fixed JSON text for a request. getEmulationData reads the entity's mRequestCode and
 * passes control to one of three builders. Each builder assembles org.json objects in memory and
 * returns their serialized string. Nothing is kept between calls, so repeated calls give identical
 * text. A JSONException is printed and swallowed, so a builder still returns whatever it had put
 * before the failure.
 */
package com.evnetix.mobileclient.emulation;

import com.evnetix.mobileclient.bean.BaseEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the nested interface lets the case labels below use its request-code constants
 * unqualified.
 */
public class EmulationFactory implements BaseEntity.RequestCodeDefine{
	
	/**
	 * Both room-type requests share the room-type payload. Any unlisted code returns an empty
	 * string, never null.
	 */
	public static String getEmulationData(BaseEntity entity){
		String data = "";
		
		// A null entity throws NullPointerException here, before any case is chosen.
		switch(entity.mRequestCode){
			case REQUEST_CODE_MGR_GET_ROOM_TYPE:
			case REQUEST_CODE_GET_RM_TYPE_INFOS:
				data = getRoomModifyEmulationData();
				break;
			case REQUEST_CODE_MGR_GET_ROOM_INFO:
				data = getRoomInfosEmulationData();
				break;
			case REQUEST_CODE_EVYDAY_STAT_INFO:
				data = getEvydayInfosEmulationData();
				break;

			default:
				break;
		}
		
		return data;
	}
	
	/**
	 * Builds ten room records in an array under the key "roominfo". The loop index fills in the
	 * code, name, room number and status, so the statuses run "0" through "9" as strings.
	 */
	public static String getRoomInfosEmulationData(){
		JSONObject jsonContainer = new JSONObject();
		JSONObject jsonOb = null;
		JSONArray infoArray = new JSONArray();
		try {
			// For iCount 3 the record gets code "1101103", cname "房间3", roomno "03" and status
			// "3".
			for(int iCount = 0; iCount < 10; iCount ++){
				jsonOb = new JSONObject();
				jsonOb.put("code", "110110" + iCount);
				jsonOb.put("cname", "房间" + iCount);
				jsonOb.put("roomno", "0" + iCount);
				jsonOb.put("roomrate"  , "0"); 
	        	jsonOb.put("discrate"  , "0"); 
	        	jsonOb.put("viprate"   , "0"); 
	        	jsonOb.put("hourrae"   , "80"); 
	        	jsonOb.put("diffhour"  , "15"); 
	        	jsonOb.put("starthour" , "1"); 
	        	jsonOb.put("remark"    , "300"); 
	        	jsonOb.put("minus01", "256.0"); 
	        	jsonOb.put("minus02"     , "28.0"); 
	        	jsonOb.put("minus03"    , "280.0"); 
	        	jsonOb.put("serialcode", "1111"); 
	        	jsonOb.put("leftdate"     , "2014-05-20"); 
	        	jsonOb.put("cashpledge"    , "60"); 
	        	jsonOb.put("status"   , String.valueOf(iCount));
	        	infoArray.put(jsonOb);
			}
			// The array is attached only after the whole loop finishes. If a put inside the loop
			// throws, the caller gets "{}".
			jsonContainer.putOpt("roominfo", infoArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jsonContainer.toString(); 
    }
	
	
	/**
	 * Builds ten room-type records under the key "hotelrmtype". Only code and cname vary with the
	 * index; roomno is always "0" and status always "1".
	 */
	public static String getRoomModifyEmulationData(){
		JSONObject jsonContainer = new JSONObject();
		JSONObject jsonOb = null;
		JSONArray infoArray = new JSONArray();
		try {
			for(int iCount = 0; iCount < 10; iCount ++){
				jsonOb = new JSONObject();
				
				jsonOb.put("hcode"     , "13800000000");
	        	jsonOb.put("code"  , "110110" + iCount);
	        	jsonOb.put("cname", "房类" + iCount); 
	        	jsonOb.put("roomno", "0");
	        	jsonOb.put("roomrate"  , "0"); 
	        	jsonOb.put("discrate"  , "0"); 
	        	jsonOb.put("viprate"   , "0"); 
	        	jsonOb.put("hourrae"   , "80"); 
	        	jsonOb.put("diffhour"  , "15"); 
	        	jsonOb.put("starthour" , "15"); 
	        	jsonOb.put("remark"    , "300"); 
	        	jsonOb.put("minus01", "256.0"); 
	        	jsonOb.put("minus02"     , "28.0"); 
	        	jsonOb.put("minus03"    , "280.0"); 
	        	jsonOb.put("serialcode", "1111"); 
	        	jsonOb.put("leftdate"     , "2014-05-20"); 
	        	jsonOb.put("cashpledge"    , "60"); 
	        	jsonOb.put("status"   , "1");
	        	
	        	infoArray.put(jsonOb);
			}
			// As in the room list, the array is attached only after the loop, so a failure inside
			// the loop leaves "{}".
			jsonContainer.putOpt("hotelrmtype", infoArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jsonContainer.toString(); 
	}
	
	/**
	 * Returns one flat object rather than an array, with every value given as a string.
	 */
	public static String getEvydayInfosEmulationData(){
		JSONObject jsonOb = new JSONObject();
		
		try {
			jsonOb.put("hcode"      , "13800000000");
        	jsonOb.put("procdate"   , "2014-05-18");
        	jsonOb.put("statflag"   , "0");
        	jsonOb.put("dlv"        , "0");
        	jsonOb.put("dperrate"   , "0");
        	jsonOb.put("davenue"    , "0");
        	jsonOb.put("dinhotel"   , "0");
        	jsonOb.put("doccupyrm"  , "0");
        	jsonOb.put("dtttlrm"    , "0");
        	jsonOb.put("mlv"        , "0");
        	jsonOb.put("minhotel"   , "300");
        	jsonOb.put("mavenue"    , "25623");
        	jsonOb.put("moccupyrm"  , "28");
        	jsonOb.put("mttlrm"     , "280");
        	jsonOb.put("ylv"        , "0");
        	jsonOb.put("yperrate"   , "0");
        	jsonOb.put("yavenue"    , "653.2");
        	jsonOb.put("yinhotel"   , "690");
        	jsonOb.put("yoccupyrm"  , "89");
        	jsonOb.put("yttlrm"     , "1280");
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
		// On failure the object keeps only the keys put before the exception.
		return jsonOb.toString();
	}
}
