/*
 * On create, the screen copies the pending order and its callback from ZalleRen_SDK's statics and
 * shows only a confirm dialog, with no layout of its own. Pay sends the order to
 * HY_Constants.URL_PAY and reports success or failure to the callback. Cancel and back both go
 * through the single cancel listener, which reports a cancel. Every outcome that is reported also
 * finishes the screen.
 */
package com.mironia.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.mironia.manager.ZalleRen_PayParams;
import com.mironia.manager.ZalleRen_PlayCallBack;
import com.mironia.manager.ZalleRen_SDK;
import com.mironia.utils.HY_Constants;
import com.mironia.utils.ZalleRen_Request;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The channel's pay screen: the player confirms ZalleRen_SDK.mPayParams, and the server says
 * whether it was paid. Cancel or back cancels the payment.
 */
public class ZalleRen_GameCenter extends Activity {

	private ZalleRen_PayParams mPayParams;
	private ZalleRen_PlayCallBack mCallBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both statics must be set before this screen starts; with a null order, building the
		// message below throws.
		mPayParams = ZalleRen_SDK.mPayParams;
		mCallBack = ZalleRen_SDK.payCallback;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("确认订单");
		// Fen is shown as yuan with two decimals: 600 becomes "6.00元". Locale.US keeps '.' as the
		// separator.
		builder.setMessage(mPayParams.getProductName() + "\n"
				+ String.format(Locale.US, "%.2f", mPayParams.getAmount() / 100.0) + "元");
		builder.setPositiveButton("支付", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				pay();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// cancel rather than dismiss, so the cancel button reaches the same listener as
				// back.
				dialog.cancel();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mCallBack.onPayCancel();
				finish();
			}
		});
		builder.show();
	}

	/**
	 * Runs after the positive button has closed the dialog; the screen stays open until the server
	 * answers.
	 */
	private void pay() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appId", HY_Constants.APPID);
		// The game's order id is sent under the key "orderId".
		params.put("orderId", mPayParams.getGameOrderId());
		params.put("amount", String.valueOf(mPayParams.getAmount()));
		// The uid comes from getU9Uid.
		params.put("uid", mPayParams.getU9Uid());
		params.put("productName", mPayParams.getProductName());
		params.put("body", mPayParams.getBody());
		new ZalleRen_Request() {
			@Override
			protected void onSuccess(JSONObject reply, String text) {
				mCallBack.onPaySuccess();
				finish();
			}

			@Override
			protected void onFailed(int code, String msg) {
				mCallBack.onPayFaile(code, msg);
				finish();
			}
		}.post(this, HY_Constants.URL_PAY, params);
	}
}
