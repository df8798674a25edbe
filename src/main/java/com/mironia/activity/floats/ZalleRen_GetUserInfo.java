/*
 * startWork posts the current user's token to url. On success it maps the reply to a ZalleRen_User
 * with toUser; on failure it passes the code on as a string. toUser is also used by the login
 * screen to build the signed-in user.
 */
package com.mironia.activity.floats;

import android.app.Activity;

import com.mironia.manager.ZalleRen_HttpCallback;
import com.mironia.manager.ZalleRen_SDK;
import com.mironia.manager.ZalleRen_User;
import com.mironia.utils.ZalleRen_Request;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the signed-in user from the server by its token.
 */
public class ZalleRen_GetUserInfo {

	public void startWork(Activity activity, String url, final ZalleRen_HttpCallback callback) {
		Map<String, String> params = new HashMap<String, String>();
		// ZalleRen_SDK.mUser must be set; if it is null, the call throws here before any request
		// is sent.
		params.put("token", ZalleRen_SDK.mUser.getToken());
		new ZalleRen_Request() {
			@Override
			protected void onSuccess(JSONObject reply, String text) {
				callback.onSuccess(toUser(reply), text);
			}

			@Override
			protected void onFailed(int code, String msg) {
				// The int code is passed on as text, so 404 becomes "404".
				callback.onFailed(String.valueOf(code), msg);
			}
		}.post(activity, url, params);
	}

	/**
	 * The user in a reply of the channel's server.
	 */
	public static ZalleRen_User toUser(JSONObject reply) {
		// optString turns each missing key into "", so no field of the user is null.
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
