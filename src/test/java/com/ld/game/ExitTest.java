/*
 * Checks both exit paths. After init alone, the SDK's onGameExit shows the game's exit dialog.
 * After a sign-in, the proxy's exit opens a quit screen that loads an image, links to the user's
 * forum address and reports only the channel exit when it is closed. Pressing back on that screen
 * finishes it without firing either callback.
 */
package com.ld.game;

import static com.ld.game.Example.idleUntil;
import static com.ld.game.Example.openStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;

import com.galberio.lib.R;
import com.hy.gametools.manager.HY_ExitCallback;
import com.hy.gametools.manager.HY_GameProxy;
import com.mironia.manager.ZalleRen_SDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExitTest extends ChainTestBase {

	/**
	 * Only init runs, so no user is held; the latest Robolectric AlertDialog must be showing with
	 * the exit title.
	 */
	@Test
	public void withoutAChannelUserTheGamesDialogOpens() {
		init();
		sdk.onGameExit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("退出游戏", shadowOf(dialog).getTitle());
	}

	@Test
	public void aUserWithBothAddressesGetsTheQuitScreen() throws Exception {
		signIn("frank", "pw-frank");
		// Callback names are appended to one string, so it shows both which calls fired and how
		// many times.
		final String[] exit = {""};
		HY_GameProxy.getInstance().exit(activity, new HY_ExitCallback() {
			@Override
			public void onGameExit() {
				exit[0] += "game";
			}

			@Override
			public void onChannelExit() {
				exit[0] += "channel";
			}
		});
		Activity quit = openStarted(activity);
		ImageView image = (ImageView) quit.findViewById(R.id.hy_quite_game_imgview);
		// The image is set later, so the test polls until the drawable appears.
		idleUntil(() -> image.getDrawable() != null);
		assertNotNull(image.getDrawable());

		// The forum button must start a VIEW intent on the held user's BBS address and leave the
		// exit string empty.
		quit.findViewById(R.id.hy_go_bbs_btn).performClick();
		Intent bbs = shadowOf(quit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, bbs.getAction());
		assertEquals(ZalleRen_SDK.mUser.getBBSUrl(), bbs.getDataString());
		assertEquals("", exit[0]);

		// Closing must fire only the channel callback, making the string exactly "channel", and
		// finish the screen.
		quit.findViewById(R.id.hy_quite_game_close).performClick();
		assertEquals("channel", exit[0]);
		assertTrue(quit.isFinishing());
	}

	/**
	 * Back must finish the quit screen with neither callback fired, so the game keeps running.
	 */
	@Test
	public void backOnTheQuitScreenLeavesTheGameRunning() throws Exception {
		signIn("gina", "pw-gina");
		final boolean[] exited = {false};
		HY_GameProxy.getInstance().exit(activity, new HY_ExitCallback() {
			@Override
			public void onGameExit() {
				exited[0] = true;
			}

			@Override
			public void onChannelExit() {
				exited[0] = true;
			}
		});
		Activity quit = openStarted(activity);
		quit.onBackPressed();
		assertTrue(quit.isFinishing());
		assertFalse(exited[0]);
	}
}
