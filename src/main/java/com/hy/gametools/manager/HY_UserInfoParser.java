/*
 * Turns a JSON reply into a ResponseResultVO. transType and responseCode are required: getString
 * throws JSONException when either is missing, and HttpUtils.doPost then reports the request
 * through urlRequestException. message, userId and orderId are optional and become "" when absent.
 */
package com.hy.gametools.manager;

import com.hy.gametools.utils.ResponseResultVO;
import com.hy.gametools.utils.ResultJsonParse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HY server's reply to a login or an order.
 */
public class HY_UserInfoParser implements ResultJsonParse {

	@Override
	public Object parseJson(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		ResponseResultVO result = new ResponseResultVO();
		// A missing key throws here, before any later field is read.
		result.transType = object.getString("transType");
		result.responseCode = object.getString("responseCode");
		// optString returns "" for a missing key, so these three fields are never null.
		result.message = object.optString("message");
		result.userId = object.optString("userId");
		result.orderId = object.optString("orderId");
		return result;
	}
}
