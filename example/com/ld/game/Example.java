/*
 * Runs one whole session through SdkImp in order: init, login through the channel's sign-in form,
 * a role report, a payment confirmed in a dialog, logout, then exit. Each step that makes the SDK
 * start a screen is followed by openStarted, which builds that screen, and most steps then call
 * awaitGame, which runs the main looper until SdkManager's received collection grows. Every wait
 * gives up after 10 s without failing, so a stalled step shows up as a missing or stale print
 * rather than an error. The server is stopped in finally, even when a step throws.
 */
package com.ld.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galberio.lib.R;
import com.ld.lib.LDActivity;
import com.ld.lib.SdkBase;
import com.ld.lib.SdkManager;
import com.mironia.utils.HY_Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The start: plays the LD engine's part, and the player's, under Robolectric (which stands in for
 * Android), against the stand-in server, printing what the game receives at each step.
 * Account, password, product and amount (fen) come from example.account, example.password,
 * example.product and example.amount.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		String account = System.getProperty("example.account", "player1");
		String password = System.getProperty("example.password", "secret1");
		String product = System.getProperty("example.product", "60钻石");
		int amount = Integer.getInteger("example.amount", 600);
		StandInServer server = new StandInServer("1084");
		try {
			LDActivity activity = Robolectric.buildActivity(LDActivity.class).setup().get();
			SdkImp sdk = new SdkImp(activity);
			sdk.HuiYaoSDKInit();
			// Init finishes asynchronously, so this waits until HY_Constants.APPID differs from
			// "0"; the login and pay requests later send that value as appId.
			idleUntil(() -> !"0".equals(HY_Constants.APPID));
			sdk.onResume();
			System.out.println("GetSDKName: " + sdk.GetSDKName());
			System.out.println("GetAppID: " + sdk.GetAppID());
			System.out.println("GetPlatformSubID: " + sdk.GetPlatformSubID());

			SdkBase.CallBackInfo login = new SdkBase.CallBackInfo();
			System.out.println("ShowUserLoginPanel returned " + sdk.ShowUserLoginPanel("{}", login, ""));
			// The login panel only asks for a screen; building it here runs its onCreate, so the
			// form's fields exist before they are filled.
			Activity form = openStarted(activity);
			((EditText) form.findViewById(R.id.hy_edit_user)).setText(account);
			((EditText) form.findViewById(R.id.hy_edit_password)).setText(password);
			form.findViewById(R.id.hy_login_btn).performClick();
			// Waits for one more entry in received, which is the game's login result.
			awaitGame();

			SdkBase.ParamStatics role = new SdkBase.ParamStatics();
			role.type = "__role_login";
			role.role_id = "r1";
			role.role_name = "hero";
			role.role_level = 1;
			role.s_id = "1";
			role.s_name = "S1";
			role.remain_diamonds = "0";
			role.ext_json = "{\"party_name\":\"none\"}";
			SdkBase.CallBackInfo report = new SdkBase.CallBackInfo();
			sdk.StaticsReport("{}", role, report, "");
			System.out.println("StaticsReport invoke_ret=" + report.invoke_ret);

			SdkBase.ParamPay pay = new SdkBase.ParamPay();
			pay.money = amount;
			pay.exchange = 10;
			pay.product_type = "p1";
			pay.product_name = product;
			pay.mid_order = "game-order-1";
			System.out.println("Pay returned " + sdk.Pay("{}", pay, new SdkBase.CallBackInfo(), ""));
			// The built screen isn't kept: its onCreate shows the confirm dialog, and the next
			// line takes that dialog as the latest AlertDialog.
			openStarted(activity);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			awaitGame();

			SdkBase.CallBackInfo logout = new SdkBase.CallBackInfo();
			sdk.Logout("{}", logout, "");
			System.out.println("Logout invoke_ret=" + logout.invoke_ret);
			openStarted(activity);
			awaitGame();

			sdk.onGameExit();
			// An earlier dialog may still be the latest one, so only a dialog that is still
			// showing counts as the game's exit dialog.
			AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("onGameExit opened "
					+ (exit != null && exit.isShowing() ? "the game's exit dialog: " + shadowOf(exit).getTitle()
							: "the channel's quit screen"));
		} finally {
			server.stop();
		}
	}

	private static void awaitGame() {
		// The size is taken before waiting, so only a new arrival ends the wait; after 10 s it
		// returns without one.
		int before = SdkManager.getInstance().received.size();
		idleUntil(() -> SdkManager.getInstance().received.size() > before);
	}

	/** Runs the main looper until done holds, for 10 s at most. */
	public static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		// Sleeping 10 ms between idles gives request threads time to finish and post their answers
		// to the main looper.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		// One last idle runs anything posted after the final check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Creates the next screen that from asks for, as Android would. */
	public static Activity openStarted(Activity from) throws ClassNotFoundException {
		// peek leaves the intent queued; getNextStartedActivity then takes it, so the next call
		// sees the following screen.
		idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The intent needs an explicit component; the class is loaded by name and must extend
		// Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
