/*
 * On click, has FeedFragment show its send menu. The click has no other effect.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
  final FeedFragment owner;

  ReloadClickListener(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.owner.showSendMenu();
  }
}
