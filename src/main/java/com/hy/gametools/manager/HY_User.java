/*
 * An immutable value built once with all five ids. Only userId and token have getters; the other
 * three are stored but can't be read through this class.
 */
package com.hy.gametools.manager;

/**
 * The signed-in user as the game sees it.
 */
public class HY_User {

	private String userId;
	private String hyUid;
	private String channelUserId;
	private String channelUserName;
	private String token;

	public HY_User(String userId, String hyUid, String channelUserId, String channelUserName, String token) {
		this.userId = userId;
		this.hyUid = hyUid;
		this.channelUserId = channelUserId;
		this.channelUserName = channelUserName;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
