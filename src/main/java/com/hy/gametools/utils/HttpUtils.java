/*
 * doPost stores the url and params in a CallBackResult and calls urlRequestStart on the caller's
 * thread. It then starts a new thread that sends the form, runs the parser, and posts the same
 * result object to the main looper, where exactly one of urlRequestEnd or urlRequestException
 * runs. post builds a UTF-8, url-encoded body and reads the whole reply as text.
 * getLoginInfoRequest and getPayInfoRequest build the parameter maps from HY_UserInfoVo and
 * HY_PayParams. Each request gets its own thread, and a request can't be cancelled.
 */
package com.hy.gametools.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hy.gametools.manager.HY_PayParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts forms to the servers on a background thread and answers on the main thread.
 */
public class HttpUtils {

	/**
	 * Bound to the main looper, so the final callbacks run on the main thread whichever thread
	 * called doPost.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * urlRequestStart at once; then urlRequestEnd with the reply and what parser made of it, or
	 * urlRequestException when the server can't be reached, answers an error status or a reply the
	 * parser can't read.
	 */
	public void doPost(Context context, final String url, final Map<String, String> params,
			final UrlRequestCallBack callBack, final ResultJsonParse parser) {
		final CallBackResult result = new CallBackResult();
		result.url = url;
		// Records the map's toString; a null map gives "null" here, and post then throws, which
		// ends in urlRequestException.
		result.param = String.valueOf(params);
		// Runs synchronously, before the thread starts.
		callBack.urlRequestStart(result);
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok = false;
				try {
					result.backString = post(url, params);
					// With no parser, obj stays null and the request still counts as a success.
					result.obj = parser == null ? null : parser.parseJson(result.backString);
					ok = true;
				} catch (Exception e) {
					HY_Log.e("doPost " + url + ": " + e);
					// If the reply arrived but the parser failed, the reply is kept; otherwise the
					// exception text is stored, so backString is never null in
					// urlRequestException.
					if (result.backString == null) result.backString = e.toString();
				}
				// Copied into a final local so the inner Runnable can read it.
				final boolean success = ok;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (success) callBack.urlRequestEnd(result);
						else callBack.urlRequestException(result);
					}
				});
			}
		}).start();
	}

	private static String post(String url, Map<String, String> params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Pairs are joined by '&' in the map's iteration order; a HashMap does not keep
			// insertion order.
			if (form.length() > 0) form.append('&');
			// A null value is sent as an empty value. Encoding turns {"name": "a b"} into
			// name=a+b.
			form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Connecting and reading each have their own 10 s limit.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// A status of 400 or higher becomes, for example, "java.io.IOException: HTTP 500" in
			// backString.
			if (connection.getResponseCode() >= 400) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
			in.close();
			// The reply is decoded as UTF-8 whatever charset the server declares.
			return reply.toString("UTF-8");
		} finally {
			// Runs on success and on every failure after the connection was opened.
			connection.disconnect();
		}
	}

	/**
	 * The HY login: the channel's user and token, for the HY server to check.
	 */
	public static Map<String, String> getLoginInfoRequest(HY_UserInfoVo userInfo) {
		// Fields that aren't set are put as null, and post sends them as empty values.
		Map<String, String> params = new HashMap<String, String>();
		params.put("channelUserId", userInfo.getChannelUserId());
		params.put("channelUserName", userInfo.getChannelUserName());
		params.put("token", userInfo.getToken());
		return params;
	}

	/**
	 * The HY order: the game's order for the signed-in HY user.
	 */
	public static Map<String, String> getPayInfoRequest(HY_PayParams payParams, HY_UserInfoVo userInfo) {
		Map<String, String> params = new HashMap<String, String>();
		// This is the HY userId from an accepted login; if it is null, it is sent as "".
		params.put("userId", userInfo.getUserId());
		// Sent as decimal fen, so 600 becomes "600".
		params.put("amount", String.valueOf(payParams.getAmount()));
		params.put("exchange", String.valueOf(payParams.getExchange()));
		params.put("productId", payParams.getProductId());
		params.put("productName", payParams.getProductName());
		params.put("body", payParams.getBody());
		params.put("gameOrderId", payParams.getGameOrderId());
		params.put("callBackUrl", payParams.getCallBackUrl());
		params.put("appExtInfo", payParams.getAppExtInfo());
		return params;
	}
}
