/*
 * Opens a participant's personal album from the join-meal screen when the current user's info
 * reports enabled, and the login screen otherwise.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class JoinMealsAlbumClickListener implements View.OnClickListener {
    final JoinMealsActivity joinMealsActivity;
    /**
     * The user bound at construction; this listener always opens that user's album, so each user
     * needs its own instance.
     */
    final UserBean participant;

    JoinMealsAlbumClickListener(JoinMealsActivity activity, UserBean user) {
        joinMealsActivity = activity;
        participant = user;
    }

    @Override
    public void onClick(View view) {
        if (Tapplication.userInfo.isEnabled()) {
            Bundle bundle = new Bundle();
            // Bundle keys come from string resources; the user id becomes a string by
            // concatenation, and the album opens for result with request code 9.
            bundle.putString(joinMealsActivity.getString(R.string.extra_my_album_id), "" + participant.getUserId());
            bundle.putString(joinMealsActivity.getString(R.string.extra_my_album_avatar), participant.getPortrait());
            ActivityLauncher.startActivityWithBundleForResult(joinMealsActivity, PersonalAlbumActivity.class, bundle, 9);
        } else {
            ActivityLauncher.startActivity(joinMealsActivity, LoginActivity.class);
        }

    }
}
