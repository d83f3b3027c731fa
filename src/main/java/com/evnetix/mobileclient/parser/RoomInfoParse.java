/*
 * Builds the room-status list from the array under "roominfo", making one HotelRmStatusInfoEntity
 * for each element in array order. Each element's sixteen fields are copied with literal keys
 * through the inherited typed getters. The method never returns null: null input, a missing array
 * or malformed text give an empty list. A failure on element n keeps the n entries already added.
 */
package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomInfoParse extends JsonParser<ArrayList<HotelRmStatusInfoEntity>> {

    @Override
    public ArrayList<HotelRmStatusInfoEntity> jsonParse(String data) {

        ArrayList<HotelRmStatusInfoEntity> hotelInfoList = new ArrayList<HotelRmStatusInfoEntity>();

        // A null reply skips parsing and returns the empty list made above.
        if (data != null) {

            try {
                JSONObject infoObject = new JSONObject(data);
                // In org.json, getJSONArray throws JSONException when the key is missing or is not
                // an array, so such a reply ends up in the catch with an empty list.
                JSONArray arrayObject = infoObject
                        .getJSONArray(ParserTags.TAG_JSON_HOTEL_RM_INFO_ROOM_INFO);

                if (arrayObject != null) {
                    int length = arrayObject.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject object = arrayObject.getJSONObject(i);

                        HotelRmStatusInfoEntity roomInfo = new HotelRmStatusInfoEntity();
                        roomInfo.code = getStringObject(object, "code");
                        roomInfo.cname = getStringObject(object, "cname");
                        roomInfo.roomno = getStringObject(object, "roomno");
                        roomInfo.roomrate = getStringObject(object, "roomrate");
                        // Here discrate is read as a string, unlike in RoomDetailInfoParse, which
                        // stores it as a double.
                        roomInfo.discrate = getStringObject(object, "discrate");
                        roomInfo.viprate = getStringObject(object, "viprate");
                        roomInfo.hourrae = getIntObject(object, "hourrae");
                        roomInfo.diffhour = getIntObject(object, "diffhour");
                        roomInfo.starthour = getIntObject(object, "starthour");
                        roomInfo.remark = getStringObject(object, "remark");
                        roomInfo.minus01 = getDoubleObject(object, "minus01");
                        roomInfo.minus02 = getDoubleObject(object, "minus02");
                        roomInfo.minus03 = getDoubleObject(object, "minus03");
                        roomInfo.serialcode = getStringObject(object, "serialcode");
                        roomInfo.leftdate = getStringObject(object, "leftdate");
                        // The server's "status" key is stored in mStatus, not in a field named
                        // status.
                        roomInfo.mStatus = getIntObject(object, "status");

                        // Entries are added as soon as they are built, so earlier rooms survive a
                        // later element's failure.
                        hotelInfoList.add(roomInfo);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The caller gets a list in every case and tells failure apart from no rooms only by its
        // size.
        return hotelInfoList;
    }

}
