package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

/**
 * Opens PlayNetVideoActivity for the post's video, passing the file server base URL joined to the
 * post's url value under the path key.
 */
class PostsDetailsPlayClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;

    PostsDetailsPlayClickListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle data = new Bundle();
        // This is plain concatenation, so any separator must already be part of one of the two
        // strings.
        data.putString(activity.getString(R.string.intent_key_path), Tapplication.fileUrl + activity.postDetail.getUrl());
        ActivityLauncher.startActivityWithBundle(activity, PlayNetVideoActivity.class, data);
    }
}
