package com.telbefen.yaoxiansheng.system.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a horizontal progress bar over its top edge. Every page it navigates to also
 * gets an HTTP HEAD check off the main thread; a failed check, like a load error, reaches the
 * error listener.
 */
public class CustomWebView extends FrameLayout {

    private WebView webView;
    ProgressBar progressBar;
    WebViewErrorListener errorListener;
    Handler handler;

    public CustomWebView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        handler = new CustomWebViewHandler(this);
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient(this));
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
    }

    public WebView getWebView() {
        return webView;
    }

    public void setErrorListener(WebViewErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Checks the page's status off the main thread; the result is posted to {@link #handler}.
     */
    void handleUrl(String url) {
        new Thread(new UrlStatusChecker(this, url)).start();
    }

    /**
     * Checks and loads the page.
     */
    public void loadPage(String url) {
        handleUrl(url);
        webView.loadUrl(url);
    }
}
