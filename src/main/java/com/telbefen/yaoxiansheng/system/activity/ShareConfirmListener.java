/*
 * Publish button handler: it copies the trimmed text from inputEdit into content and then calls
 * submitShow, which reads that field, so this order is required.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareConfirmListener implements OnClickListener {
    final ShareActivity activity;
    ShareConfirmListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        activity.content = activity.inputEdit.getText()
                .toString().trim();
        activity.submitShow();
    }
}
