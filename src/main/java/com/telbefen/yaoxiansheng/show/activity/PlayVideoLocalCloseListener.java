/*
 * Finishes the local video activity when the view this listener is attached to is clicked.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

class PlayVideoLocalCloseListener implements View.OnClickListener {

    final PlayVideoLocalActivity activity;

    PlayVideoLocalCloseListener(PlayVideoLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
