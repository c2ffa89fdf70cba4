package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

/**
 * Stores the preset value as the user alias, then moves on to the activity's saveUserInfo
 * step.
 */
class UpdateFieldClickListener implements View.OnClickListener {
    final UpdateUserInfoActivity activity;
    final String value;

    UpdateFieldClickListener(UpdateUserInfoActivity updateUserInfoActivity, String str) {
        this.activity = updateUserInfoActivity;
        this.value = str;
    }

    @Override
    public void onClick(View view) {
        this.activity.currentUser.setUserAlias(this.value);
        this.activity.saveUserInfo();
    }
}
