package com.ld.game;

import static com.ld.game.Example.idleUntil;
import static com.ld.game.Example.openStarted;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.galberio.lib.R;
import com.ld.lib.LDActivity;
import com.ld.lib.SdkBase.CallBackInfo;
import com.ld.lib.SdkManager;
import com.mironia.manager.ZalleRen_SDK;
import com.mironia.utils.HY_Constants;
import com.zalleren.HyAndroid_MethodManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import standin.StandInServer;

/** A fresh game activity and SdkImp per test, the channel's statics back at their start, one server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ChainTestBase {

	static StandInServer server;
	final List<String> game = SdkManager.getInstance().received;
	LDActivity activity;
	SdkImp sdk;

	@Before
	public void startGame() throws Exception {
		if (server == null) server = new StandInServer("1084");
		server.setGameId("1084");
		server.setPaid(false);
		Field instance = HyAndroid_MethodManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		HY_Constants.APPID = "0";
		HY_Constants.CHANNEL_CODE = "0";
		ZalleRen_SDK.mUser = null;
		activity = Robolectric.buildActivity(LDActivity.class).setup().get();
		sdk = new SdkImp(activity);
	}

	void init() {
		sdk.HuiYaoSDKInit();
		idleUntil(() -> !"0".equals(HY_Constants.APPID));
	}

	/** Init, then the game's login with the form filled in; the game's CallBackInfo once it is answered. */
	CallBackInfo signIn(String account, String password) throws Exception {
		init();
		CallBackInfo login = new CallBackInfo();
		assertFalse(sdk.ShowUserLoginPanel("{}", login, ""));
		submit(openStarted(activity), account, password);
		return login;
	}

	void submit(Activity form, String account, String password) {
		int before = game.size();
		tapSignIn(form, account, password);
		idleUntil(() -> game.size() > before);
	}

	void tapSignIn(Activity form, String account, String password) {
		((EditText) form.findViewById(R.id.hy_edit_user)).setText(account);
		((EditText) form.findViewById(R.id.hy_edit_password)).setText(password);
		form.findViewById(R.id.hy_login_btn).performClick();
	}

	/** Lets the main looper and the server run for a second, for what must not happen. */
	void settle() {
		long end = System.currentTimeMillis() + 1000;
		idleUntil(() -> System.currentTimeMillis() > end);
	}

	String lastToGame() {
		return game.get(game.size() - 1);
	}
}
