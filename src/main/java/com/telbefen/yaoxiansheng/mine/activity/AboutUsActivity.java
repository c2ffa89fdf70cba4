/*
 * Shows an about screen whose title bar has a back button bound to AboutUsBackClickListener, plus
 * a version line built from a string resource.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleView;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    private TitleView titleView;

    private TextView versionText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        this.titleView = (TitleView) findViewById(R.id.title_view);
        this.versionText = (TextView) findViewById(R.id.version);

    }

    @Override
    protected void initListeners() {
        this.titleView.setTitleText(getString(R.string.about_us));
        // The version resource is used as a String.format pattern with Tapplication.deviceInfo as
        // its single argument, so that static value must be set before this runs.
        this.versionText.setText(String.format(getString(R.string.version), Tapplication.deviceInfo));
        this.titleView.setLeftButton(R.mipmap.title_back, new AboutUsBackClickListener(this));
    }

    @Override
    protected void initTitle() {

    }
}
