/*
 * A single activity whose job depends on the intent's "type" extra, which defaults to 0. The
 * sign-in forms post to HY_Constants.URL_LOGIN and report the result to
 * ZalleRen_SDK.loginCallback. Logout clears ZalleRen_SDK.mUser and finishes at once without
 * showing anything. The quit screen reads mUser for its image and link. Any other type shows
 * nothing, and the screen stays open.
 */
package com.mironia.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galberio.lib.R;
import com.hy.gametools.utils.HY_Log;
import com.hy.gametools.utils.HY_SimResolve;
import com.hy.gametools.utils.HY_ToastUtils;
import com.mironia.activity.floats.ZalleRen_GetUserInfo;
import com.mironia.manager.ZalleRen_SDK;
import com.mironia.manager.ZalleRen_User;
import com.mironia.utils.HY_Constants;
import com.mironia.utils.ZalleRen_Request;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The channel's screens, by the intent's "type": 0 sign-in, 4 sign-in with the SIM's number
 * filled in, 5 logout, 13 the quit screen.
 */
public class ZalleRen_Login_Activity extends Activity {

	private EditText mUserEdit;
	private EditText mPasswordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra counts as 0, the plain sign-in form.
		switch (getIntent().getIntExtra("type", 0)) {
		case 0:
			showLogin("");
			break;
		case 4:
			// Pre-fills the number HY_SimResolve last read, which is "" if resolve never ran or
			// the number was unknown.
			showLogin(HY_SimResolve.phoneNum);
			break;
		case 5:
			// The user is cleared before the callback runs, so the callback already sees no
			// signed-in user.
			ZalleRen_SDK.mUser = null;
			ZalleRen_SDK.loginCallback.onLogout();
			finish();
			break;
		case 13:
			showQuit();
			break;
		}
	}

	private void showLogin(String account) {
		setContentView(R.layout.zalleren_login_activity_common);
		mUserEdit = findViewById(R.id.hy_edit_user);
		mPasswordEdit = findViewById(R.id.hy_edit_password);
		mUserEdit.setText(account);
		findViewById(R.id.hy_login_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the user name is trimmed: " bob " is sent as "bob", while spaces in the
				// password are kept.
				login(mUserEdit.getText().toString().trim(), mPasswordEdit.getText().toString());
			}
		});
	}

	/**
	 * An empty field only shows a toast. Otherwise the server's answer ends the screen: its user
	 * becomes ZalleRen_SDK.mUser, or the login fails.
	 */
	private void login(String userName, String password) {
		// Checked after trimming, so a name of only spaces also stops here; the screen stays open
		// and no callback runs.
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
			HY_ToastUtils.show(this, "账号和密码不能为空");
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// APPID and CHANNEL_CODE are read at send time, so init must have set them first.
		params.put("appId", HY_Constants.APPID);
		params.put("channelCode", HY_Constants.CHANNEL_CODE);
		params.put("userName", userName);
		params.put("password", password);
		new ZalleRen_Request() {
			@Override
			protected void onSuccess(JSONObject reply, String text) {
				// mUser is stored before the callback runs, so the callback can read the new user
				// from it.
				ZalleRen_SDK.mUser = ZalleRen_GetUserInfo.toUser(reply);
				ZalleRen_SDK.loginCallback.onLoginSuccess(ZalleRen_SDK.mUser);
				finish();
			}

			@Override
			protected void onFailed(int code, String msg) {
				// A failed login also closes the form, so the SDK must open it again for another
				// try.
				ZalleRen_SDK.loginCallback.onLoginFailed(code, msg);
				finish();
			}
		}.post(this, HY_Constants.URL_LOGIN, params);
	}

	/**
	 * The user's quit image, a way to the BBS, and quit. Back leaves the game running.
	 */
	private void showQuit() {
		setContentView(R.layout.zalleren_quite_game_layout);
		// The user is read once when the screen opens, and the image and link below use that copy.
		final ZalleRen_User user = ZalleRen_SDK.mUser;
		final ImageView imageView = findViewById(R.id.hy_quite_game_imgview);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The image is fetched on its own thread, because Android forbids network
					// access on the main thread.
					InputStream in = new URL(user.getQuiteImgUrl()).openStream();
					// decodeStream returns null for data it can't decode, which leaves the view
					// without an image.
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// The view may only be changed on the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					HY_Log.e("quit image: " + e);
				}
			}
		}).start();
		findViewById(R.id.hy_go_bbs_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the link in another app, and this screen stays behind it.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(user.getBBSUrl())));
			}
		});
		findViewById(R.id.hy_quite_game_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The exit callback runs before the screen closes.
				ZalleRen_SDK.exitCallback.onExit();
				finish();
			}
		});
	}
}
