/*
 * Reports the result of the updateShowCover request that FeedFragment.onResume sends after a cover
 * change. Success shows the public_success text and failure shows the server message, both as
 * short centred toasts. onStart does nothing.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.Gravity;
import android.widget.Toast;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class PhotoSaveCallback implements RequestCallback {
    final FeedFragment owner;

    PhotoSaveCallback(FeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object obj) {
        ToastUtils.showToast(owner.getActivity(), owner.getString(R.string.public_success),
                Gravity.CENTER, Toast.LENGTH_SHORT, 0);

    }

    @Override
    public void onFailure(String msgString) {
        ToastUtils.showToast(owner.getActivity(), msgString, Gravity.CENTER,
                Toast.LENGTH_SHORT, 0);
    }
}
