/*
 * Opens PersonalAlbumActivity for the praise entry bound to a grid cell. It passes the entry's
 * user id, nickname and portrait path under bundle keys read from string resources.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.PraiseBean;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class ImageGridClickListener implements View.OnClickListener {

    final ImageGridAdapter adapter;
    final PraiseBean photo;

    ImageGridClickListener(ImageGridAdapter adapter, PraiseBean photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(
                this.adapter.context.getString(R.string.tag_userid),
                photo.getUserId());
        bundle.putString(
                this.adapter.context.getString(R.string.tag_username),
                photo.getNickName());
        bundle.putString(
                this.adapter.context.getString(R.string.tag_userphoto),
                photo.getPortrait());
        // The portrait goes as the relative path, without the base URL the grid adds for display,
        // and the adapter's context starts the activity.
        ActivityLauncher.startActivityWithBundle(
                this.adapter.context, PersonalAlbumActivity.class, bundle);
    }
}
