/*
 * Reports the result of a login: the user, or a code and message.
 */
package com.hy.gametools.manager;

public interface HY_LoginCallBack {
	void onLoginSuccess(HY_User user);

	void onLoginFailed(int code, String msg);
}
