/*
 * Computes MD5 digests as 32-character lowercase hex, either of a password's UTF-8 bytes or of a
 * file streamed in 8 KB chunks. Both methods return null when MD5 is unavailable, and hashFile
 * also returns null on a read error.
 */
package com.zentetec.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要：提现密码与下载文件的校验值（32位小写十六进制）。
 */
public class PasswordCrypto {

	// 密码的MD5
	public static String encrypt(String password) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			return toHex(md5.digest(password.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 文件的MD5
	public static String hashFile(File file) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			InputStream is = new FileInputStream(file);
			byte[] by = new byte[8192];
			int len = 0;
			while ((len = is.read(by)) > 0) {
				md5.update(by, 0, len);
			}
			is.close();
			return toHex(md5.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String toHex(byte[] digest) {
		// Signum 1 makes the digest a non-negative number, and %032x pads it with zeros. Without
		// the padding, a digest whose first byte is 0x0a would print only 31 digits.
		return String.format("%032x", new BigInteger(1, digest));
	}
}
