package com.mironia.utils;

import android.content.Context;

import com.hy.gametools.utils.CallBackResult;
import com.hy.gametools.utils.HttpUtils;
import com.hy.gametools.utils.UrlRequestCallBack;

import org.json.JSONObject;

import java.util.Map;

/**
 * One request to the channel's server: a reply whose "code" is 0 is success; any other code is
 * failure, and so is no answer (code -1).
 */
public abstract class ZalleRen_Request implements UrlRequestCallBack {

	public void post(Context context, String url, Map<String, String> params) {
		new HttpUtils().doPost(context, url, params, this, JSONObject::new);
	}

	protected abstract void onSuccess(JSONObject reply, String text);

	protected abstract void onFailed(int code, String msg);

	@Override
	public void urlRequestStart(CallBackResult result) {
	}

	@Override
	public void urlRequestEnd(CallBackResult result) {
		JSONObject reply = (JSONObject) result.obj;
		int code = reply.optInt("code", -1);
		if (code == 0) {
			onSuccess(reply, result.backString);
		} else {
			onFailed(code, reply.optString("msg"));
		}
	}

	@Override
	public void urlRequestException(CallBackResult result) {
		onFailed(-1, result.backString);
	}
}
