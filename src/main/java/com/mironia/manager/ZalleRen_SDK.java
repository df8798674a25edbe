/*
 * Implements ZalleRen_Manager by recording the calling activity and the caller's params or
 * callback in static fields, then launching a screen: ZalleRen_Login_Activity with an integer
 * "type" extra, or ZalleRen_GameCenter for payment. The static fields are the state shared across
 * calls, and each call overwrites the ones it sets. init stores its callback and starts web init.
 * login instead reruns that init while either configured ID is still "0".
 */
package com.mironia.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.hy.gametools.utils.HY_Log;
import com.hy.gametools.utils.HY_SimResolve;
import com.mironia.activity.login.ZalleRen_GameCenter;
import com.mironia.activity.login.ZalleRen_Login_Activity;
import com.mironia.activity.login.ZalleRen_Login_Init;
import com.mironia.utils.HY_Constants;

public class ZalleRen_SDK implements ZalleRen_Manager {

	public static Activity mActivity;
	public static ZalleRen_AccountInfo mAccountInfo;
	public static ZalleRen_User mUser;
	public static ZalleRen_PayParams mPayParams;
	public static ZalleRen_PlayCallBack payCallback;
	public static ZalleRen_LoginCallBack loginCallback;
	public static ZalleRen_Callback initCallback;
	public static ZalleRen_ExitCallback exitCallback;
	/**
	 * Stays true until init assigns it.
	 */
	public static boolean mIsLandscape = true;

	@Override
	public void init(Activity activity, Boolean isLandscape, final ZalleRen_Callback callback) {

		HY_Log.d("初始化");

		mActivity = activity;
		initCallback = callback;
		// isLandscape is unboxed here, so a null argument throws NullPointerException.
		mIsLandscape = isLandscape;

		new ZalleRen_Login_Init(activity).Init_Web();
	}

	@Override
	public void login(Activity activity, final ZalleRen_LoginCallBack callback) {

		mActivity = activity;
		loginCallback = callback;
		// If either value is "0", no activity is started; web init runs again and the method
		// returns, with loginCallback already stored above.
		if ("0".equals(HY_Constants.APPID) || "0".equals(HY_Constants.CHANNEL_CODE)) {
            HY_Log.d("登录:初始化失败,重新进行初始化");

            new ZalleRen_Login_Init(activity).Init_Web();
            return;
        }

		Intent intent = new Intent(activity, ZalleRen_Login_Activity.class);

		// 判断是否存在手机号
		if (!TextUtils.isEmpty(HY_SimResolve.phoneNum)) {
			HY_Log.d("phoneNumber:" + HY_SimResolve.phoneNum);
			intent.putExtra("type", 4);
		} else {
			intent.putExtra("type", 0);
		}

		activity.startActivity(intent);
	}

	@Override
	public void logout(Activity activity) {

		mActivity = activity;

		// Unlike login, logout skips the "0" ID check.
		Intent intent = new Intent(activity, ZalleRen_Login_Activity.class);
		intent.putExtra("type", 5);
		activity.startActivity(intent);
	}

	@Override
	public void play(Activity activity, ZalleRen_PayParams payParams,final ZalleRen_PlayCallBack callback) {

		mActivity = activity;
		mPayParams = payParams;
		payCallback = callback;

		Intent intent = new Intent(activity, ZalleRen_GameCenter.class);
		activity.startActivity(intent);
	}


	@Override
	public void exit(Activity activity,ZalleRen_ExitCallback callback) {

		mActivity = activity;
		exitCallback = callback;

		Intent intent = new Intent(activity, ZalleRen_Login_Activity.class);
		intent.putExtra("type", 13);
		activity.startActivity(intent);
	}


	@Override
	public void playWeb(Activity activity, ZalleRen_PayParams payParams, ZalleRen_PlayCallBack callBack) {

		// Same steps as play, so a later call of either replaces mPayParams and payCallback from
		// the earlier one.
		mActivity = activity;
		mPayParams = payParams;
		payCallback = callBack;

		Intent intent = new Intent(activity, ZalleRen_GameCenter.class);
		activity.startActivity(intent);
	}
}
