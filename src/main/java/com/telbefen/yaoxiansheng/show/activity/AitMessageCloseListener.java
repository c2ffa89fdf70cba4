/*
 * Finishes the AitMessageActivity it was built with when its view is clicked.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

class AitMessageCloseListener implements View.OnClickListener {
    final AitMessageActivity activity;

    AitMessageCloseListener(AitMessageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
