/*
 * Handles page-load events for a CustomWebView. Load errors are logged and passed to the view's
 * errorListener when one is set. Every link the page follows is loaded in the same view, and URLs
 * that do not contain "alipay" are also handed to the view's handleUrl first.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telbefen.yaoxiansheng.system.util.Logger;

/**
 * Custom WebViewClient.
 */
public class CustomWebViewClient extends WebViewClient {

    final CustomWebView webView;

    /**
     * Create a WebViewClient instance for the specified CustomWebView.
     *
     * @param webView
     */
    public CustomWebViewClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.debug("===onReceivedError===");
        if (webView.errorListener != null) {
            webView.errorListener.onError();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("shouldOverrideUrlLoading==>>" + url);
        // The handleUrl call comes before the load and is skipped only for URLs containing
        // "alipay".
        if (!url.contains("alipay"))
            webView.handleUrl(url);
        view.loadUrl(url);
        // Returning true tells the WebView this method took charge of the URL, so the loadUrl call
        // above is what navigates.
        return true;
    }

}
