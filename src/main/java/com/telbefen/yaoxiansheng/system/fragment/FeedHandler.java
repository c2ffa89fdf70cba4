/*
 * Receives taps from ShowAdapter and comment results, and turns them into calls on FeedFragment.
 * Message 6 uses arg1 to choose the action: 1 starts a reply to a post, 2 starts a reply to a
 * comment, and 0 resets the input. Message 7 sends a ResponseBean to addCommentResult, with arg1
 * as the post index.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class FeedHandler extends Handler {
	final FeedFragment owner;

	FeedHandler(FeedFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
        // getString needs the fragment's activity, so the hint is only read while the fragment has
        // one; a reply that arrives after it has left its activity reads no hint.
        String feedHint = owner.getActivity() != null ? owner.getString(R.string.public_feed_hint) : null;
        switch (msg.what) {
            case 6: {
                // 点击评论
                if (msg.arg1 == 1) {
                    // A post reply sets only replyId and replyName, so replyTarget keeps whatever
                    // value resetInput last gave it.
                    owner.selectedIndex = msg.arg2;
                    ShowBean feeds = (ShowBean) msg.obj;
                    if (feeds != null) {
                        owner.replyId = feeds.getUserId();
                        owner.replyName = feeds.getNickName();
                        owner.showInput(String
                                .format(feedHint, owner.replyName));
                    }
                    ((ListView) owner.listView.getContentView())
                            .setSelection(owner.selectedIndex + 1);
                }
                // 点击评论回复
                else if (msg.arg1 == 2) {
                    owner.selectedIndex = msg.arg2;
                    CommentBean item = (CommentBean) msg.obj;
                    // Unlike the post branch, msg.obj is not checked for null here, and
                    // replyTarget gets the commentId being answered.
                    owner.replyId = item.getUserId();
                    owner.replyName = item.getNickName();
                    owner.replyTarget = item.getCommentId();
                    owner.showInput(String
                            .format(feedHint, owner.replyName));
                    ((ListView) owner.listView.getContentView())
                            .setSelection(owner.selectedIndex + 1);
                }
                // 点击全文
                else if (msg.arg1 == 0) {
                    owner.resetInput();
                }
                break;
            }

            // 发表评论的结果回调
            case 7: {
                // arg1 is the post index that ResultCallbackWithPosition carried, and msg.obj must
                // be a ResponseBean.
                owner.addCommentResult(msg.arg1, (ResponseBean) msg.obj);
                break;
            }
        }
	}
}
