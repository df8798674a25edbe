package com.mironia.utils;

import com.hy.gametools.utils.Constants;

/**
 * The channel's ids, "0" until init is accepted, and its addresses on the one server setting.
 */
public class HY_Constants {

	public static String APPID = "0";
	public static String CHANNEL_CODE = "0";

	public static final String URL_INIT = Constants.SERVER + "/channel/init";
	public static final String URL_LOGIN = Constants.SERVER + "/channel/login";
	public static final String URL_GETUSERINFO = Constants.SERVER + "/channel/userinfo";
	public static final String URL_PAY = Constants.SERVER + "/channel/pay";
	public static final String URL_UPDATE_LOG = Constants.SERVER + "/channel/log";
}
