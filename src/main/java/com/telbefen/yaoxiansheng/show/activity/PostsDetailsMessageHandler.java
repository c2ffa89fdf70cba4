/*
 * Turns messages sent to it into reply-target changes on PostsDetailsActivity, setting who the
 * next comment replies to and the input hint that names them. Only what code 1 is handled; every
 * other code is ignored.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Handler;
import android.os.Message;

import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;

class PostsDetailsMessageHandler extends Handler {

    final PostsDetailsActivity activity;

    PostsDetailsMessageHandler(PostsDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // arg1 picks the action: 1 replies to a post item, 2 replies to a comment, 0 resets
            // the input. arg2 is the item's list position, which is not needed here.
            case 1:
                if (msg.arg1 == 1) {

                    //Get the item's data
                    ShowBean data = (ShowBean) msg.obj;

                    if (null != data) {
                        activity.replyToId = data.getUserId();
                        activity.replyToName = data.getNickName();
                        String prefix = activity.getString(R.string.activity_show_replay_hint);
                        activity.showInputHint(String.format(prefix, activity.replyToName));
                    }
                    // After any hint naming the target, the draft is cleared and showInputHint is
                    // called again with an empty string.
                    activity.draftText = "";
                    activity.showInputHint("");
                } else if (msg.arg1 == 2) {
                    CommentBean data = (CommentBean) msg.obj;

                    activity.replyToId = data.getUserId();
                    activity.replyToName = data.getNickName();
                    // For a comment reply, draftText holds the comment's id, which the send button
                    // passes on to sendReply.
                    activity.draftText = data.getCommentId();
                    String prefix = activity.getString(R.string.activity_show_replay_hint);
                    activity.showInputHint(String.format(prefix, activity.replyToName));
                } else if (msg.arg1 == 0) {
                    // An arg1 of 0 clears the reply state through resetInput.
                    activity.resetInput();
                }
                break;

            default:
                break;
        }
    }
}
