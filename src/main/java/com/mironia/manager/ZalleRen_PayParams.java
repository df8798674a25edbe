/*
 * Mutable holder for one payment's fields, filled by setters and read back by getters with no
 * checks; an unset amount stays 0 and unset strings stay null.
 */
package com.mironia.manager;

/**
 * One channel payment. amount is in fen; gameOrderId is the HY server's order id.
 */
public class ZalleRen_PayParams {

	private String gameOrderId;
	private int amount;
	private String u9Uid;
	private String productName;
	/**
	 * The order's description line; PayTest reads it back as 60 followed by the product name for a
	 * 600 fen order.
	 */
	private String body;

	public String getGameOrderId() {
		return gameOrderId;
	}

	public void setGameOrderId(String gameOrderId) {
		this.gameOrderId = gameOrderId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getU9Uid() {
		return u9Uid;
	}

	public void setU9Uid(String u9Uid) {
		this.u9Uid = u9Uid;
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
}
