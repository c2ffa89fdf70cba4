/*
 * Receives the response to the request that WebFragment.submitForm sends. A non-null result is
 * stored as the fragment's resultUrl, which ReloadListener later reuses, and a non-empty one is
 * passed to checkUrl for a HEAD check on a background thread. A null result shows the loading
 * layout, and a failure shows a toast.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class ResultCallback implements RequestCallback {
    final WebFragment webFragment;

    ResultCallback(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        this.webFragment.hideLoading();
        if (result != null) {
            // An empty string is still stored but is not checked, and ReloadListener treats it as
            // no URL.
            this.webFragment.resultUrl = result.toString();
            if (!StringUtils.isNullOrEmpty(this.webFragment.resultUrl)) {
                this.webFragment.checkUrl(this.webFragment.resultUrl);
            }
        } else {
            this.webFragment.showLoading();
        }

    }

    @Override
    public void onFailure(String message) {
        this.webFragment.hideLoading();
        ToastUtils.showToast(this.webFragment.context, this.webFragment.getString( R.string.error_request_failed));
    }
}
