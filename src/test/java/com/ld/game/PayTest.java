/*
 * Pays the way the game does after a sign-in: Pay returns false at once, and the player's answer
 * in the channel's dialog decides the result that later reaches the game. The server's paid flag,
 * reset to unpaid before each test, decides whether a confirmed order counts as paid. Only a
 * confirmed order on a paid server gives true. An unpaid server, a cancel and an unreachable order
 * server each give false with no JSON. A login whose wait the player cancelled still lets a later
 * order reach its dialog.
 */
package com.ld.game;

import static com.ld.game.Example.idleUntil;
import static com.ld.game.Example.openStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.ld.lib.SdkBase;
import com.ld.lib.SdkBase.CallBackInfo;
import com.mironia.manager.ZalleRen_SDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** An order as the game pays it: the HY order first, then the player's answer in the channel's dialog. */
public class PayTest extends ChainTestBase {

	private CallBackInfo pay(String account, int button) throws Exception {
		signIn(account, "pw");
		return answer(startPay(), button);
	}

	/**
	 * 600 fen at an exchange of 10 with a product name; Pay must return false here, since the
	 * result comes later through the game's list.
	 */
	private CallBackInfo startPay() {
		SdkBase.ParamPay pay = new SdkBase.ParamPay();
		pay.money = 600;
		pay.exchange = 10;
		pay.product_type = "gem60";
		pay.product_name = "钻石";
		pay.mid_order = "game-1";
		CallBackInfo result = new CallBackInfo();
		assertFalse(sdk.Pay("{}", pay, result, ""));
		return result;
	}

	/**
	 * Opens the started activity, clicks the given button on the latest alert dialog and waits for
	 * a new line to reach the game.
	 */
	private CallBackInfo answer(CallBackInfo result, int button) throws Exception {
		openStarted(activity);
		int before = game.size();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idleUntil(() -> game.size() > before);
		return result;
	}

	@Test
	public void anOrderTheServerLeavesUnpaidGivesFalse() throws Exception {
		CallBackInfo result = pay("payer1", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Pay invoke_ret=false call_back_ret_json=null", lastToGame());
		assertFalse(result.invoke_ret);
		// The HY order id and the body stay in the SDK's shared pay params, so they can be read
		// after the dialog.
		assertTrue(ZalleRen_SDK.mPayParams.getGameOrderId().startsWith("HY"));
		assertEquals("60钻石", ZalleRen_SDK.mPayParams.getBody());
	}

	@Test
	public void aCancelledOrderGivesFalse() throws Exception {
		server.setPaid(true);
		assertFalse(pay("payer2", DialogInterface.BUTTON_NEGATIVE).invoke_ret);
		assertEquals("Pay invoke_ret=false call_back_ret_json=null", lastToGame());
	}

	@Test
	public void aPaidOrderGivesTrue() throws Exception {
		server.setPaid(true);
		assertTrue(pay("payer3", DialogInterface.BUTTON_POSITIVE).invoke_ret);
	}

	/**
	 * Cancels the ProgressDialog shown while the login waits; the login still reaches the game
	 * with invoke_ret=true, and a pay after it still gets its dialog and gives false on the unpaid
	 * server.
	 */
	@Test
	public void aPayRunsAfterThePlayerCancelledTheLoginsWait() throws Exception {
		init();
		sdk.ShowUserLoginPanel("{}", new CallBackInfo(), "");
		Activity form = openStarted(activity);
		int before = game.size();
		tapSignIn(form, "payer4", "pw");
		idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		ShadowDialog.getLatestDialog().cancel();
		idleUntil(() -> game.size() > before);
		assertTrue(lastToGame().startsWith("ShowUserLoginPanel invoke_ret=true"));
		assertFalse(answer(startPay(), DialogInterface.BUTTON_POSITIVE).invoke_ret);
		assertEquals("Pay invoke_ret=false call_back_ret_json=null", lastToGame());
	}

	/**
	 * The server is stopped after sign-in, so no dialog is answered; the game still gets a false
	 * result, and a new server replaces the shared one.
	 */
	@Test
	public void anOrderServerOutOfReachGivesFalse() throws Exception {
		signIn("payer5", "pw");
		server.stop();
		try {
			int before = game.size();
			startPay();
			idleUntil(() -> game.size() > before);
			assertEquals("Pay invoke_ret=false call_back_ret_json=null", lastToGame());
		} finally {
			server = new StandInServer("1084");
		}
	}
}
