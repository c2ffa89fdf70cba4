/*
 * Starts the network video player when a video post's container is tapped. It passes the full
 * video URL, made of the app's file base URL plus the item's path, under a key from string
 * resources.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.PlayNetVideoActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class VideoClickListener implements View.OnClickListener {
    final VideoHolder holder;

    VideoClickListener(VideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(holder.context.getString(R.string.intent_data_7), Tapplication.fileUrl + holder.feedItem.getUrl());
        ActivityLauncher.startActivityWithBundle(holder.context, PlayNetVideoActivity.class, bundle);
    }
}
