/*
 * Checks init against the server. A known game id sets the app id and channel code. An unknown id
 * leaves "0", and a later login reruns init instead of opening a screen. An unreachable server
 * makes the failure time change. Before init, login, logout, pay and report calls return true yet
 * clear invoke_ret. The settings file supplies the app id and the sub id, and a missing setting
 * throws.
 */
package com.ld.game;

import static com.ld.game.Example.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.hy.gametools.utils.DataFromAssets;
import com.ld.lib.SdkBase;
import com.ld.lib.SdkBase.CallBackInfo;
import com.mironia.utils.HY_Constants;
import com.mironia.utils.HY_Log_TimeUtils;

import org.junit.Test;

import standin.StandInServer;

public class InitTest extends ChainTestBase {

	/**
	 * Counts server events that start with "22 ", which these tests count as refusals, while
	 * holding the events list's lock during the stream.
	 */
	private long refusals() {
		synchronized (server.events) {
			return server.events.stream().filter(e -> e.startsWith("22 ")).count();
		}
	}

	@Test
	public void knownGameIdIsAccepted() {
		init();
		assertEquals("1084", HY_Constants.APPID);
		assertEquals("10001", HY_Constants.CHANNEL_CODE);
	}

	/**
	 * The count is taken after the first refusal, so exactly one more, from the login's rerun of
	 * init, is expected, and no activity may start.
	 */
	@Test
	public void unknownGameIdLeavesZeroAndLoginRerunsInitWithoutAScreen() {
		server.setGameId("9999");
		sdk.HuiYaoSDKInit();
		idleUntil(() -> refusals() > 0);
		long refused = refusals();
		assertEquals("0", HY_Constants.APPID);

		assertFalse(sdk.ShowUserLoginPanel("{}", new CallBackInfo(), ""));
		idleUntil(() -> refusals() > refused);
		assertEquals(refused + 1, refusals());
		assertNull(shadowOf(activity).peekNextStartedActivity());
	}

	/**
	 * Stopping the server makes the init post fail; the finally block puts a new server in the
	 * shared static so later tests still have one.
	 */
	@Test
	public void unreachableServerFailsInit() throws Exception {
		server.stop();
		try {
			long failedBefore = HY_Log_TimeUtils.initSdkFail;
			sdk.HuiYaoSDKInit();
			idleUntil(() -> HY_Log_TimeUtils.initSdkFail != failedBefore);
			assertTrue(HY_Log_TimeUtils.initSdkFail > failedBefore);
			assertEquals("0", HY_Constants.APPID);
		} finally {
			server = new StandInServer("1084");
		}
	}

	/**
	 * invoke_ret starts true on each CallBackInfo, so the final check proves that every call set
	 * it to false even though each call returned true.
	 */
	@Test
	public void beforeInitEveryCallIsRefused() {
		CallBackInfo login = new CallBackInfo(), logout = new CallBackInfo(), pay = new CallBackInfo(), report = new CallBackInfo();
		login.invoke_ret = logout.invoke_ret = pay.invoke_ret = report.invoke_ret = true;
		assertTrue(sdk.ShowUserLoginPanel("{}", login, ""));
		assertTrue(sdk.Logout("{}", logout, ""));
		assertTrue(sdk.Pay("{}", new SdkBase.ParamPay(), pay, ""));
		assertTrue(sdk.StaticsReport("{}", new SdkBase.ParamStatics(), report, ""));
		assertFalse(login.invoke_ret || logout.invoke_ret || pay.invoke_ret || report.invoke_ret);
		assertNull(shadowOf(activity).peekNextStartedActivity());
	}

	@Test
	public void sdkInfoComesFromTheSettingsFile() {
		assertEquals("1084", sdk.GetAppID());
		assertEquals("10001|zalleren", sdk.GetPlatformSubID());
	}

	@Test(expected = IllegalStateException.class)
	public void aMissingSettingThrows() {
		new DataFromAssets(activity).getSetting("HY_NO_SUCH_SETTING");
	}
}
