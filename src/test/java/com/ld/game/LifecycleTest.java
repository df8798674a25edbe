package com.ld.game;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;

/** The float button follows the game's resume and pause once the SDK is up, and not before. */
public class LifecycleTest extends ChainTestBase {

	@Test
	public void resumeShowsTheFloatButtonAndPauseRemovesIt() throws Exception {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		int views = decor.getChildCount();
		signIn("henry", "pw-henry");

		new SdkImp(activity).onResume();
		assertEquals(views, decor.getChildCount());

		sdk.onResume();
		assertEquals(views + 1, decor.getChildCount());
		sdk.onResume();
		assertEquals(views + 1, decor.getChildCount());
		sdk.onPause();
		assertEquals(views, decor.getChildCount());
		sdk.onPause();
		assertEquals(views, decor.getChildCount());
	}
}
