/*
 * Posts one start-up event, given as code, name and time, to the channel's log address along with
 * the current app id and channel code. The class registers itself as the request's listener, but
 * its start, end and error hooks do nothing, so the caller never learns the outcome.
 */
package com.mironia.utils;

import android.app.Activity;

import com.hy.gametools.utils.CallBackResult;
import com.hy.gametools.utils.HttpUtils;
import com.hy.gametools.utils.UrlRequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each step of the start to the server; nothing waits for the answer.
 */
public class HY_UpdateLog implements UrlRequestCallBack {

	private final Activity mActivity;
	private final HttpUtils mHttpUtils = new HttpUtils();

	public HY_UpdateLog(Activity activity) {
		mActivity = activity;
	}

	public void start(String code, String name, String time) {
		Map<String, String> params = new HashMap<String, String>();
		// Read at each call, so an event sent before init is accepted carries "0" for both ids.
		params.put("appId", HY_Constants.APPID);
		params.put("channelCode", HY_Constants.CHANNEL_CODE);
		params.put("code", code);
		params.put("name", name);
		params.put("time", time);
		mHttpUtils.doPost(mActivity, HY_Constants.URL_UPDATE_LOG, params, this, null);
	}

	@Override
	public void urlRequestStart(CallBackResult result) {
	}

	@Override
	public void urlRequestEnd(CallBackResult result) {
	}

	@Override
	public void urlRequestException(CallBackResult result) {
	}
}
