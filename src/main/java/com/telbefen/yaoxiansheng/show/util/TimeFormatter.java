/*
 * Formats milliseconds as zero-padded mm:ss. For example, 125000 becomes 02:05. Minutes are not
 * capped at 59, so longer values show three or more minute digits.
 */
package com.telbefen.yaoxiansheng.show.util;

public class TimeFormatter {
	public static String formatDuration(int ms) {
		int minute = ms / 60000;
		int second = (ms - minute * 60000) / 1000;
		String minStr = padTwoDigits(minute);
		String secStr = padTwoDigits(second);
		return minStr + ":" + secStr;
	}

	public static String padTwoDigits(int num) {
		if (num >= 10) {
			return "" + num;
		} else {
			return "0" + num;
		}
	}
}
