/*
 * Reports a logout, or a switch to another user, to the game.
 */
package com.hy.gametools.manager;

public interface HY_UserListener {
	void onLogout(int code, Object obj);

	void onSwitchUser(HY_User user, int code);
}
