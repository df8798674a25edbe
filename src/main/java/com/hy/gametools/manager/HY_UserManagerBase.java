/*
 * The abstract contract a channel implements for HY_GameProxy: lifecycle hooks, login, logout,
 * pay, role data and two exit paths. The only state it holds is the game's HY_UserListener.
 * HY_GameProxy.setUserListener stores that listener, and subclasses read it with getUserListener
 * when they report a logout or a user switch. doExitQuit takes the game's HY_ExitCallback, while
 * doChannelExit takes a ZalleRen_Callback.
 */
package com.hy.gametools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.mironia.manager.ZalleRen_Callback;

/**
 * What a channel implements for HY_GameProxy, and the game's user listener it reports to.
 */
public abstract class HY_UserManagerBase {

	/**
	 * Stays null until setUserListener is called, so subclasses must allow for a missing listener.
	 */
	private HY_UserListener userListener;

	public void setUserListener(HY_UserListener userListener) {
		this.userListener = userListener;
	}

	public HY_UserListener getUserListener() {
		return userListener;
	}

	public abstract void applicationInit(Activity activity, boolean isLandscape);

	public abstract void onCreate(Activity activity);

	public abstract void doLogin(Activity activity, HY_LoginCallBack loginCallBack);

	public abstract void doLogout(Activity activity, Object obj);

	public abstract void doStartPay(Activity activity, HY_PayParams payParams, HY_PayCallBack payCallBack);

	public abstract boolean isChannelQuitUI();

	public abstract void doChannelExit(Activity activity, ZalleRen_Callback exitCallback);

	public abstract void doExitQuit(Activity activity, HY_ExitCallback exitCallback);

	public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	public abstract void onStop(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onPause(Activity activity);

	public abstract void onRestart(Activity activity);

	public abstract void applicationDestroy(Activity activity);

	public abstract void onDestroy(Activity activity);

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void setRoleData(Activity activity, HY_GameRoleInfo data);
}
