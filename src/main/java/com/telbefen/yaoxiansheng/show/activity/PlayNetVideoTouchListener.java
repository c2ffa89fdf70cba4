/*
 * Closes the video activity on any touch; returning false leaves the event unconsumed, so the view
 * may still handle it.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.MotionEvent;
import android.view.View;

class PlayNetVideoTouchListener implements View.OnTouchListener {

    final PlayNetVideoActivity activity;

    PlayNetVideoTouchListener(PlayNetVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.finish();
        return false;
    }
}
