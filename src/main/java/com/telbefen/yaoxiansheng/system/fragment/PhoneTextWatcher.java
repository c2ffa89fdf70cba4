/*
 * Keeps RegisterPhoneFragment's next button in step with the phone number field.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 手机号输入监听：同意协议且输入了手机号才能点"下一步"
 */
class PhoneTextWatcher implements TextWatcher {
    final RegisterPhoneFragment fragment;

    PhoneTextWatcher(RegisterPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs only when the text changes; a later change to the agreed flag does not reach
        // the button through this watcher.
        fragment.nextButton.setEnabled(fragment.agreed && s.length() != 0);
    }
}
