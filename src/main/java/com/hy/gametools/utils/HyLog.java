/*
 * Debug logging under the caller's tag, passed through to HY_Log.d.
 */
package com.hy.gametools.utils;

public class HyLog {

	public static void d(String tag, String msg) {
		HY_Log.d(tag, msg);
	}
}
