/*
 * Turns a server reply into a ResEntity holding its result code and msg text. It returns null when
 * the reply is null or is not valid JSON.
 */
package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.ResEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回的结果码及信息
 */
public class ResultParse extends JsonParser<ResEntity> {

	@Override
	public ResEntity jsonParse(String sJsonString) {
		ResEntity entity = null;
		if (sJsonString != null) {
			try {
				JSONObject jsonObject = new JSONObject(sJsonString);
				entity = new ResEntity();
				entity.mResCode = getIntObject(jsonObject, ParserTags.TAG_JSON_SERVER_RET);
				entity.mResMessage = getStringObject(jsonObject, "msg");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return entity;
	}
}
