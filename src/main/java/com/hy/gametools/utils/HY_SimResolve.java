/*
 * Reads the SIM's number into a static that other screens read later.
 */
package com.hy.gametools.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM's phone number, "" when unknown or not permitted.
 */
public class HY_SimResolve {

	/**
	 * Shared by all callers; it stays "" until resolve runs, and each call to resolve overwrites
	 * it.
	 */
	public static String phoneNum = "";

	public static void resolve(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String number = manager == null ? null : manager.getLine1Number();
			// A null manager or a null number both leave "".
			phoneNum = number == null ? "" : number;
		} catch (SecurityException e) {
			phoneNum = "";
		}
	}
}
