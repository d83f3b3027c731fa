/*
 * Fills an EvydayStatInfoEntity from one flat JSON object: three strings, then three groups of six
 * numeric fields whose keys start with d, m and y. A missing key falls back to JsonParser's
 * defaults, 0.0 for doubles and -1 for ints.
 */
package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.EvydayStatInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class EvydayStatInfosParser extends JsonParser<EvydayStatInfoEntity>{
	@Override
	public EvydayStatInfoEntity jsonParse(String sJsonString) {
		// The entity is created before any parsing, so a non-null object is returned even for null
		// or malformed input, keeping whatever the constructor set.
		EvydayStatInfoEntity entity = new EvydayStatInfoEntity();
		if (sJsonString != null) {
			try {
				// Invalid JSON throws here before any field is assigned, and the helpers after it
				// cannot throw, so the fields are either all read or none are.
				JSONObject jsonObject = new JSONObject(sJsonString);
				
				entity.hcode=getStringObject(jsonObject, "hcode");
				entity.procdate=getStringObject(jsonObject, "procdate");
				entity.statflag=getStringObject(jsonObject, "statflag");
				
				entity.dlv=getDoubleObject(jsonObject, "dlv");
				entity.dperrate=getDoubleObject(jsonObject, "dperrate");
				entity.davenue=getDoubleObject(jsonObject, "davenue");
				entity.dinhotel=getIntObject(jsonObject, "dinhotel");
				entity.doccupyrm=getIntObject(jsonObject, "doccupyrm");
				entity.dtttlrm=getIntObject(jsonObject, "dtttlrm");
				
				entity.mlv=getDoubleObject(jsonObject, "mlv");
				entity.minhotel=getIntObject(jsonObject, "minhotel");
				entity.mperrate=getDoubleObject(jsonObject, "mperrate");
				entity.mavenue=getDoubleObject(jsonObject, "mavenue");
				entity.moccupyrm=getIntObject(jsonObject, "moccupyrm");
				entity.mttlrm=getIntObject(jsonObject, "mttlrm");
				
				entity.ylv=getDoubleObject(jsonObject, "ylv");
				entity.yperrate=getDoubleObject(jsonObject, "yperrate");
				entity.yavenue=getDoubleObject(jsonObject, "yavenue");
				entity.yinhotel=getIntObject(jsonObject, "yinhotel");
				entity.yoccupyrm=getIntObject(jsonObject, "yoccupyrm");
				entity.yttlrm=getIntObject(jsonObject, "yttlrm");
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return entity;
	}
}
