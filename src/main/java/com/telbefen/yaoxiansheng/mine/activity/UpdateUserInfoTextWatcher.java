/*
 * Toggles the activity's clear button from the text length after each edit; the before and
 * on-change hooks are empty.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the input holds text and hides it once the input is empty.
 */
class UpdateUserInfoTextWatcher implements TextWatcher {
    final UpdateUserInfoActivity activity;

    UpdateUserInfoTextWatcher(UpdateUserInfoActivity updateUserInfoActivity) {
        this.activity = updateUserInfoActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() == 0) {
            // INVISIBLE rather than GONE keeps the button's space, so the surrounding layout does
            // not shift as text appears or is cleared.
            this.activity.clearButton.setVisibility(View.INVISIBLE);
        } else {
            this.activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
