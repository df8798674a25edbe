package com.mironia.activity.login;

import android.app.Activity;

import com.hy.gametools.manager.HY_Utils;
import com.hy.gametools.utils.CallBackResult;
import com.hy.gametools.utils.HttpUtils;
import com.hy.gametools.utils.HY_SimResolve;
import com.hy.gametools.utils.UrlRequestCallBack;
import com.mironia.manager.ZalleRen_SDK;
import com.mironia.utils.HY_Constants;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The channel's init: the server accepts the game id and channel code, or init fails and APPID
 * stays "0".
 */
public class ZalleRen_Login_Init {

	private final Activity mActivity;

	public ZalleRen_Login_Init(Activity activity) {
		mActivity = activity;
	}

	public void Init_Web() {
		// The phone sign-in needs the SIM's number before login.
		HY_SimResolve.resolve(mActivity);

		final String appId = HY_Utils.getZalleRenId(mActivity);
		final String channelCode = HY_Utils.getHYChannelCode(mActivity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("appId", appId);
		params.put("channelCode", channelCode);
		new HttpUtils().doPost(mActivity, HY_Constants.URL_INIT, params, new UrlRequestCallBack() {
			@Override
			public void urlRequestStart(CallBackResult result) {
			}

			@Override
			public void urlRequestEnd(CallBackResult result) {
				JSONObject reply = (JSONObject) result.obj;
				if (reply.optInt("code", -1) == 0) {
					HY_Constants.APPID = appId;
					HY_Constants.CHANNEL_CODE = channelCode;
					ZalleRen_SDK.initCallback.onSuccess(reply.optString("msg"));
				} else {
					ZalleRen_SDK.initCallback.onFaile(reply.optInt("code", -1), reply.optString("msg"));
				}
			}

			@Override
			public void urlRequestException(CallBackResult result) {
				ZalleRen_SDK.initCallback.onFaile(-1, result.backString);
			}
		}, JSONObject::new);
	}
}
