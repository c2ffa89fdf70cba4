/*
 * Back button handler for SendPostActivity. If contentInput holds any text, it asks for
 * confirmation through confirmExit; with empty text it finishes at once.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

class PostBackClickListener implements View.OnClickListener {

    final SendPostActivity activity;

    PostBackClickListener(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.contentInput.getText().length() > 0) {
                                activity.confirmExit();
        } else {
            activity.finish();
        }
    }
}
