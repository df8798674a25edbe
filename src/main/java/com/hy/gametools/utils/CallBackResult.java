package com.hy.gametools.utils;

/**
 * One request and its outcome: the reply as text, and obj, what the parser made of it.
 */
public class CallBackResult {
	public String url;
	public String param;
	public String backString;
	public Object obj;
}
