package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class PostsDetailsLoginClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;

    PostsDetailsLoginClickListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Logged-in users receive the coupon via receivePostCoupon. Others go to login without
        // clearing the back stack.
        if (Tapplication.userInfo.isEnabled()) {
            activity.receivePostCoupon();
        } else {
            ActivityLauncher.startActivity(activity, LoginActivity.class);
        }
    }
}
