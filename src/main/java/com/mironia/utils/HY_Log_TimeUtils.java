/*
 * Records in process-wide statics the wall-clock millisecond at which each start-up step last
 * happened. Each setter overwrites its field with System.currentTimeMillis(), so a field stays 0
 * until its step first runs, and a later run replaces the earlier time. No setter checks the order
 * of steps.
 */
package com.mironia.utils;

/**
 * When each step of the start happened, in ms since the epoch.
 */
public class HY_Log_TimeUtils {

	public static long startGame;
	public static long initSdk;
	public static long initSdkSuccess;
	/**
	 * InitTest polls this field for a change to learn that init failed.
	 */
	public static long initSdkFail;
	public static long startLogin;
	public static long loginSuccess;
	public static long loginFail;
	public static long enterGame;
	public static long createRole;

	public static void setStartGame() {
		startGame = System.currentTimeMillis();
	}

	public static void setInitSDK() {
		initSdk = System.currentTimeMillis();
	}

	public static void setInitSDKSuccess() {
		initSdkSuccess = System.currentTimeMillis();
	}

	public static void setInitSDKFail() {
		initSdkFail = System.currentTimeMillis();
	}

	public static void setStartLogin() {
		startLogin = System.currentTimeMillis();
	}

	public static void setLoginSuccess() {
		loginSuccess = System.currentTimeMillis();
	}

	public static void setLoginFail() {
		loginFail = System.currentTimeMillis();
	}

	public static void setEnterGame() {
		enterGame = System.currentTimeMillis();
	}

	public static void setCreateTime() {
		createRole = System.currentTimeMillis();
	}
}
