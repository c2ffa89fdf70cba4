/*
 * Updates FeedFragment's header from a reply that holds a list of MessageBean entries. A non-empty
 * list shows the header with the first entry's image URL, prefixed by Tapplication.fileUrl, and
 * the list size as text. An empty list removes aitHeaderView from the list and clears headerAdded.
 * Start and failure do nothing.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.util.ArrayList;

class AlbumHeaderCallback
  implements RequestCallback
{
  final FeedFragment owner;

  AlbumHeaderCallback(FeedFragment paramFeedFragment)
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
    ArrayList localArrayList = (ArrayList)paramObject;
    if (localArrayList.size() > 0)
    {
      MessageBean localMessageBean = (MessageBean)localArrayList.get(0);
      // The count is the size of the whole list while only entry 0 gives the image, so three
      // messages show the first one's image with "3".
      this.owner.showAitHeader(Tapplication.fileUrl + localMessageBean.getImageUrl(), String.valueOf(localArrayList.size()));
    }
    else
    {
      ((ListView)this.owner.listView.getContentView()).removeHeaderView(this.owner.aitHeaderView);
      this.owner.headerAdded = false;
    }
  }

  @Override
  public void onFailure(String paramString)
  {
  }
}
