/*
 * On click, asks HomeFragment to show its guide. The clicked view itself is not used.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

class SubmitClickListener
  implements View.OnClickListener
{
  final HomeFragment owner;

  SubmitClickListener(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.showGuide();
  }
}
