/*
 * Two request kinds: creating a user and creating an order.
 */
package com.hy.gametools.utils;

public enum TransType {
	CREATE_USER, CREATE_ORDER
}
