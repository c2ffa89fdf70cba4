/*
 * Click handler that finishes the cover-selection activity without setting any result itself.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SelectCoverActivity activity;

    CloseClickListener(SelectCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
