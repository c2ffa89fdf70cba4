/*
 * Computes the MD5 digest of a string and returns it as 32 uppercase hexadecimal characters.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	private static String defaultDigestSource =  "http:\\wwww.vendor.example";

	/**
	 * 获取给定字符串的MD5值
	 * 
	 * @param source
	 *            String 待进行MD5运算的字符串
	 * @return String 获得进行MD5运算后的字符串
	 */
	public static String md5(String source) {
		String digest = "";

		// Null or empty input is replaced by defaultDigestSource, so every such call returns the
		// same digest.
		if (TextUtils.isEmpty(source)) {
			source = defaultDigestSource;
		}
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII text hashes the bytes of
			// that encoding.
			md.update(source.getBytes());

			byte b[] = md.digest();

			int i;

			StringBuffer buf = new StringBuffer("");

			for (int offset = 0; offset < b.length; offset++) {
				// Java bytes are signed, so adding 256 maps -1 to 255. Values under 16 get a
				// leading zero so each byte yields exactly two hex digits, and 0x0a becomes "0a".
				i = b[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}

			digest = buf.toString();
			digest = digest.toUpperCase();

		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable, the initial empty digest is returned.
			e.printStackTrace();
		}
		return digest;
	}

}
