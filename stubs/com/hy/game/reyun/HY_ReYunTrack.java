// Stand-in for the ReYun tracking SDK's wrapper, which is not here: it only logs what it is told.
package com.hy.game.reyun;

import android.util.Log;

import com.mironia.manager.ZalleRen_PayParams;

public class HY_ReYunTrack {

	public static void setReyunLogin(int type) {
		Log.d("HY_ReYunTrack", "login " + type);
	}

	public static void setPaymentStart(ZalleRen_PayParams payParams, String orderId) {
		Log.d("HY_ReYunTrack", "payment start " + orderId + " " + payParams.getAmount());
	}

	public static void exit() {
		Log.d("HY_ReYunTrack", "exit");
	}
}
