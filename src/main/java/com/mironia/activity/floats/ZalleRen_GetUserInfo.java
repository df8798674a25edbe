package com.mironia.activity.floats;

import android.app.Activity;

import com.hy.gametools.utils.CallBackResult;
import com.hy.gametools.utils.HttpUtils;
import com.hy.gametools.utils.UrlRequestCallBack;
import com.mironia.manager.ZalleRen_HttpCallback;
import com.mironia.manager.ZalleRen_SDK;
import com.mironia.manager.ZalleRen_User;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the signed-in user from the server by its token.
 */
public class ZalleRen_GetUserInfo {

	public void startWork(Activity activity, String url, final ZalleRen_HttpCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", ZalleRen_SDK.mUser.getToken());
		new HttpUtils().doPost(activity, url, params, new UrlRequestCallBack() {
			@Override
			public void urlRequestStart(CallBackResult result) {
			}

			@Override
			public void urlRequestEnd(CallBackResult result) {
				JSONObject reply = (JSONObject) result.obj;
				if (reply.optInt("code", -1) == 0) {
					callback.onSuccess(toUser(reply), result.backString);
				} else {
					callback.onFailed(reply.optString("code"), reply.optString("msg"));
				}
			}

			@Override
			public void urlRequestException(CallBackResult result) {
				callback.onFailed("-1", result.backString);
			}
		}, JSONObject::new);
	}

	/**
	 * The user in a reply of the channel's server.
	 */
	public static ZalleRen_User toUser(JSONObject reply) {
		ZalleRen_User user = new ZalleRen_User();
		user.setUid(reply.optString("uid"));
		user.setUserId(reply.optString("userId"));
		user.setUserName(reply.optString("userName"));
		user.setToken(reply.optString("token"));
		user.setBBSUrl(reply.optString("bbsUrl"));
		user.setQuiteImgUrl(reply.optString("quiteImgUrl"));
		return user;
	}
}
