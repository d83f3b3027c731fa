/*
 * Parses one JSON object string into a RoomDetailInfoEntity, copying twelve top-level fields
 * through the inherited typed getters: six strings, four doubles, and "ret" and "status" as ints.
 * Keys are literals, not ParserTags constants, and there is no array; the fields sit directly on
 * the outer object.
 */
package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.RoomDetailInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间详情解析类
 */
public class RoomDetailInfoParse extends JsonParser<RoomDetailInfoEntity> {

    @Override
    public RoomDetailInfoEntity jsonParse(String data) {

        // This stays null if building the JSONObject throws, so malformed input makes the method
        // return null.
        RoomDetailInfoEntity roomDetailInfoEntity = null;

        try {
            JSONObject obj = new JSONObject(data);

            // The entity exists only once the text parses, so an exception after this point
            // returns it with only the fields assigned so far.
            roomDetailInfoEntity = new RoomDetailInfoEntity();
            roomDetailInfoEntity.code = getStringObject(obj,
                    "code");
            roomDetailInfoEntity.cname = getStringObject(obj,
                    "cname");
            // Here discrate is read as a double, while RoomInfoParse reads the same key as a
            // string.
            roomDetailInfoEntity.discrate = getDoubleObject(obj,
                    "discrate");
            roomDetailInfoEntity.roomrate = getStringObject(obj,
                    "roomrate");
            roomDetailInfoEntity.viprate = getStringObject(obj,
                    "viprate");
            roomDetailInfoEntity.hourrate = getDoubleObject(obj,
                    "hourrate");
            roomDetailInfoEntity.diffhour = getDoubleObject(obj,
                    "diffhour");
            roomDetailInfoEntity.starthour = getDoubleObject(obj,
                    "starthour");
            roomDetailInfoEntity.remark = getStringObject(obj,
                    "remark");
            roomDetailInfoEntity.photoinfo = getStringObject(obj,
                    "photoinfo");
            roomDetailInfoEntity.ret = getIntObject(obj,
                    "ret");
            roomDetailInfoEntity.status = getIntObject(obj,
                    "status");

        } catch (JSONException e) {
            // Both catch blocks only print the trace and never rethrow, so the caller has to check
            // the result for null.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return roomDetailInfoEntity;
    }
}
