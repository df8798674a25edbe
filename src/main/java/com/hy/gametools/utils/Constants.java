package com.hy.gametools.utils;

/**
 * The servers' addresses, all on one setting: the system property hy.server, this machine by default.
 */
public class Constants {

	public static final String SERVER = System.getProperty("hy.server", "http://localhost:18090");

	public static final String URL_LOGIN = SERVER + "/hy/login";
	public static final String URL_PAY = SERVER + "/hy/order";
	public static final String URL_CHECKLOGIN = SERVER + "/hy/checklogin";
}
