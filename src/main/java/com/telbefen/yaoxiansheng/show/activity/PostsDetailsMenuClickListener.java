package com.telbefen.yaoxiansheng.show.activity;

import android.text.TextUtils;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

/**
 * Handles taps on the post details popup menu for signed-in users, and sends everyone else to
 * login with the back stack cleared.
 */
class PostsDetailsMenuClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;

    PostsDetailsMenuClickListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Tapplication.userInfo.isEnabled()) {
            switch (view.getId()) {
                case R.id.menu_count:
                    // An isPraise of "0" means the post is not yet praised, so the tap praises it;
                    // any other value removes the existing praise by its praise id.
                    if (TextUtils.equals(activity.postDetail.getIsPraise(), "0")) {
                        activity.praisePost(activity.postDetail.getPostsId(), activity.postDetail.getUserId());
                    } else {
                        activity.deleteComment(activity.postDetail.getPraiseId());
                    }
                    break;
                case R.id.menu_report:
                    activity.showInputHint("");
                    break;
            }
        } else {
            ActivityLauncher.startActivityClearTop(activity, LoginActivity.class);
        }

        // This runs after both branches, including the login redirect, so the popup always closes.
        activity.popupWindow.dismiss();
    }
}
