/*
 * Confirmation handler for leaving the share screen. Whatever which and object hold, it dismisses
 * the dialog first and then finishes ShareActivity, so the dialog is not left attached to a
 * finished activity.
 */
package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class ShareExitDialogCallback implements DialogActionListener {
    final ShareActivity activity;
    ShareExitDialogCallback(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int which, Object object) {
        dialog.dismiss();
        activity.finish();
    }
}
