/*
 * Carries a request's outcome: the user plus an extra string, or an error code and message, both
 * as strings.
 */
package com.mironia.manager;

public interface ZalleRen_HttpCallback {
	void onSuccess(ZalleRen_User user, String ext);

	void onFailed(String errorCode, String errorMsg);
}
