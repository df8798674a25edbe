// Stand-in for the TouTiao tracking SDK's wrapper, which is not here: it only logs what it is told.
package com.hy.game.toutiao;

import android.util.Log;

public class HY_TouTiaoTrack {

	public static void setTouTiaoLogin(String userId) {
		Log.d("HY_TouTiaoTrack", "login " + userId);
	}
}
