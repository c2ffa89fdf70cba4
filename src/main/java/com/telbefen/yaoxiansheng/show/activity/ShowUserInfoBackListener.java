/*
 * Back button handler that finishes ShowUserInfoActivity when its view is tapped.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

class ShowUserInfoBackListener implements View.OnClickListener {

    final ShowUserInfoActivity activity;

    ShowUserInfoBackListener(ShowUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
