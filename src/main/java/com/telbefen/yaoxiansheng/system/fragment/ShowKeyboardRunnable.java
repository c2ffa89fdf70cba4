/*
 * Delayed action that fetches the input method manager from the phone field's context, stores it
 * on the fragment for onPause, and then opens or hides the soft keyboard as requested.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable
        implements Runnable {
    final RegisterPhoneFragment phoneFragment;
    final boolean show;

    ShowKeyboardRunnable(RegisterPhoneFragment registerPhoneFragment, boolean show) {
        phoneFragment = registerPhoneFragment;
        this.show = show;
    }


    @Override
    public void run() {
        phoneFragment.inputMethodManager = (InputMethodManager) phoneFragment.phoneInput.getContext().getSystemService("input_method");
        if (show) {
            // toggleSoftInput flips the keyboard rather than forcing it open, so it can close a
            // keyboard that is already showing.
            phoneFragment.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            phoneFragment.inputMethodManager.hideSoftInputFromWindow(phoneFragment.phoneInput.getWindowToken(), 0);
        }
    }
}
