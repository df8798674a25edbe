/*
 * A lazily created singleton that forwards each game call unchanged to the HY_UserManagerBase
 * returned by HyAndroid_MethodManager.getInstance(). That lookup is repeated on every call, so
 * this class caches no channel. logon, logoff, startPay and exit map to doLogin, doLogout,
 * doStartPay and doExitQuit; the lifecycle methods keep their names. Nothing is checked or changed
 * on the way through.
 */
package com.hy.gametools.manager;

import android.app.Activity;
import android.content.Intent;

import com.zalleren.HyAndroid_MethodManager;

/**
 * The game's one entry into the HY layer: hands each call to the channel this app ships.
 */
public class HY_GameProxy {

	private static HY_GameProxy instance = null;

	private HY_GameProxy() {
	}

	public static HY_GameProxy getInstance() {
		// The instance is created on the first getInstance call and reused after that.
		if (instance == null) instance = new HY_GameProxy();
		return instance;
	}

	private HY_UserManagerBase channel() {
		return HyAndroid_MethodManager.getInstance();
	}

	public void applicationInit(Activity activity, boolean isLandscape) {
		channel().applicationInit(activity, isLandscape);
	}

	public void onCreate(Activity activity) {
		channel().onCreate(activity);
	}

	public void setUserListener(Activity activity, HY_UserListener listener) {
		// The activity is not passed on; the listener is stored on the channel's base class, where
		// subclasses read it with getUserListener.
		channel().setUserListener(listener);
	}

	public void logon(Activity activity, HY_LoginCallBack callBack) {
		channel().doLogin(activity, callBack);
	}

	/**
	 * obj reaches doLogout untouched.
	 */
	public void logoff(Activity activity, Object obj) {
		channel().doLogout(activity, obj);
	}

	public void startPay(Activity activity, HY_PayParams payParams, HY_PayCallBack callBack) {
		channel().doStartPay(activity, payParams, callBack);
	}

	public void setRoleData(Activity activity, HY_GameRoleInfo roleInfo) {
		channel().setRoleData(activity, roleInfo);
	}

	public void exit(Activity activity, HY_ExitCallback callBack) {
		channel().doExitQuit(activity, callBack);
	}

	public void onResume(Activity activity) {
		channel().onResume(activity);
	}

	public void onPause(Activity activity) {
		channel().onPause(activity);
	}

	public void onStop(Activity activity) {
		channel().onStop(activity);
	}

	public void onRestart(Activity activity) {
		channel().onRestart(activity);
	}

	public void onDestroy(Activity activity) {
		channel().onDestroy(activity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		channel().onActivityResult(activity, requestCode, resultCode, data);
	}

	public void applicationDestroy(Activity activity) {
		channel().applicationDestroy(activity);
	}
}
