/*
 * Passed to the channel's exit call; its one method, onExit, carries no data.
 */
package com.mironia.manager;

public interface ZalleRen_ExitCallback {
	void onExit();
}
