/*
 * Shows the owning CustomWebView's progress bar while a page loads and hides it when progress
 * reaches 100. It reaches the bar through the view's progressBar field, then passes each update on
 * to the default handling.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A custom WebChromeClient.
 */
public class CustomWebChromeClient extends WebChromeClient {

    final CustomWebView webView;

    /**
     * Create a WebChromeClient instance for the specified CustomWebView.
     *
     * @param webView
     */
    public CustomWebChromeClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100)
            webView.progressBar.setVisibility(View.GONE);
        else if (webView.progressBar.getVisibility() == View.GONE)
            webView.progressBar.setVisibility(View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }
}
