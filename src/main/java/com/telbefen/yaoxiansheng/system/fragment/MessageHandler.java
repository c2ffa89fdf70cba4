/*
 * Bound to the looper of the thread that constructs the WebFragment, it turns UrlChecker's results
 * into UI changes. A what of 1 carries the HEAD status in arg1 and the URL in obj, and a what of 2
 * means the check failed. Other what values are ignored.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.os.Handler;
import android.os.Message;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class MessageHandler extends Handler {
    final WebFragment webFragment;

    MessageHandler(WebFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 1:
                String statusCode = String.valueOf(message.arg1);
                String url = message.obj.toString();
                // only 2xx and 3xx responses are loaded
                if(!statusCode.startsWith("2") && !statusCode.startsWith("3")) {
                    ToastUtils.showToast(this.webFragment.context,this.webFragment.context.getString( R.string.error_request_failed));
                    this.webFragment.hideLoading();
                    this.webFragment.showLoading();
                } else {
                    this.webFragment.showWebView();
                    this.webFragment.webView.loadPage(url);
                }
                break;
            case 2:
                this.webFragment.hideLoading();
                ToastUtils.showToast(this.webFragment.context, this.webFragment.context.getString( R.string.error_request_failed));
        }

    }
}
