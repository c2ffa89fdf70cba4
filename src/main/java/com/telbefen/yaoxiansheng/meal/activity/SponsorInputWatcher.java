/*
 * Re-runs the activity's form check after every edit of a field this watcher is attached to; the
 * two earlier hooks stay empty, so the check only sees text once the change is applied.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听输入，重新校验发起拼饭表单
 */
class SponsorInputWatcher implements TextWatcher {
    final SponsorMealActivity activity;

    SponsorInputWatcher(SponsorMealActivity activity) {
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
        activity.validateInput();
    }
}
