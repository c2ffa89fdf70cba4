/*
 * On click, opens ApproachInteractActivity when the shared user info reports an enabled user, and
 * LoginActivity otherwise.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class AlbumLoginCheckListener implements View.OnClickListener {
    final PersonalAlbumActivity activity;

    AlbumLoginCheckListener(PersonalAlbumActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // The check runs on every click, so it follows the login state at that moment.
        if (Tapplication.userInfo.isEnabled()) {
            ActivityLauncher.startActivity(activity, ApproachInteractActivity.class);

        } else {
            ActivityLauncher.startActivity(activity, LoginActivity.class);
        }
    }
}
