/*
 * Handles an action on an item in the post's comment list. A comment by the logged-in user is
 * deleted through the activity. Anyone else's comment is sent to refreshHandler with the codes 1
 * and 2, the position and the CommentBean.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.show.view.CommentActionListener;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

class PostReplyItemListener implements CommentActionListener {

    final PostsDetailsActivity activity;

    PostReplyItemListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentAction(int position, Object data) {
        // position indexes getListComments, so the list's rows must follow the order of that list.
        CommentBean cb = (CommentBean) activity.postDetail.getListComments().get(
                position);
        if (cb.getUserId()
                .equals(Tapplication.userInfo.getUserId())) {
            activity.deleteCommentAt(position);
        } else {
            HandlerUtil.sendMessageWithArgs(
                    activity.refreshHandler, 1, 2,
                    position, cb);
        }
    }
}
