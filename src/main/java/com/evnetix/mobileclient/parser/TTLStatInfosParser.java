/*
 * Parses the hotel statistics reply, making one TTLStatInfoEntity for each element of the
 * "statinfo" array, in array order. Besides hcode, procdate and statflag as strings, fields come
 * in d-, m- and y-prefixed groups: the lv, perrate and avenue keys are read as doubles and the
 * inhotel, occupyrm and ttlrm keys as ints. Keys are literals, not ParserTags constants. The list
 * is never null, and a failure mid-loop keeps the entries already parsed.
 */
package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.TTLStatInfoEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回的酒店统计信息数据
 */
public class TTLStatInfosParser extends JsonParser<ArrayList<TTLStatInfoEntity>> {

    @Override
    public ArrayList<TTLStatInfoEntity> jsonParse(String data) {

        ArrayList<TTLStatInfoEntity> statInfoEntityList = new ArrayList<TTLStatInfoEntity>();
        // Null data skips parsing, and the caller gets an empty list.
        if (data != null) {
            try {
                JSONObject infoObject = new JSONObject(data);
                JSONArray arrayObject = infoObject
                        .getJSONArray("statinfo");
                int length = arrayObject.length();
                for (int i = 0; i < length; i++) {
                    JSONObject object = arrayObject.getJSONObject(i);
                    TTLStatInfoEntity statInfo = new TTLStatInfoEntity();
                    statInfo.hcode = getStringObject(object, "hcode");
                    statInfo.procdate = getStringObject(object, "procdate");
                    statInfo.statflag = getStringObject(object, "statflag");
                    // The d group reads six fields: three doubles, then three ints.
                    statInfo.dlv = getDoubleObject(object, "dlv");
                    statInfo.dperrate = getDoubleObject(object, "dperrate");
                    statInfo.davenue = getDoubleObject(object, "davenue");
                    statInfo.dinhotel = getIntObject(object, "dinhotel");
                    statInfo.doccupyrm = getIntObject(object, "doccupyrm");
                    statInfo.dtttlrm = getIntObject(object, "dtttlrm");
                    // The m group reads five fields, with no perrate key, so its entity field
                    // stays unassigned by this parser.
                    statInfo.mlv = getDoubleObject(object, "mlv");
                    statInfo.minhotel = getIntObject(object, "minhotel");
                    statInfo.mavenue = getDoubleObject(object, "mavenue");
                    statInfo.moccupyrm = getIntObject(object, "moccupyrm");
                    statInfo.mttlrm = getIntObject(object, "mttlrm");
                    // The y group reads the same six keys as the d group, in the same types.
                    statInfo.ylv = getDoubleObject(object, "ylv");
                    statInfo.yperrate = getDoubleObject(object, "yperrate");
                    statInfo.yavenue = getDoubleObject(object, "yavenue");
                    statInfo.yinhotel = getIntObject(object, "yinhotel");
                    statInfo.yoccupyrm = getIntObject(object, "yoccupyrm");
                    statInfo.yttlrm = getIntObject(object, "yttlrm");

                    // Entries accumulate as each element finishes, so an exception on element n
                    // returns the n entries already added.
                    statInfoEntityList.add(statInfo);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any other runtime exception is caught as well and only printed, so callers never
                // see an exception from this method.
                e.printStackTrace();
            }
        }

        return statInfoEntityList;
    }

}
