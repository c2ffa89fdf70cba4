/*
 * Loads pages of feed items into FeedFragment's shared items list and moves the fragment's page
 * counter forward. It also drives the list's paused state and an empty-state footer held in
 * dialog. On success it merges the data, decides whether more pages follow, jumps to the top after
 * a first-page load and notifies the adapter. On failure it shows a no-network footer when the
 * list is empty, or a long toast otherwise. The page number goes up here, so the next request
 * reads the new value from the fragment.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;

class BusinessListCallback
  implements RequestCallback
{
  final FeedFragment owner;

  BusinessListCallback(FeedFragment paramFeedFragment)
  {
    this.owner = paramFeedFragment;
  }

  @Override
  public void onStart()
  {
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    ResponseBean localResponseBean1 = (ResponseBean)paramObject;
    boolean firstPage = this.owner.page == 1;
    if (this.owner.page == 1)
      this.owner.items.clear();
    // counter holds the size before the append, so the check below can tell whether this page
    // added anything.
    this.owner.counter = this.owner.items.size();
    ArrayList localArrayList = (ArrayList)localResponseBean1.getData();
    this.owner.items.addAll(localArrayList);
    // Loading pauses when a page adds no rows or fewer than 10. For example, 10 new rows on page 2
    // move page to 3, while 4 new rows leave page at 2 and pause the list.
    if ((this.owner.counter == this.owner.items.size()) || (localArrayList.size() < 10))
      this.owner.listView.pause();
    else
      this.owner.page = (1 + this.owner.page);
    this.owner.listView.cancelRefresh();
    // Only a first-page load jumps back to the top.
    if (firstPage)
      ((ListView)this.owner.listView.getContentView()).setSelection(0);
    // An existing footer is reused and only its icon is reset, so a footer left by a failure
    // switches from no-network to no-data.
    if (this.owner.items.size() == 0)
      if (this.owner.dialog == null)
      {
        this.owner.listView.resume();
        this.owner.dialog = new TitleBarView(this.owner.context);
        this.owner.dialog.setIconResourceAlt(R.mipmap.icon_no_data);
        ((ListView)this.owner.listView.getContentView()).addFooterView(this.owner.dialog);
      }
      else
      {
        this.owner.dialog.setIconResourceAlt(R.mipmap.icon_no_data);
      }
    else if (this.owner.dialog != null)
    {
      ((ListView)this.owner.listView.getContentView()).removeFooterView(this.owner.dialog);
      this.owner.dialog = null;
    }
    this.owner.adapter.notifyDataSetChanged();
  }

  @Override
  public void onFailure(String paramString)
  {
    this.owner.listView.cancelRefresh();
    if (this.owner.items.size() == 0)
    {
      if (this.owner.dialog == null)
      {
        this.owner.dialog = new TitleBarView(this.owner.context);
        this.owner.dialog.setIconResourceAlt(R.mipmap.icon_no_network);
        ((ListView)this.owner.listView.getContentView()).addFooterView(this.owner.dialog);
      }
      else
      {
        this.owner.dialog.setIconResourceAlt(R.mipmap.icon_no_network);
      }
    }
    else
      ToastUtils.showLongToast(this.owner.getActivity(), paramString);
  }
}
