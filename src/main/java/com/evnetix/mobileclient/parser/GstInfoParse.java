/*
 * Turns one flat JSON object into a GuestInfoEntity whose eleven fields are all read as strings,
 * numbers included.
 */
package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.GuestInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GstInfoParse extends JsonParser<GuestInfoEntity> {

	@Override
	public GuestInfoEntity jsonParse(String sJsonString) {
		GuestInfoEntity entity = null;
		try {
			JSONObject jsonObject = new JSONObject(sJsonString);
			// The entity exists only once the JSON parses, so null or malformed input returns null
			// rather than an empty entity, and callers must check for that.
			entity = new GuestInfoEntity();
			
			// An absent key leaves that field null through getStringObject.
			entity.balance = getStringObject(jsonObject, "balance");
			entity.cname = getStringObject(jsonObject, "cname");
			entity.enterdate = getStringObject(jsonObject, "enterdate");
			entity.identitycode = getStringObject(jsonObject, "identitycode");
			entity.leftdate = getStringObject(jsonObject, "leftdate");
			entity.ret = getStringObject(jsonObject, "ret");
			entity.rmtype = getStringObject(jsonObject, "rmtype");
			entity.roomno = getStringObject(jsonObject, "roomno");
			entity.roomrate = getStringObject(jsonObject, "roomrate");
			entity.serialcode = getStringObject(jsonObject, "serialcode");
			entity.usertype = getStringObject(jsonObject, "usertype");
			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}
}
