/*
 * Drives the SDK the way the game would: each test signs in through the login form, then checks
 * the lines that reach the game's list, the shared current user, toasts and started activities.
 * Login results are checked against the user the SDK holds. Logout must clear that user and make a
 * later pay fail with no new line. The user switch is fired twice to show that it reaches the game
 * only once.
 */
package com.ld.game;

import static com.ld.game.Example.idleUntil;
import static com.ld.game.Example.openStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.galberio.lib.R;
import com.hy.gametools.utils.Constants;
import com.ld.lib.SdkBase;
import com.ld.lib.SdkBase.CallBackInfo;
import com.mironia.manager.ZalleRen_SDK;
import com.zalleren.HyAndroid_MethodManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login, logout and the user switch, as the game sees them. */
public class AccountTest extends ChainTestBase {

	/**
	 * The ticket must equal the held user's token, the time is in seconds within 5 of now, and the
	 * user name starts with hy.
	 */
	@Test
	public void loginGivesTheGameTheServersUserAndTicket() throws Exception {
		CallBackInfo login = signIn("alice", "pw-alice");
		assertTrue(login.invoke_ret);
		JSONObject ret = new JSONObject(login.call_back_ret_json);
		assertTrue(ret.getString("user_name").startsWith("hy"));
		assertEquals(ZalleRen_SDK.mUser.getToken(), ret.getString("ticket"));
		assertEquals(System.currentTimeMillis() / 1000, ret.getLong("time"), 5);
		assertEquals(Constants.URL_CHECKLOGIN, ret.getJSONObject("ext_json").getString("login_check_url"));
	}

	/**
	 * Signs bob in once, then opens the panel again with a fresh CallBackInfo so the wrong
	 * password's result is checked apart from the first login; the rejection leaves invoke_ret
	 * false and no JSON.
	 */
	@Test
	public void wrongPasswordGivesTheGameFalse() throws Exception {
		signIn("bob", "pw-bob");
		CallBackInfo again = new CallBackInfo();
		sdk.ShowUserLoginPanel("{}", again, "");
		submit(openStarted(activity), "bob", "not-bob");
		assertFalse(again.invoke_ret);
		assertNull(again.call_back_ret_json);
	}

	/**
	 * Only the user field is filled; the click must show the empty-field toast, add nothing to the
	 * game's list and keep the form open, and settle allows one second for any wrong callback to
	 * appear.
	 */
	@Test
	public void anEmptyFieldOnlyShowsAToast() throws Exception {
		init();
		sdk.ShowUserLoginPanel("{}", new CallBackInfo(), "");
		Activity form = openStarted(activity);
		int before = game.size();
		((EditText) form.findViewById(R.id.hy_edit_user)).setText("carol");
		form.findViewById(R.id.hy_login_btn).performClick();
		settle();
		assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(before, game.size());
		assertFalse(form.isFinishing());
	}

	/**
	 * With a SIM number set before init, the form opens with a type extra of 4 and the number
	 * already in the user field.
	 */
	@Test
	public void aSimNumberFillsTheForm() throws Exception {
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setLine1Number("13800000000");
		init();
		sdk.ShowUserLoginPanel("{}", new CallBackInfo(), "");
		Activity form = openStarted(activity);
		assertEquals(4, form.getIntent().getIntExtra("type", 0));
		assertEquals("13800000000", ((EditText) form.findViewById(R.id.hy_edit_user)).getText().toString());
	}

	/**
	 * Logout must return true and also mark its CallBackInfo as invoked.
	 */
	private void logout() throws Exception {
		CallBackInfo logout = new CallBackInfo();
		assertTrue(sdk.Logout("{}", logout, ""));
		assertTrue(logout.invoke_ret);
		openStarted(activity);
	}

	/**
	 * After logout the game gets an OnLogout line with every field empty and the held user is
	 * null; a 600 fen pay then returns false, shows the not-logged-in toast and adds nothing to
	 * the game's list.
	 */
	@Test
	public void logoutTellsTheGameAndRefusesALaterPay() throws Exception {
		signIn("dave", "pw-dave");
		logout();
		assertEquals("OnLogout user_name= time= ticket= ext_json=", lastToGame());
		assertNull(ZalleRen_SDK.mUser);

		int before = game.size();
		SdkBase.ParamPay pay = new SdkBase.ParamPay();
		pay.money = 600;
		assertFalse(sdk.Pay("{}", pay, new CallBackInfo(), ""));
		settle();
		assertEquals("用户没有登录，请重新登录后再支付", ShadowToast.getTextOfLatestToast());
		assertEquals(before, game.size());
	}

	/**
	 * The first login's user name and ticket come back in the OnLogout line once onGotTokenInfo
	 * fires; a second firing within settle's second must add no line, so the count ends at before
	 * + 1.
	 */
	@Test
	public void aSwitchToAnotherUserReachesTheGameOnce() throws Exception {
		JSONObject ret = new JSONObject(signIn("erin", "pw-erin").call_back_ret_json);
		logout();
		int before = game.size();
		HyAndroid_MethodManager.getInstance().onGotTokenInfo(activity, 1);
		idleUntil(() -> game.size() > before);
		String line = lastToGame();
		assertTrue(line, line.startsWith("OnLogout user_name=" + ret.getString("user_name") + " "));
		assertTrue(line, line.contains(" ticket=" + ret.getString("ticket") + " ext_json={\"login_check_url\""));

		HyAndroid_MethodManager.getInstance().onGotTokenInfo(activity, 1);
		settle();
		assertEquals(before + 1, game.size());
	}
}
