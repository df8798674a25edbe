package com.hy.gametools.manager;

import android.content.Context;

import com.hy.gametools.utils.DataFromAssets;

/**
 * The game's ids from the settings file; each throws IllegalStateException when its setting is missing.
 */
public class HY_Utils {

	public static String getZalleRenId(Context context) {
		return new DataFromAssets(context).getSetting("HY_GAME_ID");
	}

	public static String getHYChannelCode(Context context) {
		return new DataFromAssets(context).getSetting("HY_CHANNEL_CODE");
	}

	public static String getHYChannelType(Context context) {
		return new DataFromAssets(context).getSetting("HY_CHANNEL_TYPE");
	}
}
