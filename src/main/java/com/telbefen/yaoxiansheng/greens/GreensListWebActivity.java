/*
 * Shows a web page whose address comes from the starting intent's extras under the bundle_web_url
 * string key, and closes itself when no address is given.
 */
package com.telbefen.yaoxiansheng.greens;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.CustomWebView;

public class GreensListWebActivity extends BaseActivity {

	private CustomWebView webView;
	private String url;

	@Override
	protected void initTitle() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_greens_list_web;
	}

	@Override
	protected void initViews() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			url = bundle.getString(getString(R.string.bundle_web_url));
			Logger.debug("GreensListWebActivity==>>" + url);
		}
	}

	@Override
	protected void initData() {
		webView = (CustomWebView) findViewById(R.id.wv_coupon);
	}

	@Override
	protected void initListeners() {
		openUrl(url);
	}

	private void openUrl(String url) {
		// A null or empty URL finishes the activity instead of loading. This relies on initViews
		// having set url and initData having found webView before initListeners runs.
		if (StringUtils.isNullOrEmpty(url)) {
			finish();
		} else {
			webView.getWebView().loadUrl(url);
		}
	}
}
