/*
 * Declares the channel's operations, each taking the game's activity; init, login, the two pay
 * entries and exit answer through callbacks, and logout takes none.
 */
package com.mironia.manager;

import android.app.Activity;

/**
 * The channel SDK's calls.
 */
public interface ZalleRen_Manager {
	void init(Activity activity, Boolean isLandscape, ZalleRen_Callback callback);

	void login(Activity activity, ZalleRen_LoginCallBack callback);

	void logout(Activity activity);

	void play(Activity activity, ZalleRen_PayParams payParams, ZalleRen_PlayCallBack callback);

	void exit(Activity activity, ZalleRen_ExitCallback callback);

	void playWeb(Activity activity, ZalleRen_PayParams payParams, ZalleRen_PlayCallBack callBack);
}
