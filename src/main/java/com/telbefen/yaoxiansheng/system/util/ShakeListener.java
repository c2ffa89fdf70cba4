package com.telbefen.yaoxiansheng.system.util;

/**
 * 摇一摇监听类
 */
public interface ShakeListener {
	/**
	 * 摇一摇回调
	 */
	public void onShake();
}
