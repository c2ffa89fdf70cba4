/*
 * Adds a newly loaded comment to the post details comment list.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class PostsDetailsLoadCallback implements RequestCallback {

    final PostsDetailsActivity activity;

    PostsDetailsLoadCallback(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        ResponseBean comments = (ResponseBean) response;
        // The comment area is shown before the success check, so it becomes visible even when the
        // server refuses the request.
        activity.commentContainer.setVisibility(View.VISIBLE);

        if (comments.isSuccess()) {
            // The response data is a single CommentBean, appended with addComment rather than
            // replacing the list.
            CommentBean data = (CommentBean) comments.getData();
            activity.commentList.setVisibility(View.VISIBLE);
            activity.commentList.addComment(data);

            // The divider appears only when the replies icon is on screen.
            if (activity.repliesIcon.isShown()) {
                activity.divider.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showToast(activity, comments.getInfo());
        }
    }

    @Override
    public void onFailure(String message) {

    }
}
