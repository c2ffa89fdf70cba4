/*
 * Merges a paged list reply into HomeFragment's shared items list, then refreshes the header icon,
 * an empty-state footer and the adapter. Page 1 replaces the list and later pages append to it.
 * The reply's info field names an image that Glide loads into headerIcon through ImageLoadTarget.
 * A failure shows a toast and, if nothing is loaded yet, adds a no-network footer.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.R;

import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;

class AlbumListCallback
  implements RequestCallback
{
  final HomeFragment owner;

  AlbumListCallback(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onStart()
  {
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    ResponseBean localResponseBean = (ResponseBean)paramObject;
    // Clearing only on page 1 makes a refresh replace the old rows, while page 2 and up are added
    // after them.
    if (this.owner.page == 1)
      this.owner.items.clear();
    ArrayList localArrayList = (ArrayList)localResponseBean.getData();
    this.owner.items.addAll(localArrayList);
    // For example, page 3 with 7 rows pauses the list, so no further page is fetched. Page 1 never
    // pauses here, whatever its size.
    if ((this.owner.page > 1) && (localArrayList.size() < 10))
      this.owner.listView.pause();
    Glide.with(this.owner.context).load(Tapplication.fileUrl + localResponseBean.getInfo()).into(new ImageLoadTarget(this));
    // tipDialog also records whether the empty footer is attached, so the footer is created once
    // and set to null when it is removed.
    if (this.owner.items.size() == 0)
    {
      if (this.owner.tipDialog == null)
      {
        this.owner.listView.resume();
        this.owner.tipDialog = new TitleBarView(this.owner.context);
        ((ListView)this.owner.listView.getContentView()).addFooterView(this.owner.tipDialog);
      }
    }
    else if (this.owner.tipDialog != null)
    {
      ((ListView)this.owner.listView.getContentView()).removeFooterView(this.owner.tipDialog);
      this.owner.tipDialog = null;
    }
    this.owner.adapter.notifyDataSetChanged();
    this.owner.listView.cancelRefresh();
  }

  @Override
  public void onFailure(String paramString)
  {
    ToastUtils.showToast(this.owner.context, paramString);
    this.owner.listView.cancelRefresh();
    // The null check stops repeated failures from stacking more than one footer.
    if ((this.owner.items.size() == 0) && (this.owner.tipDialog == null))
    {
      this.owner.tipDialog = new TitleBarView(this.owner.context);
      this.owner.tipDialog.setIconResourceAlt(R.mipmap.icon_no_network);
      ((ListView)this.owner.listView.getContentView()).addFooterView(this.owner.tipDialog);
    }
  }
}
