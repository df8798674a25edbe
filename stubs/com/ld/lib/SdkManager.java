// Stand-in for the LD engine's SDK manager, which is not here: it keeps the game's CallBackInfo
// by name, fills it when a result comes, and "hands it to the game" by printing it and keeping the
// line in `received`, where the example and the tests read it.
package com.ld.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkManager {

	private static SdkManager instance;

	private final Map<String, SdkBase.CallBackInfo> callBacks = new HashMap<String, SdkBase.CallBackInfo>();
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	public static SdkManager getInstance() {
		if (instance == null) instance = new SdkManager();
		return instance;
	}

	public void AddCallBackInfo(String name, SdkBase.CallBackInfo info) {
		callBacks.put(name, info);
	}

	public void CallBackToGame(String name, boolean invoke_ret, Object result) {
		SdkBase.CallBackInfo info = callBacks.get(name);
		info.invoke_ret = invoke_ret;
		info.call_back_ret_json = result == null ? null : result.toString();
		toGame(name + " invoke_ret=" + info.invoke_ret + " call_back_ret_json=" + info.call_back_ret_json);
	}

	public void OnLogout(String user_name, String time, String ticket, String ext_json) {
		toGame("OnLogout user_name=" + user_name + " time=" + time + " ticket=" + ticket + " ext_json=" + ext_json);
	}

	private void toGame(String line) {
		System.out.println("[game] " + line);
		received.add(line);
	}
}
