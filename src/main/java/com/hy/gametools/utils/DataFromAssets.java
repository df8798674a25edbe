package com.hy.gametools.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings file in assets; a file that can't be read holds no settings.
 */
public class DataFromAssets {

	private static final String FILE = "hy_game_config.properties";

	private final Properties settings = new Properties();
	private String mReservedParam1;

	public DataFromAssets(Context context) {
		try {
			InputStream in = context.getAssets().open(FILE);
			settings.load(in);
			in.close();
		} catch (IOException e) {
			HY_Log.e("DataFromAssets: " + FILE + " " + e);
		}
	}

	/**
	 * @throws IllegalStateException when the file lacks the setting
	 */
	public String getSetting(String key) {
		String value = settings.getProperty(key);
		if (value == null || value.trim().length() == 0) {
			throw new IllegalStateException(FILE + " has no " + key);
		}
		return value.trim();
	}

	public String getmReservedParam1() {
		return mReservedParam1;
	}

	public void setmReservedParam1(String mReservedParam1) {
		this.mReservedParam1 = mReservedParam1;
	}

	@Override
	public String toString() {
		return "DataFromAssets{settings=" + settings + ", mReservedParam1='" + mReservedParam1 + "'}";
	}
}
