/*
 * Opens a participant's personal album from the meal detail screen, or the login screen when the
 * current user is not enabled.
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

class MealAlbumClickListener implements View.OnClickListener {
    final MealInfoActivity activity;
    /**
     * The participant whose album this click opens, fixed when the listener is built.
     */
    final UserBean user;

    MealAlbumClickListener(MealInfoActivity activity, UserBean user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (Tapplication.userInfo.isEnabled()) {
            Bundle bundle = new Bundle();
            // The user id is turned into text by concatenation, so the receiving screen gets a
            // string; both keys come from string resources.
            bundle.putString(activity.getString(R.string.extraid), "" + this.user.getUserId());
            bundle.putString(activity.getString(R.string.extraportrait), this.user.getPortrait());
            // Request code 9 marks the album launch when its result returns.
            ActivityLauncher.startActivityWithBundleForResult(activity, PersonalAlbumActivity.class, bundle, 9);
        } else {
            ActivityLauncher.startActivity(activity, LoginActivity.class);
        }
    }
}
