// Stand-in for the LD engine's SDK base class, which is not here: the calls the engine makes on
// SdkImp, and the types it passes them.
package com.ld.lib;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Map;

public abstract class SdkBase {

	protected LDActivity m_activity;

	public SdkBase(LDActivity activity) {
		m_activity = activity;
	}

	/** What a call hands back to the game: whether it went through, and its result as JSON. */
	public static class CallBackInfo {
		public boolean invoke_ret;
		public String call_back_ret_json;
	}

	/** An order of the game; money in fen. */
	public static class ParamPay {
		public int money;
		public int exchange;
		public String product_type;
		public String product_name;
		public String mid_order;
	}

	/** A role report: type is __role_login, __role_create or __role_level_up. */
	public static class ParamStatics {
		public String type;
		public String role_id;
		public String role_name;
		public int role_level;
		public String s_id;
		public String s_name;
		public String remain_diamonds;
		public int vip;
		public long role_create_time;
		public String ext_json;
	}

	/** A login's result; toString is its JSON. */
	public static class Ret_Login {
		private final JSONObject json;

		public Ret_Login(String user_name, String time, String ticket, Map<String, Object> ext_json) {
			json = new JSONObject();
			try {
				json.put("user_name", user_name);
				json.put("time", time);
				json.put("ticket", ticket);
				json.put("ext_json", new JSONObject(ext_json));
			} catch (Exception e) {
				throw new IllegalArgumentException(e);
			}
		}

		@Override
		public String toString() {
			return json.toString();
		}
	}

	public abstract void onCreate(Bundle savedInstanceState);

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onRestart();

	public abstract void onDestroy();

	public abstract void onNewIntent(Intent intent);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract String GetSDKName();

	public abstract String GetSDKVersion();

	public abstract String GetAppID();

	public abstract String GetAppKey();

	public abstract String GetPlatformSubID();

	public abstract boolean IsSetGameExit();

	public abstract void onGameExit();

	public abstract boolean ShowUserLoginPanel(String param_json, CallBackInfo cb_info, String special_callback);

	public abstract boolean Logout(String param_json, CallBackInfo cb_info, String special_callback);

	public abstract boolean Pay(String param_json, ParamPay param, CallBackInfo cb_info, String special_callback);

	public abstract boolean StaticsReport(String param_json, ParamStatics param, CallBackInfo cb_info, String special_callback);

	public abstract boolean ExInvoke(String ex_method_name, String param_json, CallBackInfo cb_info, String special_callback);
}
