/*
 * Holds one request parameter and prints it as a one-member JSON object.
 */
package com.zentetec.tools;

import org.json.JSONObject;

/**
 * 请求参数：一个键值对，toString()输出{"key":value}，
 * 因此List<KeyValue>.toString()就是JSON数组。
 */
public class KeyValue {

	private String key;
	private Object value;

	public KeyValue(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public String toString() {
		// Strings are quoted and escaped. Other values print through their own toString, so 10001
		// gives {"cmd":10001}, and a null value prints as null, which is still valid JSON.
		if (value instanceof String) {
			return "{" + JSONObject.quote(key) + ":" + JSONObject.quote((String) value) + "}";
		}
		return "{" + JSONObject.quote(key) + ":" + value + "}";
	}
}
