package com.mironia.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.hy.gametools.utils.CallBackResult;
import com.hy.gametools.utils.HttpUtils;
import com.hy.gametools.utils.UrlRequestCallBack;
import com.mironia.manager.ZalleRen_PayParams;
import com.mironia.manager.ZalleRen_PlayCallBack;
import com.mironia.manager.ZalleRen_SDK;
import com.mironia.utils.HY_Constants;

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
		mPayParams = ZalleRen_SDK.mPayParams;
		mCallBack = ZalleRen_SDK.payCallback;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("确认订单");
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
				mCallBack.onPayCancel();
				finish();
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

	private void pay() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("appId", HY_Constants.APPID);
		params.put("orderId", mPayParams.getGameOrderId());
		params.put("amount", String.valueOf(mPayParams.getAmount()));
		params.put("uid", mPayParams.getU9Uid());
		params.put("productName", mPayParams.getProductName());
		params.put("body", mPayParams.getBody());
		new HttpUtils().doPost(this, HY_Constants.URL_PAY, params, new UrlRequestCallBack() {
			@Override
			public void urlRequestStart(CallBackResult result) {
			}

			@Override
			public void urlRequestEnd(CallBackResult result) {
				JSONObject reply = (JSONObject) result.obj;
				if (reply.optInt("code", -1) == 0) {
					mCallBack.onPaySuccess();
				} else {
					mCallBack.onPayFaile(reply.optInt("code", -1), reply.optString("msg"));
				}
				finish();
			}

			@Override
			public void urlRequestException(CallBackResult result) {
				mCallBack.onPayFaile(-1, result.backString);
				finish();
			}
		}, JSONObject::new);
	}
}
