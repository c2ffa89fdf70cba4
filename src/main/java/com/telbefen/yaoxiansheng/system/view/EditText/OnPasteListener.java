/*
 * Callback that CustomEditText invokes when its paste menu item is chosen.
 */
package com.telbefen.yaoxiansheng.system.view.EditText;

public interface OnPasteListener {

	void onPaste();
}
