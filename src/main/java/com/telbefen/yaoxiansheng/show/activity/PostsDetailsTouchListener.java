/*
 * On any touch, collapses the title view and hides a visible face panel; returning false lets the
 * touched view still handle the event.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.MotionEvent;
import android.view.View;

class PostsDetailsTouchListener implements View.OnTouchListener {

    final PostsDetailsActivity activity;

    PostsDetailsTouchListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.titleView.setExpanded(false);

        // Hide the faceView
        if (activity.faceView.isShown()) {
            activity.faceView.setVisibility(View.GONE);
        }

        return false;
    }
}
