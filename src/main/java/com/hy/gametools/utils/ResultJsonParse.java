/*
 * Turns a reply's text into an object, and may throw JSONException.
 */
package com.hy.gametools.utils;

import org.json.JSONException;

public interface ResultJsonParse {
	Object parseJson(String json) throws JSONException;
}
