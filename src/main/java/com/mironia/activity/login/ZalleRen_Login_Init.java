package com.mironia.activity.login;

import android.app.Activity;

import com.hy.gametools.manager.HY_Utils;
import com.hy.gametools.utils.HY_SimResolve;
import com.mironia.manager.ZalleRen_SDK;
import com.mironia.utils.HY_Constants;
import com.mironia.utils.ZalleRen_Request;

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
		new ZalleRen_Request() {
			@Override
			protected void onSuccess(JSONObject reply, String text) {
				HY_Constants.APPID = appId;
				HY_Constants.CHANNEL_CODE = channelCode;
				ZalleRen_SDK.initCallback.onSuccess(reply.optString("msg"));
			}

			@Override
			protected void onFailed(int code, String msg) {
				ZalleRen_SDK.initCallback.onFaile(code, msg);
			}
		}.post(mActivity, HY_Constants.URL_INIT, params);
	}
}
