/*
 * Selects the bean type that ShareHelper.showShareMenu expects for data.
 */
package com.telbefen.yaoxiansheng.system.util;

public enum ShareType {
	TYPE_MEAL, TYPE_COUPON;

	public static ShareType[] cloneValues() {
		return values().clone();
	}
}
