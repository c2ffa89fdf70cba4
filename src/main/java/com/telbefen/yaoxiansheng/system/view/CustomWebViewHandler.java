package com.telbefen.yaoxiansheng.system.view;

import android.os.Handler;
import android.os.Message;

import com.telbefen.yaoxiansheng.system.util.Logger;

/**
 * Handler that notifies the web view's error listener when a response state is neither 2xx nor 3xx.
 */
class CustomWebViewHandler extends Handler {

    final CustomWebView webView;

    /**
     * Create a handler for the specified webview.
     *
     * @param webView
     */
    CustomWebViewHandler(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 1 is handled; arg1 carries the HTTP response state and any other message is
        // ignored.
        switch (msg.what) {
            case 1:
                String stateCode = String.valueOf(msg.arg1);
                Logger.debug(" WHAT_RESPONSE_STATES ==>>" + stateCode);
                // Only the first decimal digit is checked: 204 and 302 pass, while 404, 500, 0 or
                // any negative state reach the listener.
                if (!stateCode.startsWith("2") && !stateCode.startsWith("3") && webView.errorListener != null) {
                    webView.errorListener.onError();
                }
                break;
        }
    }
}
