/*
 * Static string helpers: empty-value checks and defaults, HTML font-colour wrapping, file-name
 * prefixing and turning relative URLs into absolute ones.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;

/**
 * String操作工具类
 */
public class StringUtils {
	
	/**
	 * start is 1-based and end is a 0-based exclusive index. For example, ("abcdef", 2, 4, "X")
	 * keeps "a", adds "X", then keeps "ef", giving "aXef". A start of 0 throws.
	 */
	public static String replaceRange(String str, int start, int end, String newStr) {
		return str.substring(0, start - 1) + newStr
				+ str.substring(end, str.length());
	}
	
	/**
	 * 如果字符串为空，则返回默认值
	 */
	public static String defaultIfEmpty(String val, String defaultVal) {
		// TextUtils.isEmpty treats null and "" as empty, but not the text "null".
		return TextUtils.isEmpty(val) ? defaultVal : val;
	}

	/**
	 * 带有颜色的字符串
	 */
	public static String wrapWithColor(String colorCode, String msg,
			String endStr) {
		return "<font color=" + colorCode + ">" + msg + "</font>" + endStr;
	}

	public static boolean isNullOrEmpty(String val) {
		boolean flag;
		// The literal text "null" also counts as empty, which covers values serialised from null.
		if (null == val || "".equals(val) || "null".equals(val)) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * 空字符串代替null
	 */
	public static String nullToEmpty(String val) {
		return val == null ? "" : val;
	}

	/**
	 * 前缀文件名
	 * 
	 * @param filePath
	 *            文件路径
	 * @param prefix
	 *            前缀，例如前缀small_表示名称为small_xx.png
	 * @return
	 */
	public static String prefixFileName(String filePath, String prefix) {
		// With no slash, lastIndexOf returns -1 and the whole path is the name; for example,
		// ("a/b.png", "small_") gives "small_b.png".
		int fileNameIndex = filePath.lastIndexOf("/");
		String fileName = filePath.substring(fileNameIndex + 1);
		return prefix + fileName;
	}

	/**
	 * 相对路径转换成为绝对路径
	 */
	public static String toAbsoluteUrl(String url) {
		// Any URL containing "http" anywhere is returned unchanged; every other URL gets
		// Tapplication.fileUrl prepended.
		return url.contains("http")?url:Tapplication.fileUrl+url;
	}
}
