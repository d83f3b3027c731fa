/*
 * Turns one flat JSON object into a HotelRmStatusInfoEntity that mixes string, int and double
 * fields.
 */
package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.HotelRmStatusInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelRmStatusInfoParse extends JsonParser<HotelRmStatusInfoEntity> {

	@Override
	public HotelRmStatusInfoEntity jsonParse(String sJsonString) {
		HotelRmStatusInfoEntity entity = null;
		try {
			JSONObject jsonObject = new JSONObject(sJsonString);
			// The entity is created only after the JSON parses, so malformed or null input yields
			// null instead of an entity.
			entity = new HotelRmStatusInfoEntity();

			entity.code = getStringObject(jsonObject, "code");
			entity.cname = getStringObject(jsonObject, "cname");
			entity.roomno = getStringObject(jsonObject, "roomno");
			entity.roomrate = getStringObject(jsonObject, "roomrate");
			// A missing or non-numeric status becomes -1, which callers can tell apart from a real
			// zero.
			entity.mStatus = getIntObject(jsonObject, "mStatus");
			entity.discrate = getStringObject(jsonObject, "discrate");
			entity.viprate = getStringObject(jsonObject, "viprate");

			//钟点房相关字段
			entity.hourrae = getIntObject(jsonObject, "hourrae");
			// Like hourrae, these int fields become -1 when absent, while the three minus values
			// below fall back to 0.0 and so look the same as a sent zero.
			entity.diffhour = getIntObject(jsonObject, "diffhour");
			entity.starthour = getIntObject(jsonObject, "starthour");
			entity.remark = getStringObject(jsonObject, "remark");
			entity.minus01 = getDoubleObject(jsonObject, "minus01");
			entity.minus02 = getDoubleObject(jsonObject, "minus02");
			entity.minus03 = getDoubleObject(jsonObject, "minus03");

			//流水号、离店日期
			entity.serialcode = getStringObject(jsonObject, "serialcode");
			entity.leftdate = getStringObject(jsonObject, "leftdate");

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;

	}

}
