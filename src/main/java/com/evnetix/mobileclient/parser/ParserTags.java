/*
 * Holds the string keys used to read fields from the server's JSON replies, grouped by reply: the
 * outermost envelope, the login reply, hotel info, room types, room status, and leave, change-room
 * and continued-stay records. RoomTypeParse reads every field through these constants, while
 * RoomInfoParse uses only the array key and reads its fields with literals. RoomDetailInfoParse
 * and TTLStatInfosParser use literals only, so editing a value here does not change their lookups.
 * Several constants share one value, such as "ret", "hcode" and "roomrate", so any of them finds
 * the same field.
 */
package com.evnetix.mobileclient.parser;

/**
 * The class holds only static constants and computes nothing, so each value must match the
 * server's field name exactly, including case.
 */
public class ParserTags {
	
	///////////////////////////////////////////////////////////////////////////////////
	//////////Json 最外部数据的Key
	public static final String TAG_JSON_SERVER_RET = "ret";	
	/**
	 * This is the key for the time field of the reply's outermost object, and the "ret" constant
	 * above belongs to the same object.
	 */
	public static final String TAG_JSON_SERVER_TIME = "time";	
	
	///////////////////////////////////////////////////////////////////////////////////
	//////////Json 登录时返回的数据的Key
	public static final String TAG_JSON_LOGIN_RET = "ret";	
	/**
	 * These are the login reply's keys, and TAG_JSON_LOGIN_RET has the same value as the
	 * envelope's "ret", so both find the same field.
	 */
	public static final String TAG_JSON_LOGIN_TYPE_NUM = "typenum";	
	public static final String TAG_JSON_LOGIN_HOTEL_INFO = "hotelinfo";
	public static final String TAG_JSON_LOGIN_HOTEL_OPERROLE = "operrole";
	/**
	 * RoomTypeParse passes this to getJSONArray, so "hotelrmtype" must name an array of objects,
	 * and each of them is read with the TAG_JSON_HOTEL_RM_TYPE_* keys below.
	 */
	public static final String TAG_JSON_LOGIN_HOTEL_RM_TYPE = "hotelrmtype";	
		
	///////////////////////////////////////////////////////////////////////////////////////////
	//////////Json 登录酒店信息需要的Key
	public static final String TAG_JSON_HOTEL_INFO_HOTELKEY = "hotelkey";
	/**
	 * These are the hotel-info keys, and here the constant names are not always spelled like their
	 * values.
	 */
	public static final String TAG_JSON_HOTEL_INFO_HNAME = "hname";
	public static final String TAG_JSON_HOTEL_INFO_HCODE = "hcode";
	public static final String TAG_JSON_HOTEL_INFO_LEFTTIME = "lefttime";
	public static final String TAG_JSON_HOTEL_INFO_PIC = "pic";
	public static final String TAG_JSON_HOTEL_INFO_DIFF_TIME = "difftime";
	/**
	 * Lookups use these exact strings, "dalfratetime" and "dholeratetime", so match server fields
	 * by the value, not by the constant's name.
	 */
	public static final String TAG_JSON_HOTEL_INFO_HALF_RATE_TIME = "dalfratetime";
	public static final String TAG_JSON_HOTEL_INFO_WHOLE_RATE_TIME = "dholeratetime";
	public static final String TAG_JSON_HOTEL_INFO_RMTURL = "rmturl";
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//////////Json 登录酒店房型时需要的数据Key
	
	public static final String TAG_JSON_HOTEL_RM_TYPE_HNAME = "cname";
	/**
	 * These are the room-type element keys read by RoomTypeParse, where HNAME maps to "cname" and
	 * HCODE to "code".
	 */
	public static final String TAG_JSON_HOTEL_RM_TYPE_HCODE = "code";
	public static final String TAG_JSON_HOTEL_RM_TYPE_DISCRATE = "discrate";
	public static final String TAG_JSON_HOTEL_RM_TYPE_REMARK = "remark";
	/**
	 * RoomTypeParse reads roomcount, discrate, viprate and remark as strings, but roomrate,
	 * cashpledge, the three hour keys and minus01 to minus03 as doubles, so a change in the
	 * server's type must be matched there.
	 */
	public static final String TAG_JSON_HOTEL_RM_TYPE_ROOM_COUNT = "roomcount";
	public static final String TAG_JSON_HOTEL_RM_TYPE_ROOM_RATE = "roomrate";
	public static final String TAG_JSON_HOTEL_RM_TYPE_VIP_RATE = "viprate";
	public static final String TAG_JSON_HOTEL_RM_TYPE_CASHPLEDGE = "cashpledge";
	public static final String TAG_JSON_HOTEL_RM_TYPE_HOUR_RATE = "hourrate";
	public static final String TAG_JSON_HOTEL_RM_TYPE_HOUR_DIFF = "diffhour";
	public static final String TAG_JSON_HOTEL_RM_TYPE_HOUR_START = "starthour";
	public static final String TAG_JSON_HOTEL_RM_TYPE_MINUS1 = "minus01";
	public static final String TAG_JSON_HOTEL_RM_TYPE_MINUS2 = "minus02";
	public static final String TAG_JSON_HOTEL_RM_TYPE_MINUS3 = "minus03";
	public static final String TAG_JSON_HOTEL_RM_TYPE_PHOTO_INFO = "photoinfo";
	
	///////////////////////////////////////////////////////////////////////////////////////////
	//////////Json 酒店房间信息需要的Key
	
	public static final String TAG_JSON_HOTEL_RM_INFO_RET = "ret";
	public static final String TAG_JSON_HOTEL_RM_INFO_HCODE = "hcode";
	public static final String TAG_JSON_HOTEL_RM_INFO_CODE = "code";
	/**
	 * RoomInfoParse passes this to getJSONArray to get the room-status list, and it reads each
	 * element with literal keys rather than with the other constants of this group.
	 */
	public static final String TAG_JSON_HOTEL_RM_INFO_ROOM_INFO = "roominfo";
	public static final String TAG_JSON_HOTEL_RM_INFO_ROOM_ROOM_RATE = "roomrate";
	public static final String TAG_JSON_HOTEL_RM_INFO_ROOM_KEYINFO = "keyinfo";
	public static final String TAG_JSON_HOTEL_RM_INFO_ROOM_ROOM_NO = "roomno";
	public static final String TAG_JSON_HOTEL_RM_INFO_ROOM_REMARK = "remark";
	public static final String TAG_JSON_HOTEL_RM_INFO_ROOM_NUM = "roomnum";
	
	/**
	 * This group has twelve leave-record keys, and "usertype" is the only one absent from the
	 * change-room and continued groups below.
	 */
	public static final String TAG_JSON_HOTEL_LEAVE_HCODE = "hcode";
	public static final String TAG_JSON_HOTEL_LEAVE_CNAME = "cname";
	public static final String TAG_JSON_HOTEL_LEAVE_ROOM_NO = "roomno";
	public static final String TAG_JSON_HOTEL_LEAVE_SERIALCODE = "serialcode";
	public static final String TAG_JSON_HOTEL_LEAVE_IDENTITY_CODE = "identitycode";
	public static final String TAG_JSON_HOTEL_LEAVE_USERTYPE = "usertype";
	public static final String TAG_JSON_HOTEL_LEAVE_ROOM_RATE = "roomrate";
	public static final String TAG_JSON_HOTEL_LEAVE_ROOM_TYPE = "rmtype";
	public static final String TAG_JSON_HOTEL_LEAVE_ENTER_DATE = "enterdate";
	public static final String TAG_JSON_HOTEL_LEAVE_LEFT_DATE = "leftdate";
	public static final String TAG_JSON_HOTEL_LEAVE_BALANCE = "balance";
	public static final String TAG_JSON_HOTEL_LEAVE_KEY_INFO = "keyinfo";
	
	/**
	 * The change-room keys are the same eleven strings, in the same order, as the continued group,
	 * which is the leave group without "usertype".
	 */
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_HCODE = "hcode";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_CNAME = "cname";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_ROOM_NO = "roomno";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_SERIALCODE = "serialcode";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_IDENTITY_CODE = "identitycode";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_ROOM_RATE = "roomrate";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_ROOM_TYPE = "rmtype";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_ENTER_DATE = "enterdate";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_LEFT_DATE = "leftdate";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_BALANCE = "balance";
	public static final String TAG_JSON_HOTEL_CHANGE_ROOM_KEY_INFO = "keyinfo";
	
	/**
	 * The continued-stay keys equal the change-room group value for value, so either set finds the
	 * same fields.
	 */
	public static final String TAG_JSON_HOTEL_CONTINUED_HCODE = "hcode";
	public static final String TAG_JSON_HOTEL_CONTINUED_CNAME = "cname";
	public static final String TAG_JSON_HOTEL_CONTINUED_ROOM_NO = "roomno";
	public static final String TAG_JSON_HOTEL_CONTINUED_SERIALCODE = "serialcode";
	public static final String TAG_JSON_HOTEL_CONTINUED_IDENTITY_CODE = "identitycode";
	public static final String TAG_JSON_HOTEL_CONTINUED_ROOM_RATE = "roomrate";
	public static final String TAG_JSON_HOTEL_CONTINUED_ROOM_TYPE = "rmtype";
	public static final String TAG_JSON_HOTEL_CONTINUED_ENTER_DATE = "enterdate";
	public static final String TAG_JSON_HOTEL_CONTINUED_LEFT_DATE = "leftdate";
	public static final String TAG_JSON_HOTEL_CONTINUED_BALANCE = "balance";
	public static final String TAG_JSON_HOTEL_CONTINUED_KEY_INFO = "keyinfo";
}
