/*
 * One callback for the game that carries only an integer error code.
 */
package com.hy.gametools.manager;

public interface HY_AccountListener {
	void onGotError(int code);
}
