/*
 * Opens PersonalAlbumActivity for the sponsor of the clicked meal, passing the sponsor's id, nick
 * and portrait under extra keys read from string resources. The position is fixed when the
 * listener is built, and adapter.items is read at click time.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.PersonalAlbumActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

 class ShowClickListener implements View.OnClickListener {
     final ShowListAdapter adapter;
     final int position;
    
    ShowClickListener(ShowListAdapter adapter, int position) {
        this.adapter = adapter;
    	this.position = position;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString(adapter.context.getString(R.string.userid_extra), adapter.items.get(position).getSponsorId());
		bundle.putString(adapter.context.getString(R.string.username_extra), adapter.items.get(position).getSponsorNick());
		bundle.putString(adapter.context.getString(R.string.userpic_extra), adapter.items.get(position).getSponsorPortrait());
		ActivityLauncher.startActivityWithBundle(adapter.context, PersonalAlbumActivity.class, bundle);
	}

}
