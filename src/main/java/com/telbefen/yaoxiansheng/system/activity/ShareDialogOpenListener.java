/*
 * Close button handler that asks for confirmation through confirmExit, the same path the back key
 * takes, instead of finishing directly.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ShareDialogOpenListener implements OnClickListener {
    final ShareActivity activity;
    ShareDialogOpenListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }
}
