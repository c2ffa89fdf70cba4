/*
 * Shows a titled screen with a back button and a web view that loads the page at
 * Tapplication.scoreUrl.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.CustomWebView;
import com.telbefen.yaoxiansheng.system.view.TitleView;

/**
 * 积分规则
 */
public class IntegralRuleActivity extends BaseActivity {

    private TitleView titleView;

    private CustomWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_rule;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        this.titleView = (TitleView) findViewById(R.id.titleView);
        this.webView = (CustomWebView) findViewById(R.id.mealWebView);
    }

    @Override
    protected void initListeners() {
        this.titleView.setTitleRes(R.string.title_integral_rule);

        // The URL comes from static application state, so it must be set before this screen opens.
        // initData must already have found webView.
        webView.loadPage(Tapplication.scoreUrl);
    }

    @Override
    protected void initTitle() {
        this.titleView.enableBackButton();
    }
}
