/*
 * Shows a user's portrait, name, description line and gender icon above two tabs. The tabs are
 * backed by MealListFragment instances of types 1 and 2 for the same user. switchFragment swaps
 * the visible fragment and records every switch after the first on the back stack, named by the
 * tab index. A back-stack listener reads that name back, so the selected tab follows Back
 * navigation. Both paths share currentIndex.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.fragment.MealListFragment;
import com.telbefen.yaoxiansheng.system.activity.BaseFragmentActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

/**
 * Description : 个人用户发起的页面
 */

public class MealUserInfoActivity extends BaseFragmentActivity {
    private TitleView titleView;
    private ImageView backgroundImage;
    private ImageView genderIcon;
    private TextView nameText;
    private TextView descText;
    private TabLayout tabLayout;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;
    /**
     * -1 means no fragment has been shown yet; after that it holds the index of the visible
     * fragment.
     */
    private int currentIndex = -1;

    private UserBean user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mealuserinfo;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "userbean" extra is required, because initListeners uses user without a null
            // check.
            user = (UserBean) bundle.getSerializable("userbean");
        }
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.title);
        backgroundImage = (ImageView) findViewById(R.id.image_user_portrait);
        genderIcon = (ImageView) findViewById(R.id.image_avatar_gender);
        nameText = (TextView) findViewById(R.id.text_name);
        descText = (TextView) findViewById(R.id.text_desc);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    }

    @Override
    protected void initListeners() {
        titleView.setTitleBackground(getResources().getColor(R.color.colorSecondaryActions));
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        Glide.with(this).load(Tapplication.fileUrl + user.getPortrait())
                .transform(new RoundedCornerTransformation(this, 1000))
                .placeholder(ContextCompat.getDrawable(this, R.mipmap.icon_avatar_default))
                .into(backgroundImage);
        nameText.setText(user.getRealName());
        // descText is filled from getCoverImg.
        descText.setText(user.getCoverImg());
        // User type 0 shows the male icon, 1 the female icon, and any other value hides the icon.
        if (user.getUserType() == 0) {
            genderIcon.setImageResource(R.mipmap.icon_male);
        } else if (user.getUserType() == 1) {
            genderIcon.setImageResource(R.mipmap.icon_female);
        } else {
            genderIcon.setVisibility(View.GONE);
        }
        String[] tabs = getResources().getStringArray(R.array.meal_user_info_tabs);
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
        }
        // List order matches tab order: index 0 holds the type 1 list and index 1 the type 2 list.
        // currentFragment is set to the first.
        fragments.add(currentFragment = new MealListFragment(this, 1, user));
        fragments.add(new MealListFragment(this, 2, user));

        switchFragment(0);
    }

    @Override
    protected void initTitle() {
        titleView.showBackButton();
        tabLayout.setOnTabSelectedListener(new UserInfoTabListener(this));
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager manager = getSupportFragmentManager();
                int count = manager.getBackStackEntryCount();
                // An empty back stack means the first fragment is showing; otherwise the top
                // entry's name is the index set in switchFragment. For example, after switching
                // from 0 to 1 the stack holds "1"; pressing Back empties it, which selects tab 0.
                currentIndex = count == 0 ? 0 : Integer.parseInt(manager.getBackStackEntryAt(count - 1).getName());
                // currentIndex is updated before the tab is selected, so if that selection reaches
                // switchFragment, the equality check skips it.
                TabLayout.Tab tab = tabLayout.getTabAt(currentIndex);
                if (tab != null) {
                    tab.select();
                }
            }
        });
    }

    final void switchFragment(int index) {
        // A call for the fragment already showing does nothing.
        if (currentIndex != index) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.flayout_main_container, fragments.get(index));
            // The first switch is not added to the back stack, so the initial tab has no entry to
            // pop.
            if (currentIndex != -1) {
                // Popping to the entry named index with flag 0 removes the entries above it but
                // keeps that entry, and then a new entry with the same name is pushed. When no
                // entry has that name, nothing is popped.
                getSupportFragmentManager().popBackStack("" + index, 0);
                transaction.addToBackStack("" + index);
            }
            // commitAllowingStateLoss commits even after the state has been saved, so the change
            // can be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
            currentIndex = index;
        }
    }
}
