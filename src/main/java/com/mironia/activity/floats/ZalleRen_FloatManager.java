/*
 * Manages a single Button over the activity. createView builds it the first time and adds it to
 * the decor view only while it has no parent, so repeated calls never add a second copy.
 * removeView detaches the button but keeps it, so a later createView reattaches the same one. A
 * tap calls logout on a new ZalleRen_SDK.
 */
package com.mironia.activity.floats;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.mironia.manager.ZalleRen_SDK;

/**
 * The floating button over the game while signed in; tapping it signs the player out.
 */
public class ZalleRen_FloatManager {

	private final Activity mActivity;
	private Button mFloatView;

	public ZalleRen_FloatManager(Activity activity) {
		mActivity = activity;
	}

	public void createView() {
		// The button and its click handler are made once per manager.
		if (mFloatView == null) {
			mFloatView = new Button(mActivity);
			mFloatView.setText("注销");
			mFloatView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new ZalleRen_SDK().logout(mActivity);
				}
			});
		}
		// A button that is already attached is left where it is, so calling this twice is
		// harmless.
		if (mFloatView.getParent() == null) {
			((ViewGroup) mActivity.getWindow().getDecorView()).addView(mFloatView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
		}
	}

	public void removeView() {
		// Does nothing if the button was never created or is already detached.
		if (mFloatView != null && mFloatView.getParent() != null) {
			((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
		}
	}
}
