/*
 * Back handler for the sex screen: it finishes this activity and then starts UserDetailsActivity
 * through ActivityLauncher instead of relying on the back stack.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class SetSexBackClickListener implements View.OnClickListener {
    final SetSexActivity activity;

    SetSexBackClickListener(SetSexActivity setSexActivity) {
        this.activity = setSexActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        ActivityLauncher.startActivityAndFinish(this.activity, UserDetailsActivity.class);
    }
}
