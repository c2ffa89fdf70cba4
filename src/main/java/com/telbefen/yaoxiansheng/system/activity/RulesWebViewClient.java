/*
 * WebViewClient that keeps the ShowRulesActivity it was built with and leaves all default loading
 * behaviour unchanged.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.webkit.WebViewClient;

class RulesWebViewClient extends WebViewClient {
    final ShowRulesActivity activity;

    RulesWebViewClient(ShowRulesActivity showRulesActivity) {
        activity = showRulesActivity;
    }
}
