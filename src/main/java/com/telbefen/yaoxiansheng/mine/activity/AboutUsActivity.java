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
        return 2130968602;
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
        this.titleView.setTitleText(getString(2131099666));
        // The format string takes Tapplication.deviceInfo as its single argument.
        this.versionText.setText(String.format(getString(2131100181), Tapplication.deviceInfo));
        // Uses its own back listener with a custom icon instead of enableBackButton.
        this.titleView.setLeftButton(2130903110, new AboutUsBackClickListener(this));
    }

    @Override
    protected void initTitle() {

    }
}
