/*
 * Shows the user's meal orders in two tabs inside a ViewPager linked to a TabLayout. Each tab is a
 * MealListFragment built with a status, 1 or 2. initData looks up the views and initListeners then
 * builds the pages and tabs, so the views must exist first. A broadcast with the kick-meal action
 * and extras makes the first page reload.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.PagerFragmentAdapter;
import com.telbefen.yaoxiansheng.mine.ui.MealListFragment;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

/**
 * 我的订餐
 */
public class MyMealActivity extends BaseActivity implements View.OnClickListener {

    private TitleView titleView;

    private TabLayout tabLayout;

    private ViewPager viewPager;

    ArrayList<MealListFragment> mealPages;

    /**
     * Status values given to the two pages: 1 for the first tab, 2 for the second.
     */
    private final int statusPending = 1;
    private final int statusDone = 2;

    private MealListFragment firstMealPage;
    private PagerFragmentAdapter pagerAdapter;
    private String[] tabTitles;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_meal;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.view_title);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    private void setupMealTabs() {
        mealPages = new ArrayList<MealListFragment>();
        tabTitles = getResources().getStringArray(R.array.meal_tabs);
        firstMealPage = new MealListFragment(this, statusPending);
        mealPages.add(firstMealPage);
        MealListFragment secondMealPage = new MealListFragment(this, statusDone);
        mealPages.add(secondMealPage);
        // Tabs are first added from the meal_tabs titles. setupWithViewPager then rebuilds the tab
        // row from the pager adapter, which gets the same titles.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        pagerAdapter = new PagerFragmentAdapter(getFragmentManager(), mealPages, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    @Override
    protected void initListeners() {
        setupMealTabs();
        titleView.setTitleRes(R.string.my_meal_text);
    }

    @Override
    protected void initTitle() {
        titleView.initViews();
        viewPager.addOnPageChangeListener(new MealPageChangeListener(this));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        // Only the first page, built with status 1, reloads; the second page is untouched, and an
        // intent without extras changes nothing.
        if (TextUtils.equals(action, "com.tentinet.telbefen.receive_kick_meal")) {
            if (intent != null && intent.getExtras() != null) {
                firstMealPage.reload();
            }
        }
    }
}
