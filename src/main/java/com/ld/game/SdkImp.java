/*
 * Connects the game's SdkBase interface to the HY_GameProxy channel SDK. HuiYaoSDKInit must run
 * once first: it initialises the proxy, registers a user listener and sets m_is_inited. That flag
 * gates lifecycle forwarding and every game-facing call except exit and the ID getters. Login and
 * payment register the caller's CallBackInfo with SdkManager under a method key, start the proxy
 * flow, and later answer through CallBackToGame with that same key. Logout, statistics and
 * extended calls fill the CallBackInfo directly. m_user holds the current account: it is set on
 * login or user switch and cleared on logout.
 */
package com.ld.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.hy.gametools.manager.HY_ExitCallback;
import com.hy.gametools.manager.HY_GameProxy;
import com.hy.gametools.manager.HY_GameRoleInfo;
import com.hy.gametools.manager.HY_LoginCallBack;
import com.hy.gametools.manager.HY_PayCallBack;
import com.hy.gametools.manager.HY_PayParams;
import com.hy.gametools.manager.HY_User;
import com.hy.gametools.manager.HY_UserListener;
import com.hy.gametools.manager.HY_Utils;
import com.hy.gametools.utils.Constants;
import com.ld.lib.LDActivity;
import com.ld.lib.SdkBase;
import com.ld.lib.SdkManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SdkImp extends SdkBase {
	// log debug
	private String TAG = SdkImp.class.getName();

	// init flag
	private boolean m_is_inited = false;

	// zh: 使用的账号
	// en: use account
	private HY_User m_user;

	// mainactivity
	public SdkImp(LDActivity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onResume() {
		// Lifecycle events are forwarded only after HuiYaoSDKInit; any that arrive earlier are
		// dropped, not queued, and the same guard applies to the other forwarding methods below.
		if (m_is_inited) {
			HY_GameProxy.getInstance().onResume(m_activity);
		}
	}

	@Override
	public void onPause() {
		if (m_is_inited) {
			HY_GameProxy.getInstance().onPause(m_activity);
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
		if (m_is_inited) {
			HY_GameProxy.getInstance().onStop(m_activity);
		}
	}

	@Override
	public void onRestart() {
		if (m_is_inited) {
			HY_GameProxy.getInstance().onRestart(m_activity);
		}
	}

	@Override
	public void onDestroy() {
		if (m_is_inited) {
			HY_GameProxy.getInstance().onDestroy(m_activity);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (m_is_inited) {
			HY_GameProxy.getInstance().onActivityResult(m_activity, requestCode,
					resultCode, data);
		}
	}

	// zh: 字段宏定义,由游戏主导
	// en: Field macro definition, dominated by the game
	@Override
	public String GetSDKName() {
		return "default";
	}

	@Override
	public String GetSDKVersion() {
		return "";
	}

	@Override
	public String GetAppID() {
		String appid = "YOUR_APP_ID";
		try {
			// If the lookup throws, the placeholder string is returned unchanged.
			appid = HY_Utils.getZalleRenId(m_activity);
		} catch (Exception e){
			e.printStackTrace();
		}
		return appid;
	}

	@Override
	public String GetAppKey() {
		return "YOUR_APP_KEY";
	}

	@Override
	public String GetPlatformSubID() {
		String channel = "";
		String umengChannel = "";
		try {
			channel = HY_Utils.getHYChannelCode(m_activity);
			umengChannel = HY_Utils.getHYChannelType(m_activity);
		}catch (Exception e){
			e.printStackTrace();
		}

		// Joins channel code and type with "|", so "A" and "B" give "A|B"; if the first lookup
		// throws, both stay empty and the result is "|".
		return channel + "|" + umengChannel;
	}

	// zh: 内部接口
	// en: Inner Impl
	public void HuiYaoSDKInit() {
		// Repeat calls do nothing, and the flag is only set after the listener is registered, so
		// other methods stay gated until setup completes.
		if (m_is_inited == false) {
			HY_GameProxy.getInstance().applicationInit(m_activity, false);
			HY_GameProxy.getInstance().onCreate(m_activity);
			HY_GameProxy.getInstance().setUserListener(m_activity, new HY_UserListener() {
				@Override
				public void onLogout(int paramInt, Object paramVarArgs) {
					switch (paramInt) {
					// Only code 0 clears the account and forwards empty strings; any other code is
					// ignored and m_user is kept.
					case 0:
						m_user = null;
						SdkManager.getInstance().OnLogout("", "", "", "");
						break;
					default:
						break;
					}
				}

				@Override
				public void onSwitchUser(HY_User user, int code) {
					switch (code) {
					case 0:
						// no current user (e.g. after logout) also counts as a change
						if (m_user == null || !(m_user.getUserId().equals(user.getUserId()))) {
							m_user = user;
							String user_name = m_user.getUserId();
							// Seconds since the epoch truncated to int: 1,700,000,000,500 ms
							// becomes "1700000000".
							String time = String
									.valueOf((int) (new Date().getTime() / 1000));
							String ticket = m_user.getToken();
							Map<String, Object> ext_json = new HashMap<String, Object>();
							// Same one-key map as the login path, but here it is serialised to a
							// JSON string before being handed to SdkManager.
							ext_json.put("login_check_url", Constants.URL_CHECKLOGIN);
							String ext_json_str = new JSONObject(ext_json)
									.toString();
							SdkManager.getInstance().OnLogout(user_name, time,
									ticket, ext_json_str);
						}
						break;
					default:
						break;
					}
				}
			});
			
			m_is_inited = true;
		}
	}

	// zh:接口实现
	// en:Sdk Impl
	@Override
	public boolean IsSetGameExit() {
		return true;
	}

	@Override
	public void onGameExit() {
		// The proxy picks the exit path: onGameExit asks the player to confirm first, while
		// onChannelExit tears down at once.
		HY_GameProxy.getInstance().exit(m_activity, new HY_ExitCallback() {
			@Override
			public void onGameExit() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						m_activity);
				builder.setTitle("退出游戏");
				builder.setMessage("您确定要退出游戏么?");
				builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Proxy teardown runs before finishing the activity and killing the
						// process, because nothing after killProcess is guaranteed to run.
						HY_GameProxy.getInstance().applicationDestroy(m_activity);
						m_activity.finish();
						android.os.Process.killProcess(android.os.Process
								.myPid());
						System.exit(0);
					}
				});
				builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.show();
			}

			@Override
			public void onChannelExit() {
				HY_GameProxy.getInstance().applicationDestroy(m_activity);
				m_activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		});
	}

	@Override
	public boolean ShowUserLoginPanel(String param_json,
			final CallBackInfo cb_info, String special_callback) {
		if (m_is_inited == false) {
			Log.e(TAG, "ShowUserLoginPanel: no inited!");
			cb_info.invoke_ret = false; // true:接口调用成功 false:未初始化（或强制登录）
			cb_info.call_back_ret_json = null;
		} else {
			// Registered before logon so the "ShowUserLoginPanel" entry exists when either login
			// callback calls CallBackToGame.
			SdkManager.getInstance().AddCallBackInfo("ShowUserLoginPanel", cb_info);

			HY_GameProxy.getInstance().logon(m_activity, new HY_LoginCallBack() {
				@Override
				public void onLoginSuccess(HY_User user) {
					// zh: 正确返回
					// en: Return the result
					m_user = user;
					String user_name = m_user.getUserId();
					String time = String.valueOf((int) (new Date().getTime () / 1000));
					String ticket = m_user.getToken();
					Map<String, Object> ext_json = new HashMap<String, Object>();
					ext_json.put("login_check_url", Constants.URL_CHECKLOGIN);

					// The extra data goes in as a Map here, whereas the switch-user path passes a
					// JSON string.
					Ret_Login ret_imp = new Ret_Login(user_name, time, ticket, ext_json);

					SdkManager.getInstance().CallBackToGame("ShowUserLoginPanel", true, ret_imp);
				}

				@Override
				public void onLoginFailed(int i, String s) {
					SdkManager.getInstance().CallBackToGame("ShowUserLoginPanel", false, null);
				}
			});
			// False means the answer arrives later through CallBackToGame; on the true path
			// cb_info has already been filled.
			return false;
		}
		return true;
	}

	@Override
	public boolean Logout(String param_json, final CallBackInfo cb_info, String special_callback) {
		if (m_is_inited == false) {
			Log.e(TAG, "Logout: no inited!");
			cb_info.invoke_ret = false; // true:接口调用成功 false:未初始化（或强制登录）
			cb_info.call_back_ret_json = null;
		} else {
			// zh: 正确返回
			// en: Return the result
			cb_info.invoke_ret = true;
			cb_info.call_back_ret_json = null;

			HY_GameProxy.getInstance().logoff(m_activity,"注销");
		}
		return true;
	}

	@Override
	public boolean Pay(String param_json, ParamPay param, CallBackInfo cb_info, String special_callback) {
		if (m_is_inited == false) {
			Log.e(TAG, "Pay: no inited!");
			cb_info.invoke_ret = false;
			cb_info.call_back_ret_json = null;
		} else {
			HY_PayParams payParams = new HY_PayParams();
			// product_name is sent as both name and body, and the callback URL and app extra info
			// are left empty.
			payParams.setAmount(param.money);
			payParams.setProductId(param.product_type);
			payParams.setProductName(param.product_name);
			payParams.setBody(param.product_name);
			payParams.setExchange(param.exchange);
			payParams.setGameOrderId(param.mid_order);
			payParams.setCallBackUrl("");
			payParams.setAppExtInfo("");

			SdkManager.getInstance().AddCallBackInfo("Pay", cb_info);
			HY_GameProxy.getInstance().startPay(m_activity, payParams,
					new HY_PayCallBack() {
						@Override
						public void onPayCallback(int retCode, String paramString) {

							// Only return code 0 counts as a successful payment; every other code
							// is reported as failure.
							switch (retCode) {
								case 0:
									SdkManager.getInstance().CallBackToGame("Pay", true, null);
									break;
								default:
									SdkManager.getInstance().CallBackToGame("Pay", false, null);
							}
						}
					});
			return false;
		}
		return true;
	}

	@Override
	public boolean StaticsReport(String param_json, ParamStatics param, CallBackInfo cb_info, String special_callback) {

		if (m_is_inited == false) {
			Log.e(TAG, "StaticsReport: no inited!");
			cb_info.invoke_ret = false;
			cb_info.call_back_ret_json = null;
		} else {
			// Maps the report type to the proxy's type id: "__role_login" is 0, "__role_create" is
			// 1 and "__role_level_up" is 2; any other type fails without sending role data.
			int method = 0;
			if(param.type.equals("__role_login")) method= 0;
			else if(param.type.equals("__role_create")) method= 1;
			else if(param.type.equals("__role_level_up")) method= 2;
			else{
				Log.e(TAG, "StaticsReport: type error !");
				cb_info.invoke_ret = false;
				cb_info.call_back_ret_json = null;
				return true;
			}
			String party_name = "";
			try {
				JSONObject json = new JSONObject(param.ext_json);
				// Unparseable ext_json or a missing "party_name" key fails the report with
				// invoke_ret false, and no role data is sent.
				party_name = json.getString("party_name");
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "StaticsReport: ext_json decode error !");
				cb_info.invoke_ret = false;
				cb_info.call_back_ret_json = null;
				return true;
			}
			HY_GameRoleInfo gameRoleInfo = new HY_GameRoleInfo();
			gameRoleInfo.setTypeId(method);
			gameRoleInfo.setRoleId(param.role_id);
			gameRoleInfo.setRoleName(param.role_name);
			// Numeric fields are passed as strings, so level 25 becomes "25".
			gameRoleInfo.setRoleLevel(String.valueOf(param.role_level));
			gameRoleInfo.setZoneId(param.s_id);
			gameRoleInfo.setZoneName(param.s_name);
			gameRoleInfo.setBalance(param.remain_diamonds);
			gameRoleInfo.setVip(String.valueOf(param.vip));
			gameRoleInfo.setPartyName(party_name);
			gameRoleInfo.setCreateTime(String.valueOf(param.role_create_time));
			HY_GameProxy.getInstance().setRoleData(m_activity, gameRoleInfo);

			// Success is set only after setRoleData has been called.
			cb_info.invoke_ret = true;
			cb_info.call_back_ret_json = null;
		}
		return true;
	}

	@Override
	public boolean ExInvoke(String ex_method_name, String param_json,
			final CallBackInfo cb_info, String special_callback) {
		// zh: 扩展接口 通常情况下无用
		// en: extended interface, useless in general
		cb_info.invoke_ret = false;
		// Every extended method is reported as not handled.
		cb_info.call_back_ret_json = null;
		return true;
	}

}
