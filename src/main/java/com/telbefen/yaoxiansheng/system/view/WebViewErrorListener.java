package com.telbefen.yaoxiansheng.system.view;

/**
 * Listener for receiving error messages from the CustomWebView.
 */
public interface WebViewErrorListener {
    /**
     * Called both for load errors and for response states outside 2xx and 3xx.
     */
    public void onError();
}
