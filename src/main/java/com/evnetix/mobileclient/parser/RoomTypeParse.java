/*
 * Builds the room-type list from the array under "hotelrmtype", making one HotelRmTypeEntity for
 * each element in array order. Unlike the other parsers here, every field key comes from
 * ParserTags, so a renamed server key means editing the matching constant there. The result is
 * never null: null input, a missing array or malformed text give an empty list. If element n
 * throws, the n entries already added are returned.
 */
package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.HotelRmTypeEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomTypeParse extends JsonParser<ArrayList<HotelRmTypeEntity>> {

    @Override
    public ArrayList<HotelRmTypeEntity> jsonParse(String data) {

        ArrayList<HotelRmTypeEntity> hotelInfoList = new ArrayList<HotelRmTypeEntity>();

        // With null data, nothing is parsed and the empty list is returned.
        if (data != null) {

            try {
                JSONObject infoObject = new JSONObject(data);
                JSONArray arrayObject = infoObject
                        .getJSONArray(ParserTags.TAG_JSON_LOGIN_HOTEL_RM_TYPE);

                // There is no null check because getJSONArray throws instead of returning null,
                // and the catch below handles it.
                int length = arrayObject.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = arrayObject.getJSONObject(i);

                    HotelRmTypeEntity typeInfo = new HotelRmTypeEntity();
                    // The HNAME constant holds "cname" and HCODE holds "code", so these read the
                    // server's cname and code fields.
                    typeInfo.mCname = getStringObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_HNAME);
                    typeInfo.mCode = getStringObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_HCODE);
                    typeInfo.mDiscrate = getStringObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_DISCRATE);
                    typeInfo.mRemark = getStringObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_REMARK);
                    // Room count is kept as a string, but the room rate just below is read as a
                    // double, so the entity's field types must match these getter choices.
                    typeInfo.mRoomCount = getStringObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_ROOM_COUNT);
                    typeInfo.mRoomRate = getDoubleObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_ROOM_RATE);
                    typeInfo.mVipRate = getStringObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_VIP_RATE);
                    // The deposit and the three hour fields below are read as doubles, like the
                    // room rate.
                    typeInfo.mCashpledge = getDoubleObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_CASHPLEDGE);
                    typeInfo.hourrate = getDoubleObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_HOUR_RATE);
                    typeInfo.diffhour = getDoubleObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_HOUR_DIFF);
                    typeInfo.starthour = getDoubleObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_HOUR_START);

                    // The three minus keys are read as doubles, the same as RoomInfoParse reads
                    // them for its own entity.
                    typeInfo.minus01 = getDoubleObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_MINUS1);
                    typeInfo.minus02 = getDoubleObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_MINUS2);
                    typeInfo.minus03 = getDoubleObject(object,
                            ParserTags.TAG_JSON_HOTEL_RM_TYPE_MINUS3);

                    // Each element is appended right after its fields are read, so the list order
                    // follows the server's array.
                    hotelInfoList.add(typeInfo);
                }

            } catch (JSONException e) {
                // Failures are only printed; the partly filled or empty list is still returned.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return hotelInfoList;
    }

}
