/*
 * On a tap, opens PlayVideoLocalActivity with SendPostActivity's filePath under the
 * extra_video_path key.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class LocalVideoClickListener implements View.OnClickListener {

    final SendPostActivity activity;

    LocalVideoClickListener(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // filePath is read at click time, so the value most recently set on the activity is the
        // one used.
        bundle.putString(activity.getString(R.string.extra_video_path), activity.filePath);
        ActivityLauncher.startActivityWithBundle(activity, PlayVideoLocalActivity.class, bundle);
    }
}
