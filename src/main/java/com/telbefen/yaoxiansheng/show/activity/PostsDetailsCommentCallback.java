/*
 * Marks the shown post as received once the request succeeds, and reports the outcome in a toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class PostsDetailsCommentCallback implements RequestCallback {

    final PostsDetailsActivity activity;

    PostsDetailsCommentCallback(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        // Status "1" is written locally before bindPostData, so the redrawn post reflects it
        // without reloading from the server.
        activity.postDetail.setExchangeStatus("1");
        activity.bindPostData();

        ToastUtils.showToast(activity, activity.getString(R.string.receive_success));
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(activity, message);
    }
}
