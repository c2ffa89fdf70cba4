/*
 * Checks the comment input for PostsDetailsActivity and sends it through sendReply, or sends a
 * signed-out user to the login screen with the back stack cleared.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.text.TextUtils;
import android.view.View;

import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

/**
 * Sends the reply to the server
 */

class PostsDetailsCommentClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;

    PostsDetailsCommentClickListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Tapplication.userInfo.isEnabled()) {
            String text = activity.inputEdit.getText().toString().trim();

            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast(activity, activity.getString(R.string.input_content_hint));
            } else {
                // When no reply target has been chosen, the reply goes to the post's author.
                if (TextUtils.isEmpty(activity.replyToId)) {
                    activity.replyToId = activity.postDetail.getUserId();
                    activity.replyToName = activity.postDetail.getNickName();
                }

                String id = activity.postDetail.getPostsId();
                // The user id becomes a String by concatenation, and draftText is passed as the
                // last argument; it holds a comment id when the message handler set up a comment
                // reply. resetInput runs right after the send.
                activity.sendReply("" + Tapplication.userInfo.getUserId(), id, text, activity.replyToId, activity.replyToName, activity.draftText);
                activity.resetInput();
            }
        } else {
            ActivityLauncher.startActivityClearTop(activity, LoginActivity.class);
        }
    }
}
