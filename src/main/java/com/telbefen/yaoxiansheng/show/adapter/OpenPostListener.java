/*
 * Click listener for one gallery page. It starts PostsDetailsActivity for a result and passes the
 * page position in a Bundle.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.PostsDetailsActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class OpenPostListener implements View.OnClickListener {

    final ImageGalleryAdapter adapter;

    final int position;

    OpenPostListener(ImageGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle options = new Bundle();
        // The Bundle key comes from a string resource, and 1 is the request code the result comes
        // back with.
        options.putInt(adapter.context.getString(R.string.dpc_bundle_key_position), position);
        ActivityLauncher.startActivityWithBundleForResult(adapter.context, PostsDetailsActivity.class, options, 1);
    }
}
