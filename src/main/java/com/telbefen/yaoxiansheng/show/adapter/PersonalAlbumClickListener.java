/*
 * Click listener on a reply row that opens PersonalAlbumActivity for the person who wrote the
 * comment. The commenter's id, name and portrait go into the bundle under keys read from string
 * resources. The activity starts for a result with request code 9 through ActivityLauncher, and no
 * cover url is passed.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class PersonalAlbumClickListener implements View.OnClickListener {
    final ReplyListAdapter owner;
    final CommentBean item;

    PersonalAlbumClickListener(ReplyListAdapter replyListAdapter,
                               CommentBean commentBean) {
        this.owner = replyListAdapter;
        this.item = commentBean;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putString(owner.context.getString(R.string.intent_key_id),
                item.getUserCommentId());
        args.putString(owner.context.getString(R.string.intent_key_username),
                item.getUserCommentName());
        args.putString(owner.context.getString(R.string.intent_key_portrait),
                item.getUserCommentPortrait());
        ActivityLauncher.startActivityWithBundleForResult(owner.context,
                PersonalAlbumActivity.class, args, 9);
    }

}
