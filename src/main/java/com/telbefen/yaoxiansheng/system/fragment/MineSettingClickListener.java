/*
 * Click listener for the settings icon in MineFragment's title bar; it opens SettingActivity from
 * the fragment's activity with no login check, like the fragment's own settings button.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

import com.telbefen.yaoxiansheng.mine.activity.SettingActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MineSettingClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineSettingClickListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }


    @Override
    public void onClick(View v) {
        ActivityLauncher.startActivity(fragment.getActivity(), SettingActivity.class);
    }
}
