/*
 * Click listener that opens PersonalAlbumActivity from a comment using the CommentBean's userId,
 * nickName and portrait. The commenter listener uses the userComment fields instead. The activity
 * starts for a result with request code 9.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class PersonalAlbumPartnerClickListener implements View.OnClickListener {

	final ReplyListAdapter owner;
	final CommentBean item;

	PersonalAlbumPartnerClickListener(ReplyListAdapter replyListAdapter, CommentBean comment) {
		this.owner = replyListAdapter;
		this.item = comment;
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		args.putString(owner.context.getString(R.string.intent_key_id), item.getUserId());
		args.putString(owner.context.getString(R.string.intent_key_username), item.getNickName());
		args.putString(owner.context.getString(R.string.intent_key_portrait), item.getPortrait());
		ActivityLauncher.startActivityWithBundleForResult(owner.context, PersonalAlbumActivity.class, args, 9);
	}

}
