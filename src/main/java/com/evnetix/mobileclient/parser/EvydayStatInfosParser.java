package com.evnetix.mobileclient.parser;

import com.evnetix.mobileclient.bean.EvydayStatInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class EvydayStatInfosParser extends JsonParser<EvydayStatInfoEntity>{
	@Override
	public EvydayStatInfoEntity jsonParse(String sJsonString) {
		EvydayStatInfoEntity EvydayStatInfoEntity = new EvydayStatInfoEntity();
		if (sJsonString != null) {
			try {
				JSONObject jsonObject = new JSONObject(sJsonString);
				
				EvydayStatInfoEntity.hcode=getStringObject(jsonObject, "hcode");
				EvydayStatInfoEntity.procdate=getStringObject(jsonObject, "procdate");
				EvydayStatInfoEntity.statflag=getStringObject(jsonObject, "statflag");
				
				EvydayStatInfoEntity.dlv=getDoubleObject(jsonObject, "dlv");
				EvydayStatInfoEntity.dperrate=getDoubleObject(jsonObject, "dperrate");
				EvydayStatInfoEntity.davenue=getDoubleObject(jsonObject, "davenue");
				EvydayStatInfoEntity.dinhotel=getIntObject(jsonObject, "dinhotel");
				EvydayStatInfoEntity.doccupyrm=getIntObject(jsonObject, "doccupyrm");
				EvydayStatInfoEntity.dtttlrm=getIntObject(jsonObject, "dtttlrm");
				
				EvydayStatInfoEntity.mlv=getDoubleObject(jsonObject, "mlv");
				EvydayStatInfoEntity.minhotel=getIntObject(jsonObject, "minhotel");
				EvydayStatInfoEntity.mperrate=getDoubleObject(jsonObject, "mperrate");
				EvydayStatInfoEntity.mavenue=getDoubleObject(jsonObject, "mavenue");
				EvydayStatInfoEntity.moccupyrm=getIntObject(jsonObject, "moccupyrm");
				EvydayStatInfoEntity.mttlrm=getIntObject(jsonObject, "mttlrm");
				
				EvydayStatInfoEntity.ylv=getDoubleObject(jsonObject, "ylv");
				EvydayStatInfoEntity.yperrate=getDoubleObject(jsonObject, "yperrate");
				EvydayStatInfoEntity.yavenue=getDoubleObject(jsonObject, "yavenue");
				EvydayStatInfoEntity.yinhotel=getIntObject(jsonObject, "yinhotel");
				EvydayStatInfoEntity.yoccupyrm=getIntObject(jsonObject, "yoccupyrm");
				EvydayStatInfoEntity.yttlrm=getIntObject(jsonObject, "yttlrm");
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return EvydayStatInfoEntity;
	}
}
