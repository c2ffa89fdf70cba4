/*
 * Opens ShowUserInfoActivity's photo browser on the image URL of the UserProfileBean captured at
 * construction, so a profile bound later needs a new listener.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.show.model.UserProfileBean;

class UserInfoFollowClickListener implements View.OnClickListener {

    final ShowUserInfoActivity activity;
    final UserProfileBean userInfo;

    UserInfoFollowClickListener(ShowUserInfoActivity activity, UserProfileBean userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        // 展示用户图像
        activity.openPhotoBrowser(userInfo.getImageUrl());
    }
}
