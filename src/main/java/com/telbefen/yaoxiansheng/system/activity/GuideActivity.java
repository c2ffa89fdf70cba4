/*
 * First-run guide made of three full-screen images paged in a ViewPager. As soon as it is set up,
 * it records in preferences that the guide has been shown; LoadingActivity and
 * AdvertisementActivity read that flag to skip the guide on later launches. When onGuideFinished
 * runs, saved credentials start an automatic login through LoginService, otherwise the main screen
 * opens directly.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.adapter.ViewPagerAdapter;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.LoginService;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.EmptyStateView;

import java.util.ArrayList;

/**
 * 欢迎页面：展示欢迎导航图片
 */
public class GuideActivity extends BaseActivity {
    private ViewPager viewPager;
    ArrayList<View> pages;

    /**
     * Both the saved username and password must be non-empty for a login. If either is empty,
     * MainActivity opens and this screen closes.
     */
    final void onGuideFinished() {
        String username = Tapplication.spHelper.getString("username", "");
        String password = Tapplication.spHelper.getString("password", "");

        if (!StringUtils.isNullOrEmpty(username) && !StringUtils.isNullOrEmpty(password)) {
            LoginService loginService = new LoginService();
            loginService.loginAsync(username, password, new GuideLoginCallback(this));
        } else {
            ActivityLauncher.startActivityAndFinish(GuideActivity.this, MainActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    protected void initListeners() {

        StatusBarUtil.setStatusBarTintColor(this, getResources().getColor(R.color.level_gray_normal));
        StatusBarUtil.setStatusBarTransparent(this);

        // Set before the pages are built, so leaving the guide early still counts as having seen
        // it.
        Tapplication.spHelper.putBoolean(LoadingActivity.GUIDE_SHOWN_KEY, true);

        pages = new ArrayList<View>();

        EmptyStateView imageView = new EmptyStateView(this);
        imageView.setImageResource(R.drawable.guide1);
        pages.add(imageView);

        EmptyStateView imageView2 = new EmptyStateView(this);
        imageView2.setImageResource(R.drawable.guide2);
        pages.add(imageView2);

        EmptyStateView imageView3 = new EmptyStateView(this);
        imageView3.setImageResource(R.drawable.guide3);
        pages.add(imageView3);
        Bundle bundle = new Bundle();
        imageView3.onRestoreState(bundle);

        // The adapter holds these three prebuilt views and adds or removes them from the pager as
        // pages are created and destroyed.
        ViewPagerAdapter nvp = new ViewPagerAdapter(pages);
        viewPager.setAdapter(nvp);
        viewPager.setCurrentItem(0);

    }

    @Override
    protected void initTitle() {
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }


}
