package com.telbefen.yaoxiansheng.show.adapter;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

/**
 * Same launch as PersonalAlbumClickListener, but with the bean's userId, nickName and portrait
 * instead of the userComment* fields.
 */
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
		args.putString(owner.context.getString(2131099839), item.getUserId());
		args.putString(owner.context.getString(2131099860), item.getNickName());
		args.putString(owner.context.getString(2131099849), item.getPortrait());
		// Uses request code 9 as well, so the result does not show which listener started it.
		ActivityLauncher.startActivityWithBundleForResult(owner.context, PersonalAlbumActivity.class, args, 9);
	}

}
