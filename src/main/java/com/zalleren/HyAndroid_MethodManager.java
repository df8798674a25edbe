/*
 * Connects a game-facing account and payment layer to the ZalleRen channel SDK through one shared
 * manager. Calls must come in order: applicationInit creates the update logger, onCreate creates
 * and initialises the SDK, and only then can doLogin, doStartPay and the exit methods use them.
 * Login runs channel sign-in, then a user-info fetch, then a server login through the inner
 * HY_HttpInfoTask, whose reply lands in onGotUserInfo. Payment first asks the server for an order
 * id through the same task and then calls the SDK's play. mChannelUserInfo, mPayParams and the
 * stored callbacks are shared fields that each step reads from the step before, and each stage
 * logs the elapsed time between HY_Log_TimeUtils stamps.
 */
package com.zalleren;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.hy.game.reyun.HY_ReYunTrack;
import com.hy.game.toutiao.HY_TouTiaoTrack;
import com.hy.gametools.manager.HY_AccountListener;
import com.hy.gametools.manager.HY_ExitCallback;
import com.hy.gametools.manager.HY_GameRoleInfo;
import com.hy.gametools.manager.HY_LoginCallBack;
import com.hy.gametools.manager.HY_PayCallBack;
import com.hy.gametools.manager.HY_PayParams;
import com.hy.gametools.manager.HY_User;
import com.hy.gametools.manager.HY_UserInfoListener;
import com.hy.gametools.manager.HY_UserInfoParser;
import com.hy.gametools.manager.HY_UserManagerBase;
import com.hy.gametools.manager.HY_Utils;
import com.hy.gametools.utils.CallBackResult;
import com.hy.gametools.utils.Constants;
import com.hy.gametools.utils.DataFromAssets;
import com.hy.gametools.utils.HY_Log;
import com.hy.gametools.utils.HY_ToastUtils;
import com.hy.gametools.utils.HY_UserInfoVo;
import com.hy.gametools.utils.HttpUtils;
import com.hy.gametools.utils.HyLog;
import com.hy.gametools.utils.ProgressUtil;
import com.hy.gametools.utils.ResponseResultVO;
import com.hy.gametools.utils.ResultJsonParse;
import com.hy.gametools.utils.TransType;
import com.hy.gametools.utils.UrlRequestCallBack;
import com.qq.gdt.action.GDTAction;
import com.ss.android.common.applog.TeaAgent;
import com.mironia.activity.floats.ZalleRen_FloatManager;
import com.mironia.activity.floats.ZalleRen_GetUserInfo;
import com.mironia.manager.ZalleRen_Callback;
import com.mironia.manager.ZalleRen_ExitCallback;
import com.mironia.manager.ZalleRen_HttpCallback;
import com.mironia.manager.ZalleRen_LoginCallBack;
import com.mironia.manager.ZalleRen_PayParams;
import com.mironia.manager.ZalleRen_PlayCallBack;
import com.mironia.manager.ZalleRen_RoleInfo;
import com.mironia.manager.ZalleRen_SDK;
import com.mironia.manager.ZalleRen_User;
import com.mironia.utils.HY_Constants;
import com.mironia.utils.HY_Log_TimeUtils;
import com.mironia.utils.HY_UpdateLog;

import java.util.Map;

public class HyAndroid_MethodManager extends HY_UserManagerBase implements HY_AccountListener,HY_UserInfoListener
{
	private static final String TAG = "HY";
	private HY_User mHyUser;
	private HY_PayParams mPayParams;

	private Activity mActivity;
	private HY_LoginCallBack mLoginCallBack;
	private HY_ExitCallback mExitCallback;
	private HY_PayCallBack mPayCallBack;
	private ZalleRen_Callback channelExitCallback;
	/**
	 * Starts as an empty object and is filled by the channel user-info fetch. onGotUserInfo
	 * replaces it with whatever it receives, which may be null, and onGotError sets it to null.
	 * doStartPay treats null as a failed server connection.
	 */
	private HY_UserInfoVo mChannelUserInfo = new HY_UserInfoVo();
	/**
	 * Reused by doStartPay but replaced by onGotTokenInfo on each login, and set to null when the
	 * login progress dialog is cancelled.
	 */
	private HY_HttpInfoTask mUserInfoTask;
	private ProgressDialog mProgress;
	protected static boolean isAccessTokenValid = true;
	protected boolean mIsLandscape;
	private DataFromAssets dataFromAssets;
	
	private ZalleRen_SDK sdk;
	private ZalleRen_FloatManager floatManager;
	private HY_UpdateLog updateLog;
	
	/**
	 * Set only by the channel logout callback and cleared only after a successful user-info fetch,
	 * so payments are refused between those two events.
	 */
	private boolean isLogout=false;


	private HyAndroid_MethodManager()
	{

	}

	private static HyAndroid_MethodManager instance = null;

	public static HyAndroid_MethodManager getInstance()
	{
		// Created on first call. Every later call returns the same object, so login and pay state
		// outlives any single activity.
		if (instance == null) instance = new HyAndroid_MethodManager();
		return instance;
	}

	private void clearLoginResult()
	{
		// With the user info gone, doStartPay shows its connection-failure toast until a new login
		// stores fresh info.
		this.mChannelUserInfo = null;
	}
	
	@Override
	public void applicationInit(Activity activity, boolean isLandscape)
	{
		// Stored before initChannelData logs it and before onCreate passes it to sdk.init.
		this.mIsLandscape=isLandscape;
		mActivity = activity;
		HY_Log.d(TAG, "MethodManager-->applicationInit");
		initChannelData(activity);
		
		// onCreate, doLogin and setRoleData all write through updateLog, so applicationInit has to
		// run before them.
		updateLog = new HY_UpdateLog(mActivity);

		// This stamp is the baseline that onCreate subtracts when it reports the SDK init delay.
		HY_Log_TimeUtils.setStartGame();
		updateLog.start("1", "打开游戏", "0");
		initGDTActionSDK(activity);
	}

	private static void initGDTActionSDK(Context context) {
		// The GDT tracker is initialised and START_APP logged only on devices below API 23
		// (Android M).
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			GDTAction.init(context, "YOUR_GDT_USER_ACTION_SET_ID", "YOUR_GDT_APP_SECRET_KEY");
			GDTAction.logAction("START_APP");
		}
	}


	/**
	 * 渠道onCreate
	 */
	@Override
	public void onCreate(Activity activity)
	{
		mActivity = activity;
		sdk = new ZalleRen_SDK();
		
		HY_Log_TimeUtils.setInitSDK();
		
		// Reports the gap between the two stamps as a string; for example, startGame 1000 and
		// initSdk 1350 give "350".
		updateLog.start("2", "初始化SDK",(HY_Log_TimeUtils.initSdk-HY_Log_TimeUtils.startGame)+"");
		
		// These callbacks only log and record timing. doLogin does not wait for them, so it can
		// run before init reports success.
		sdk.init(activity, this.mIsLandscape, new ZalleRen_Callback() {
			@Override
			public void onSuccess(String msg) {
				HY_Log.d("初始化成功");
				
				HY_Log_TimeUtils.setInitSDKSuccess();
				
				updateLog.start("21", "初始化成功",(HY_Log_TimeUtils.initSdkSuccess-HY_Log_TimeUtils.initSdk)+"");
			}
			@Override
			public void onFaile(int retCode, String msg) {
				
				HY_Log_TimeUtils.setInitSDKFail();
				
				updateLog.start("22", "初始化失败",(HY_Log_TimeUtils.initSdkFail-HY_Log_TimeUtils.initSdk)+"");
				HY_Log.e("初始化失败");
			}
			@Override
			public void onCannel() {
				
				HY_Log_TimeUtils.setInitSDKFail();
				
				updateLog.start("22", "初始化失败",(HY_Log_TimeUtils.initSdkFail-HY_Log_TimeUtils.initSdk)+"");
				HY_Log.i("初始化取消");
			}
		});
	}

	/**
	 * 初始化渠道数据
	 */
	private void initChannelData(Activity activity) 
	{
		this.dataFromAssets = new DataFromAssets(activity);
		// The reserved parameter read later by isChannelQuitUI and doExitQuit is set here.
		this.dataFromAssets.setmReservedParam1("isGameQuite");
		try
		{
			HY_Log.d(TAG, "mIsLandscape:"+this.mIsLandscape);
			HY_Log.d(TAG, this.dataFromAssets.toString());
		}
		catch (Exception e)
		{
			HY_Log.d(TAG, "初始化参数不能为空");
		}
		if (mIsLandscape)
		{
			HY_Log.d(TAG, "这里是横屏");
		}else
		{
			HY_Log.d(TAG, "这里是竖屏");
		}
		// Clears the SDK's static user, so the exit checks fall back to a plain game exit while it
		// stays null.
		ZalleRen_SDK.mUser = null;
		

	}

	/**
	 * 渠道登陆
	 */
	@Override
	public void doLogin(final Activity activity, HY_LoginCallBack loginCallBack) {
		mActivity = activity;
		mLoginCallBack = loginCallBack;
		
		
		// Reused across logins; the logout callback drops it, so the next doLogin builds a fresh
		// one.
		if(floatManager==null){
			floatManager = new ZalleRen_FloatManager(mActivity);
		}
		
		HY_Log.i(TAG, "doLogin-->mIsLandscape="+mIsLandscape);
		HY_Log_TimeUtils.setStartLogin();
		updateLog.start("3", "开始登录SDK",(HY_Log_TimeUtils.startLogin-HY_Log_TimeUtils.initSdkSuccess)+"");
		
		// Login chain: channel login, then ZalleRen_GetUserInfo fills mChannelUserInfo, then
		// onGotTokenInfo(state 0) posts to URL_LOGIN, then onGotUserInfo, then updateUserInfoUi
		// calls mLoginCallBack.onLoginSuccess.
		sdk.login(this.mActivity, new ZalleRen_LoginCallBack(){
			
			@Override
			public void onLoginFailed(int errorCode,String errorMsg) {
				// The game always gets code 1 and a fixed message; the channel's own code and
				// message go only to the log.
				mLoginCallBack.onLoginFailed(1,"登录失败");
				
				HY_Log_TimeUtils.setLoginFail();
				updateLog.start("41", errorMsg,(HY_Log_TimeUtils.loginFail-HY_Log_TimeUtils.startLogin)+"");
				HY_Log.d("-c登录失败#Code:"+errorCode+"#Msg:"+errorMsg);
			}
			
			@Override
			public void onLoginSuccess(ZalleRen_User user) {
				ZalleRen_GetUserInfo userInfo=new ZalleRen_GetUserInfo();
				
				// A fetch failure reports a login failure without touching mChannelUserInfo or the
				// timing log.
				userInfo.startWork(mActivity, HY_Constants.URL_GETUSERINFO, new ZalleRen_HttpCallback(){

					@Override
					public void onFailed(String errorCode, String errorMsg) {
						mLoginCallBack.onLoginFailed(1,"用户信息获取失败");
					}

					@Override
					public void onSuccess(ZalleRen_User huser, String ext) {
						// Logging in again re-enables payment, which doStartPay blocks while this
						// flag is true.
						isLogout = false;
						
						mChannelUserInfo.setChannelUserId(huser.getUserId());//用户id
						mChannelUserInfo.setHYuid(huser.getUid());			 //站内唯一id
						mChannelUserInfo.setToken(huser.getToken());		 //渠道token
						mChannelUserInfo.setChannelUserName(huser.getUserName());//渠道昵称
						
						HY_Log_TimeUtils.setLoginSuccess();
						updateLog.start("4", "登录成功",(HY_Log_TimeUtils.loginSuccess-HY_Log_TimeUtils.startLogin)+"");
						
						HY_ReYunTrack.setReyunLogin(0);
						
						HY_TouTiaoTrack.setTouTiaoLogin(mChannelUserInfo.getChannelUserId());

						// State 0 makes the server reply go to onGotUserInfo with isDologin true,
						// which ends in mLoginCallBack.onLoginSuccess.
						onGotTokenInfo(mActivity, 0);
					}

				});
			}
			
			@Override
			public void onLogout() {
				// Removes the floating view and forgets it before telling the game's user listener
				// about the logout.
				isLogout = true;
				if (floatManager != null)
					floatManager.removeView();
				floatManager = null;
				
				HyAndroid_MethodManager.this.getUserListener().onLogout(0, "注销成功");
				HY_Log.d("注销账号-c");
			}
		});
	}

	@Override
	public void doLogout(Activity activity, Object obj) {
		// Uses the stored activity rather than the argument. The result comes back through
		// onLogout in the callback registered by doLogin.
		sdk.logout(mActivity);
	}

	@Override
	public void doStartPay(Activity activity, HY_PayParams payParams, HY_PayCallBack payCallBack)
	{
		mActivity=activity;
		mPayParams=payParams;
		mPayCallBack=payCallBack;

		// Only the logout flag and a null user info stop the request here; neither path calls the
		// pay callback.
		if(isLogout){
			HY_Log.d(TAG, "用户已经登出");
			HY_ToastUtils.show(activity, "用户没有登录，请重新登录后再支付");
		}else{
			HY_Log.d(TAG, ".....请求应用服务器，开始pay支付");
			if(mChannelUserInfo==null){
				HY_Log.d(TAG, "服务器连接失败。。。  ");
				HY_ToastUtils.show(mActivity, "服务器连接失败。。。");
			}else {
				// The user id is set only by a successful server login reply in urlRequestEnd.
				// Before that, payment silently does nothing and no pay callback fires.
				if (!TextUtils.isEmpty(this.mChannelUserInfo.getUserId()))
				{
					// Cancelling the login's progress dialog drops the task, while its login still
					// completes.
					if (this.mUserInfoTask == null)
						this.mUserInfoTask = new HY_HttpInfoTask();
					// State 2 selects the order-creation request. The token argument is empty
					// because that branch does not use it.
					this.mUserInfoTask.startWork(activity, 2, "", this);
				}
			}
		}
	}

	/**
	 * 计费--verify完成后，调用渠道支付接口
	 */
	private void startPayAfter(Activity activity)
	{
		HY_Log.d(TAG, "调用支付，已经获取到参数。。。。。。。。。");
		// By this point urlRequestEnd has replaced the order id in mPayParams with the one the
		// server returned.
		int money=mPayParams.getAmount();
		String productName=mPayParams.getProductName();
		String orderId=mPayParams.getOrderId();

		ZalleRen_PayParams channelPayParams = new ZalleRen_PayParams();
		channelPayParams.setGameOrderId(orderId);		// 游戏订单
		channelPayParams.setAmount(money);		// 价格:单位分
		channelPayParams.setU9Uid(mChannelUserInfo.getUserId());//用户id,mChannelUserInfo.getUserId()
		channelPayParams.setProductName(productName);

		// For these two channel ids, the body is the amount times the exchange rate over 100,
		// followed by the product name; for example, amount 600 and exchange 10 give "60" plus the
		// name.
		if("1084".equals(HY_Utils.getZalleRenId(mActivity)) || "1082".equals(HY_Utils.getZalleRenId(mActivity)))
			channelPayParams.setBody((money*mPayParams.getExchange()/100)+mPayParams.getProductName());

		HY_ReYunTrack.setPaymentStart(channelPayParams,orderId);

		// The SDK outcome maps to pay callback codes 0 for success, 1 for failure and 2 for
		// cancel, each with a toast.
		sdk.play(mActivity, channelPayParams, new ZalleRen_PlayCallBack() {
			@Override
			public void onPaySuccess() {
				HY_ToastUtils.show(mActivity, "支付成功");
				mPayCallBack.onPayCallback(0, "支付成功");
				HY_Log.d("支付成功");
			}

			@Override
			public void onPayFaile(int retCode, String msg) {
				HY_ToastUtils.show(mActivity, "支付失败");
				mPayCallBack.onPayCallback(1, "支付失败");
				HY_Log.d("支付失败");
			}

			@Override
			public void onPayCancel() {
				HY_ToastUtils.show(mActivity, "取消支付");
				mPayCallBack.onPayCallback(2, "取消支付");
				HY_Log.d("取消支付");
			}

		});
	}

	@Override
	public boolean isChannelQuitUI()
	{
		// Returns true only when the reserved parameter is not "true" and the SDK user has both a
		// BBS URL and a quit image URL.
		boolean isChannelQuitUI = false;
		if("true".equals(this.dataFromAssets.getmReservedParam1()))
		{
			HY_Log.d("1:"+this.dataFromAssets.getmReservedParam1());
		}
		else if (ZalleRen_SDK.mUser != null && !TextUtils.isEmpty(ZalleRen_SDK.mUser.getBBSUrl()) && !TextUtils.isEmpty(ZalleRen_SDK.mUser.getQuiteImgUrl()))
		{
			isChannelQuitUI = true;
		}
		return isChannelQuitUI;
	}

	/**
	 * 渠道退出
	 */
	@Override
	public void doChannelExit(Activity activity, ZalleRen_Callback exitCallback)
	{
		mActivity = activity;
		channelExitCallback = exitCallback;
		
		
		HyLog.d(TAG, "已经执行doChannelQuit。。。。");
		
		// The exit callback has only onExit, so the caller hears only of a confirmed exit.
		sdk.exit(mActivity, new ZalleRen_ExitCallback() {
			
			@Override
			public void onExit() {
				channelExitCallback.onSuccess("确认退出");
			}
		});
	}

	@Override
	public void doExitQuit(Activity activity, HY_ExitCallback exitCallback)
	{
		HY_Log.d(TAG,"已经执行doExitQuit。。。。");
		mActivity = activity;
		mExitCallback = exitCallback;
		
		// Checks run in order: the reserved parameter, then a missing SDK user, then the two URLs.
		// Only the last case shows the channel's exit dialog, reporting onChannelExit; every other
		// case calls onGameExit at once.
		if("true".equals(this.dataFromAssets.getmReservedParam1()))
		{
			HY_Log.d("1:"+this.dataFromAssets.getmReservedParam1());
			
			mExitCallback.onGameExit();
		}
		else if (ZalleRen_SDK.mUser == null)
		{
			HY_Log.d("2");
			mExitCallback.onGameExit();
		}
		else if (!TextUtils.isEmpty(ZalleRen_SDK.mUser.getBBSUrl()) && !TextUtils.isEmpty(ZalleRen_SDK.mUser.getQuiteImgUrl()))
		{
			sdk.exit(mActivity, new ZalleRen_ExitCallback() {
				
				@Override
				public void onExit() {
					mExitCallback.onChannelExit();
				}
			});
		}
		else
		{
			HY_Log.d("3");
			HY_Log.d("bbsUrl:"+ZalleRen_SDK.mUser.getBBSUrl());
			HY_Log.d("quiteImgUrl:"+ZalleRen_SDK.mUser.getQuiteImgUrl());
			mExitCallback.onGameExit();
		}

	}
	
	@Override
	public void onGotUserInfo(HY_UserInfoVo userInfo, boolean isDologin) 
	{
		ProgressUtil.dismiss(this.mProgress);
		// Stores the result even when it is null or invalid. updateUserInfoUi then does nothing,
		// so in those cases neither the login success nor the switch callback fires.
		this.mChannelUserInfo = userInfo;
		if (userInfo == null)
		{
			HY_Log.d(TAG, "未获取到渠道 UserInfo");
		}
		else if (!userInfo.isValid())
		{
			if (TextUtils.isEmpty(userInfo.getErrorMessage()))
			{
				HY_Log.d(TAG, "未获取到渠道     UserInfo");
			}
			else
			{
				HY_Log.d(TAG, "getError:" + userInfo.getErrorMessage());
			}
		}
		
		updateUserInfoUi(isDologin);
	}

	/**
	 * 刷新渠道用户信息UI
	 */
	private void updateUserInfoUi(boolean isDoLogin) 
	{
		HY_Log.d(TAG, "updateUserInfoUi.....");
		// The returned user combines the server-issued user id with the channel's uid, channel
		// user id, name and token.
		if ((this.mChannelUserInfo != null) && (this.mChannelUserInfo.isValid()))
		{
			mHyUser = new HY_User(this.mChannelUserInfo.getUserId(), this.mChannelUserInfo.getHYuid(),
					this.mChannelUserInfo.getChannelUserId(), this.mChannelUserInfo.getChannelUserName(), this.mChannelUserInfo.getToken());
			// True for the state 0 login path. State 1 reports the same user as a switch with code
			// 0 instead.
			if(isDoLogin){
				this.mLoginCallBack.onLoginSuccess(this.mHyUser);
				
			}else{
				getUserListener().onSwitchUser(this.mHyUser,0);
			}
		}
	}

	public void onGotTokenInfo(Activity activity, int state)
	{
		this.mActivity = activity;
		// A fresh task means a request still running on the previous task does not block this one
		// through isRunning.
		mUserInfoTask = new HY_HttpInfoTask();
		// Cancelling only drops the task reference; the request already sent still completes and
		// calls back.
		mProgress = ProgressUtil.showByString(mActivity, "登录验证信息", "正在请求服务器，请稍候……", new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog) 
			{
				HyAndroid_MethodManager.this.mUserInfoTask = null;
			}
		});
		if (this.mUserInfoTask != null)
		{
			HY_Log.d(TAG, ".....请求应用服务器，用AccessToken换取UserInfo");
			// The token comes from the channel user fetched just before.
			this.mUserInfoTask.startWork(activity, state, this.mChannelUserInfo.getToken(), this);
		}
	}
	
	@Override
	public void onGotError(int code)
	{
		HY_Log.d(TAG, "onGotError,..... ");
		// Only the stored user info is cleared; no login or pay callback is called here.
		clearLoginResult();
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		HY_Log.d(TAG,"支付返回到这里");
	}

	@Override
	public void onStop(Activity activity)
	{
		HY_Log.d(TAG, "MethodManager-->onStop");
	}

	@Override
	public void onResume(Activity activity)
	{
		// Uses the stored activity, not the argument, both for TeaAgent and for restoring the
		// floating view hidden by onPause.
		TeaAgent.onResume(mActivity);
		if(floatManager!=null)
			floatManager.createView();
		
		HY_Log.d(TAG, "MethodManager-->onResume");
	}

	@Override
	public void onPause(Activity activity)
	{
		TeaAgent.onPause(mActivity);
		if(floatManager!=null)
			floatManager.removeView();
		HY_Log.d(TAG, "MethodManager-->onPause");
	}

	@Override
	public void onRestart(Activity activity)
	{
		HY_Log.d(TAG, "MethodManager-->onRestart");
	}

	/**
	 * 渠道onDestroy
	 */
	@Override
	public void applicationDestroy(Activity activity)
	{
		HY_Log.d(TAG, "MethodManager-->applicationDestroy");
	}

	@Override
	public void onDestroy(Activity activity) {
		// Clearing the static SDK user makes isChannelQuitUI false and sends later doExitQuit
		// calls down the plain game-exit path.
		HY_ReYunTrack.exit();

		if(floatManager!=null){
			floatManager.removeView();
		}
		if(ZalleRen_SDK.mUser!=null){
			ZalleRen_SDK.mUser=null;
		}
		HY_Log.d(TAG, "MethodManager-->onDestroy");
	}

	/**
	 * 渠道onConfigurationChanged
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		HY_Log.d(TAG, "MethodManager-->onConfigurationChanged");
	}

	/**
	 * 渠道setExtData
	 */
	@Override
	public void setRoleData(Activity activity, HY_GameRoleInfo data)
	{
		// Role data goes into static fields on ZalleRen_RoleInfo, so it is shared and overwritten by
		// every call.
		ZalleRen_RoleInfo.typeId = data.getTypeId();
		ZalleRen_RoleInfo.roleId = data.getRoleId();
		ZalleRen_RoleInfo.roleName = data.getRoleName();
		ZalleRen_RoleInfo.roleLevel = data.getRoleLevel();
		ZalleRen_RoleInfo.zoneId = data.getZoneId();
		ZalleRen_RoleInfo.zoneName = data.getZoneName();
		ZalleRen_RoleInfo.balance = data.getBalance();
		ZalleRen_RoleInfo.vip = data.getVip();
		ZalleRen_RoleInfo.partyName = data.getPartyName();
		
		// Type 0 logs entering the game and type 1 logs role creation, each timed from login
		// success; other types are only stored.
		switch (ZalleRen_RoleInfo.typeId) {
			case 0:
				HY_Log_TimeUtils.setEnterGame();
				updateLog.start("51", "登录游戏",(HY_Log_TimeUtils.enterGame-HY_Log_TimeUtils.loginSuccess)+"");
				break;
			case 1:
				HY_Log_TimeUtils.setCreateTime();
				updateLog.start("52", "创建角色",(HY_Log_TimeUtils.createRole-HY_Log_TimeUtils.loginSuccess)+"");
				break;
	
			default:
				break;
		}
		
		HY_Log.d(TAG, "MethodManager-->setExtData");
	}

	/**
	 * Runs the two server calls for this manager. state 0 is the login after channel sign-in and
	 * reports through onGotUserInfo with isDologin true; 1 is also a login request but is reported
	 * as a user switch; any other value posts the pay-order request built from mPayParams.
	 */
	class HY_HttpInfoTask implements UrlRequestCallBack
	{
		private static final String TAG = "HY";
		/**
		 * Set by urlRequestStart and cleared when the request ends or fails. While true, startWork
		 * on the same task only logs and returns.
		 */
		public boolean isRunning = false;
		private int state;
		private HttpUtils mHttpUtils = new HttpUtils();
		private HY_UserInfoListener userInfo_listener;

		private Activity mContext;

		public HY_HttpInfoTask()
		{
		}
		public void startWork(Activity activity, int state, String accessToken, HY_UserInfoListener listener) {
			if (!this.isRunning)
			{
				mContext = activity;
				this.state = state;
				this.userInfo_listener = listener;
				HY_Log.d("------->u9_http<-------");
				ResultJsonParse channel_parser = new HY_UserInfoParser();
				//登录请求
				if ((state == 0) || (1 == state))
				{
					Map<String, String> loginRequestParams = HttpUtils.getLoginInfoRequest(mChannelUserInfo);
					// The Ext entry carries the channel uid alongside the standard login
					// parameters.
					loginRequestParams.put("Ext", mChannelUserInfo.getHYuid());
					mHttpUtils.doPost(mContext, Constants.URL_LOGIN, loginRequestParams, this, channel_parser);
				}
				else//支付获取orderId请求
				{
					Map<String, String> payRequestParams = HttpUtils.getPayInfoRequest(HyAndroid_MethodManager.this.mPayParams, mChannelUserInfo);
					mHttpUtils.doPost(mContext, Constants.URL_PAY, payRequestParams, this, channel_parser);
				}
			}
			else
			{
				HY_Log.e("TAG", "登录重新获取工作正在进行");
			}
		}
		@Override
		public void urlRequestStart(CallBackResult result) {
			this.isRunning = true;
		}

		@Override
		public void urlRequestEnd(CallBackResult result)
		{
			// Clearing the flag and dismissing the shared dialog first means they happen whatever
			// branch follows.
			this.isRunning = false;
			if (mProgress != null)
			{
				ProgressUtil.dismiss(mProgress);
				mProgress = null;
			}
			try
			{
				// A missing result returns quietly, so neither the login nor the pay callback is
				// called.
				if ((result == null) || (result.obj == null))
					return;
				ResponseResultVO response = (ResponseResultVO)result.obj;
				
				// The branch depends on the transaction type echoed by the server, not on this
				// task's state. State is used only to choose which callback reports an error.
				if (response.transType.equals(TransType.CREATE_USER.toString())) //登录接口
				{
					HY_Log.d(TAG, "登录接口-->resultCode:"+response.responseCode);
					if (response.responseCode.equals("0"))
					{
						//登录成功
						HY_Log.d(TAG, "登录接口返回success："+response.message);
						//设置开放userId
						mChannelUserInfo.setUserId(response.userId);
						// Passes the outer listener's shared user info, which now holds the server
						// user id that doStartPay requires.
						if(this.state ==0){
							userInfo_listener.onGotUserInfo(HyAndroid_MethodManager.this.mChannelUserInfo,true);
						}else{
							userInfo_listener.onGotUserInfo(HyAndroid_MethodManager.this.mChannelUserInfo,false);
						}
					}
					else
					{
						//登录失败
						HY_Log.d(TAG, "登录接口返回fail："+response.message);
						//停止进度条
						if (mProgress != null)
						{
							ProgressUtil.dismiss(mProgress);
							mProgress = null;
						}
						mLoginCallBack.onLoginFailed(1,"登录失败:"+response.responseCode+response.message);
					}
				}
				else if(response.transType.equals(TransType.CREATE_ORDER.toString()))//支付接口
				{
					HY_Log.d(TAG, "支付接口-->resultCode:"+response.responseCode);
					if (response.responseCode.equals("0"))
					{
						//支付接口返回成功
						HY_Log.d(TAG, "支付接口返回success："+response.message);
						// Overwrites the game's order id with the server's before startPayAfter
						// builds the channel pay request.
						mPayParams.setOrderId(response.orderId);
						
						HY_Log.d(TAG, "创建订单成功后-->mChannelUserInfo："+mChannelUserInfo.toString());
						//支付
						startPayAfter(mContext);
					}
					else
					{
						//支付接口返回失败
						HY_Log.d(TAG, "支付接口返回fail："+response.message);
						//停止进度条
						if (mProgress != null)
						{
							ProgressUtil.dismiss(mProgress);
							mProgress = null;
						}
						// Passes the server's message through as the failure text, with code 1.
						mPayCallBack.onPayCallback(1, response.message);
					}
				}else
				{
					HY_Log.d(TAG, "接口传输不对，既不是登录也不是支付："+response.message);
				}
			}
			catch (Exception e)
			{
				HY_Log.e(TAG, "网络异常，请稍后再试"+e.toString());
				if ((state == 0) || (1 == state))
					mLoginCallBack.onLoginFailed(1,"网络异常，请稍后再试:");
				else
					mPayCallBack.onPayCallback(1,"网络异常，请稍后再试:");
			}
		}

		@Override
		public void urlRequestException(CallBackResult result) {
			// Unlike urlRequestEnd, the callback is notified before the progress dialog is
			// dismissed.
			this.isRunning = false;
			HY_Log.e(TAG, "urlRequestException:" + result.url + "," + result.param + "," + result.backString);
			if ((state == 0) || (1 == state))
				mLoginCallBack.onLoginFailed(1,"网络异常,请稍后再试:");
			else
				mPayCallBack.onPayCallback(1,"网络异常,请稍后再试:");
			if (HyAndroid_MethodManager.this.mProgress != null)
			{
				ProgressUtil.dismiss(HyAndroid_MethodManager.this.mProgress);
				HyAndroid_MethodManager.this.mProgress = null;
			}
		}
	}
}
