/*
 * Callback the picker calls with the confirmed text or on cancel.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

public interface PickerCallback {
	void onConfirm(String result);
	void onCancel();
}
