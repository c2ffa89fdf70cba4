/*
 * On click, opens MyCardActivity from HomeFragment's host activity with no extras and no login
 * check, just as ShowMyCardClickListener does.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

import com.telbefen.yaoxiansheng.mine.activity.MyCardActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MyCardClickListener
  implements View.OnClickListener
{
  final HomeFragment owner;

  MyCardClickListener(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    ActivityLauncher.startActivity(this.owner.getActivity(), MyCardActivity.class);
  }
}
