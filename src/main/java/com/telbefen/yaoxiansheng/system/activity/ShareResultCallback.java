/*
 * Reports the result of submitting a share. On success it shows a long toast, disables the publish
 * button so it cannot be pressed again while closing, and finishes the screen. On failure it shows
 * the error text in a short toast and leaves the screen open, so publishing can be tried again.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.widget.Toast;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;

class ShareResultCallback implements RequestCallback {
    final ShareActivity activity;
    ShareResultCallback(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object object) {
        Toast.makeText(activity,
                R.string.toast_create_show_succeed, Toast.LENGTH_LONG)
                .show();
        activity.titleView.setRightButtonEnabled(false);
        activity.finish();
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT)
                .show();
    }
}
