// Stand-in for the TeaAgent app-log SDK, which is not here: it only logs what it is told.
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaAgent {

	public static void onResume(Context context) {
		Log.d("TeaAgent", "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.d("TeaAgent", "onPause " + context);
	}
}
