/*
 * On click, opens ShowUserInfoActivity with the id held in activity.userId. A null id is passed on
 * as it is.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class AlbumUserInfoListener implements View.OnClickListener {
    final PersonalAlbumActivity activity;

    AlbumUserInfoListener(PersonalAlbumActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The "userid" key must match what ShowUserInfoActivity reads in initData.
        bundle.putString("userid", activity.userId);
        ActivityLauncher.startActivityWithBundle(activity, ShowUserInfoActivity.class, bundle);
    }
}
