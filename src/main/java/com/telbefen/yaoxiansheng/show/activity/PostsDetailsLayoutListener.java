/*
 * Hides the face panel when the layout's height drops by more than 140dp.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.show.view.SizeChangedListener;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;

class PostsDetailsLayoutListener implements SizeChangedListener {

    final PostsDetailsActivity activity;

    PostsDetailsLayoutListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For example, if 140dp converts to 420px, a drop from 1800 to 1000 (800px) hides a
        // visible panel, while a growing height never does.
        if (oldh - h > DensityUtil.dpToPx(activity, 140.0f) && activity.faceView.isShown()) {
            activity.faceView.setVisibility(View.GONE);
        }
    }
}
