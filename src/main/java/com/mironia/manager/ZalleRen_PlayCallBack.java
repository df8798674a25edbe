/*
 * Tells the game how a payment ended: paid, failed with a code and message, or cancelled.
 */
package com.mironia.manager;

public interface ZalleRen_PlayCallBack {
	void onPaySuccess();

	void onPayFaile(int retCode, String msg);

	void onPayCancel();
}
