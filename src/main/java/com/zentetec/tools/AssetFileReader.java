/*
 * Reads text assets and applies the request cipher. encrypt XORs the UTF-8 bytes against
 * AppState.appKey, repeating the key, then Base64-encodes without line breaks.
 * ProtocolDecryptor.decrypt runs the same xor after decoding, so appKey must be set before either
 * side runs.
 */
package com.zentetec.tools;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取assets文件，以及请求数据的加密（密钥为AppState.appKey）。
 */
public class AssetFileReader {

	// 读取assets下的文件内容，文件不存在返回null
	public static String readAsset(Context context, String name) {
		try {
			InputStream is = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] by = new byte[1024];
			int len = 0;
			while ((len = is.read(by)) > 0) {
				out.write(by, 0, len);
			}
			is.close();
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 加密：UTF-8字节与密钥循环异或，再Base64编码
	public static String encrypt(String plain) {
		return Base64.encodeToString(xor(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}

	// 与密钥循环异或，加密解密共用
	static byte[] xor(byte[] data) {
		byte[] key = AppState.appKey.getBytes(StandardCharsets.UTF_8);
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			// Key bytes repeat: with a 4-byte key, data byte 5 is paired with key byte 1. Applying
			// the XOR twice with the same key restores the input.
			result[i] = (byte) (data[i] ^ key[i % key.length]);
		}
		return result;
	}
}
