/*
 * Clears the activity's main text field and hides its clear button; INVISIBLE keeps the button's
 * space in the layout, so the views around it do not shift.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final UpdateUserInfoActivity activity;

    ClearTextClickListener(UpdateUserInfoActivity updateUserInfoActivity) {
        this.activity = updateUserInfoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.inputEdit.setText("");
        this.activity.clearButton.setVisibility(View.INVISIBLE);
    }
}
