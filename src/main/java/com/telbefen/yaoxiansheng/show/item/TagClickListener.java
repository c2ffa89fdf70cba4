/*
 * Opens PersonalAlbumActivity for a tapped liker name. The view id, set in bindTags to the liker's
 * index, picks the entry from getListPraise. That entry's user id, nickname and portrait go into a
 * Bundle under keys read from string resources.
 */
package com.telbefen.yaoxiansheng.show.item;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class TagClickListener implements View.OnClickListener{
	final FeedItemHolder holder;
	TagClickListener(FeedItemHolder feedItemHolder){
		this.holder = feedItemHolder;
	}
	@Override
	public void onClick(View view){
		Bundle bundle = new Bundle();
		bundle.putString(this.holder.context.getString(R.string.sd_android_personal_id), this.holder.feedItem.getListPraise().get(view.getId()).getUserId());
		bundle.putString(this.holder.context.getString(R.string.sd_android_personal_name), this.holder.feedItem.getListPraise().get(view.getId()).getNickName());
		bundle.putString(this.holder.context.getString(R.string.sd_android_personal_portrait), this.holder.feedItem.getListPraise().get(view.getId()).getPortrait());
		
		ActivityLauncher.startActivityWithBundle(this.holder.context, PersonalAlbumActivity.class, bundle);
	}
}
