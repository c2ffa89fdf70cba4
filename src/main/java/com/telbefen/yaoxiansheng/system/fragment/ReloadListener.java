/*
 * Handles page load errors reported by CustomWebView. If a result URL from the last successful
 * request is known, it reloads that page and shows a reload toast; otherwise it shows the loading
 * layout in place of the web view.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.WebViewErrorListener;

class ReloadListener implements WebViewErrorListener {
    final WebFragment webFragment;

    ReloadListener(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void onError() {
        this.webFragment.hideLoading();
        if (!StringUtils.isNullOrEmpty(this.webFragment.resultUrl)) {
            this.webFragment.webView.loadPage(this.webFragment.resultUrl);
            ToastUtils.showToast(this.webFragment.context, this.webFragment.getString( R.string.str_meal_reload));
        } else {
            this.webFragment.showLoading();
        }
    }
}
