/*
 * Hands the outcome of a comment delete request back to the details activity. Success passes the
 * response, with the comment given at construction, to onCommentDeleted; failure shows the message
 * as a toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

/**
 * Result of deleting one of the signed-in user's comments on the details page.
 */
class PostsDetailsCommentDeleteCallback implements RequestCallback {
    final PostsDetailsActivity activity;
    final CommentBean comment;

    PostsDetailsCommentDeleteCallback(PostsDetailsActivity activity, CommentBean comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object response) {
        // The cast requires the request to deliver the whole ResponseBean to onSuccess, not just
        // its data.
        activity.onCommentDeleted((ResponseBean) response, comment);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(activity, message);
    }
}
