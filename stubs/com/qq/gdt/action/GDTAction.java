// Stand-in for the GDT ad-tracking SDK, which is not here: it only logs what it is told.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

public class GDTAction {

	public static void init(Context context, String userActionSetId, String appSecretKey) {
		Log.d("GDTAction", "init " + userActionSetId);
	}

	public static void logAction(String action) {
		Log.d("GDTAction", "logAction " + action);
	}
}
