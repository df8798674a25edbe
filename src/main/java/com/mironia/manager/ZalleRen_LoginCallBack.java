/*
 * Tells the game that a login succeeded with its user, failed with a code and message, or that the
 * user logged out.
 */
package com.mironia.manager;

public interface ZalleRen_LoginCallBack {
	void onLoginSuccess(ZalleRen_User user);

	void onLoginFailed(int errorCode, String errorMsg);

	void onLogout();
}
