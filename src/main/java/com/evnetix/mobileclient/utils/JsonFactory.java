/*
 * Builds each request the app sends as a JSON string. Every public method hands a command name and
 * its parameters to getParam, which puts cmd and then each key with its value. Values taken from
 * entities, such as the room number or the room-type prices, are read from those objects at call
 * time.
 */
package com.evnetix.mobileclient.utils;

import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;
import com.evnetix.mobileclient.bean.HotelRmTypeEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成发往服务器的请求：一个JSON对象，"cmd"指明请求的内容，其余为参数
 *
 */
public class JsonFactory {

	private static String getParam(String cmd, Object... keyValues) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("cmd", cmd);
			// keyValues must alternate key and value, with keys as Strings; for example
			// getLoginParam("001", "001") gives an object with cmd login, opercode 001 and operpwd
			// 001.
			for (int i = 0; i < keyValues.length; i += 2) {
				jsonObject.put((String) keyValues[i], keyValues[i + 1]);
			}
		} catch (JSONException e) {
			// A JSONException, such as one from a NaN number, is only printed, and the pairs put
			// before it are still returned.
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	public static String getLoginParam(String user, String pwd) {
		return getParam("login", "opercode", user, "operpwd", pwd);
	}

	public static String getRoomTypeInfosParam(String hcode) {
		return getParam("rmtype", "hcode", hcode);
	}

	public static String getRoomInfoParam(String hcode, String rmTypeCode) {
		return getParam("roominfo", "hcode", hcode, "code", rmTypeCode);
	}

	public static String getRoomDetailInfoParam(String hcode, String roomno) {
		return getParam("roomdetail", "hcode", hcode, "roomno", roomno);
	}

	public static String getGstInfoParam(String hcode, String roomno) {
		return getParam("gstinfo", "hcode", hcode, "roomno", roomno);
	}

	public static String getRoomStatusSettParam(String hcode, String limitdate, String optcode,
			HotelRmStatusInfoEntity entity, int afterStatus) {
		// The room number comes from the entity, and the target status is sent as an int.
		return getParam("setstatus", "hcode", hcode, "roomno", entity.roomno, "afterstatus", afterStatus,
				"limitdate", limitdate, "opercode", optcode);
	}

	public static String getModifyRoomInfosParam(String hcode, HotelRmTypeEntity entity) {
		// Every field of the type is sent, so a field left unset on the entity goes out with its
		// default value.
		return getParam("modifyrmtype", "hcode", hcode, "code", entity.mCode, "cname", entity.mCname,
				"roomrate", entity.mRoomRate, "hourrate", entity.hourrate, "diffhour", entity.diffhour,
				"starthour", entity.starthour, "cashpledge", entity.mCashpledge);
	}

	public static String getHotelRmPriceSettingParam(String hcode, HotelRmStatusInfoEntity entity,
			String newRoomPrice, String optcode) {
		return getParam("setprice", "hcode", hcode, "roomno", entity.roomno, "roomrate", newRoomPrice,
				"opercode", optcode);
	}

	public static String getEvydayStatInfosParam(String hcode, String procdate) {
		return getParam("daystat", "hcode", hcode, "procdate", procdate);
	}

	public static String getTTLStatInfosParam(String hcode) {
		return getParam("ttlstat", "hcode", hcode);
	}

	public static String getYearStatInfosParam(String hcode, String procdate) {
		return getParam("yearstat", "hcode", hcode, "procdate", procdate);
	}

	public static String getMonthStatInfosParam(String hcode, String procdate) {
		return getParam("monthstat", "hcode", hcode, "procdate", procdate);
	}
}
