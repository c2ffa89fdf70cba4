package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class PostsDetailsConfirmListener implements DialogActionListener {

    final PostsDetailsActivity activity;

    PostsDetailsConfirmListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int action, Object userData) {
        // Any action from the dialog deletes this post of its author (the signed-in user).
        dialog.dismiss();
        activity.replyToComment(activity.postDetail.getUserId(), activity.postDetail.getPostsId());
    }
}
