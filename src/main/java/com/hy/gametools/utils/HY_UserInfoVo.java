/*
 * Holds the channel user, the token and the HY userId. isValid is the check for a login the HY
 * server accepted. errorMessage has a getter but no setter, so in this class it stays null.
 */
package com.hy.gametools.utils;

/**
 * The channel user, and the HY userId once the HY server has accepted the login.
 */
public class HY_UserInfoVo {

	private String channelUserId;
	private String HYuid;
	private String token;
	private String channelUserName;
	private String userId;
	private String errorMessage;

	/**
	 * True only for a non-empty userId with no error text: userId "u1" with errorMessage null
	 * gives true, while userId "" gives false.
	 */
	public boolean isValid() {
		return userId != null && userId.length() > 0 && (errorMessage == null || errorMessage.length() == 0);
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public String getHYuid() {
		return HYuid;
	}

	public void setHYuid(String HYuid) {
		this.HYuid = HYuid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getChannelUserName() {
		return channelUserName;
	}

	public void setChannelUserName(String channelUserName) {
		this.channelUserName = channelUserName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
