/*
 * Watches the verification code field and enables FindPasswordActivity's submit button while the
 * field holds at least one character.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 验证码输入监听：输入了验证码才能点"确定"
 */
class PasswordTextWatcher implements TextWatcher {
	final FindPasswordActivity activity;

	PasswordTextWatcher(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs after every edit, so clearing the field disables the button again.
		activity.submitButton.setEnabled(s.length() > 0);
	}
}
