/*
 * Click listener that passes every tap to the AddBusinessActivity it was built with, by calling
 * that activity's confirmExit method.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

class AddBusinessClickListener implements View.OnClickListener {
    final AddBusinessActivity activity;

    AddBusinessClickListener(AddBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }
}
