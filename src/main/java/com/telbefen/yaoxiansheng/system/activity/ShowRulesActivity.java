/*
 * Shows a web page whose URL arrives as an intent extra keyed by the share_url string resource.
 * JavaScript is enabled and RulesWebViewClient is attached before loading. initViews must read the
 * URL before initListeners loads it.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.webkit.WebView;

import com.telbefen.yaoxiansheng.R;

public class ShowRulesActivity extends BaseActivity {


    private WebView webView ;
    private String url;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rules;
    }

    @Override
    protected void initViews() {



        // getExtras is used without a null check, so callers must pass the URL extra.
        url = getIntent().getExtras().getString(getString(R.string.share_url));

    }

    @Override
    protected void initData() {

        webView = (WebView) findViewById(R.id.webview);

    }

    @Override
    protected void initListeners() {
        webView.getSettings().setJavaScriptEnabled(true);

        // With a WebViewClient set, the WebView's default link handling opens links inside this
        // view rather than handing them to another app.
        webView.setWebViewClient(new RulesWebViewClient(this));

        webView.loadUrl(url);
    }

    @Override
    protected void initTitle() {

    }
}
