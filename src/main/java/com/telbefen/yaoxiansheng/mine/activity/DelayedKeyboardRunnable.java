/*
 * Runnable that shows or hides the soft keyboard for one EditText when it runs, so a caller can
 * post it to run later.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class DelayedKeyboardRunnable implements Runnable {

    final boolean show;

    final UpdateUserInfoActivity activity;

    final EditText editText;

    DelayedKeyboardRunnable(UpdateUserInfoActivity activity, EditText editText, boolean show) {
        this.activity = activity;
        this.editText = editText;
        this.show = show;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.editText.getContext().getSystemService(
                "input_method");
        // Showing toggles the keyboard rather than forcing it open, so if it is already up this
        // hides it; hiding uses the field's window token.
        if (this.show)
            inputMethodManager.toggleSoftInput(0, 2);
        else
            inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }
}
