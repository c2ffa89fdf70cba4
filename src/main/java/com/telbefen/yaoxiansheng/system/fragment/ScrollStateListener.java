/*
 * Calls FeedFragment.resetInput on every scroll-state change, including when scrolling starts,
 * flings and stops. Per-frame scroll positions are ignored.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener
{
  final FeedFragment owner;

  ScrollStateListener(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    this.owner.resetInput();
  }
}
