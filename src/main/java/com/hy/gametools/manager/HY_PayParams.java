/*
 * A mutable holder for one order that the game fills in before startPay.
 * HttpUtils.getPayInfoRequest copies every field except orderId into the HY order form, and unset
 * fields are sent as empty values. The setters do no checks, so the caller must keep the amount
 * non-negative and in fen.
 */
package com.hy.gametools.manager;

/**
 * One order of the game. amount is in fen; orderId is the HY server's, gameOrderId the game's.
 */
public class HY_PayParams {

	/**
	 * Fen as an int: 600 stands for 6.00 yuan and is sent as "600".
	 */
	private int amount;
	private int exchange;
	private String productId;
	private String productName;
	private String body;
	private String gameOrderId;
	/**
	 * getPayInfoRequest does not send this field.
	 */
	private String orderId;
	private String callBackUrl;
	private String appExtInfo;

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getExchange() {
		return exchange;
	}

	public void setExchange(int exchange) {
		this.exchange = exchange;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getGameOrderId() {
		return gameOrderId;
	}

	public void setGameOrderId(String gameOrderId) {
		this.gameOrderId = gameOrderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCallBackUrl() {
		return callBackUrl;
	}

	public void setCallBackUrl(String callBackUrl) {
		this.callBackUrl = callBackUrl;
	}

	public String getAppExtInfo() {
		return appExtInfo;
	}

	public void setAppExtInfo(String appExtInfo) {
		this.appExtInfo = appExtInfo;
	}
}
