/*
 * Passes a successful reply for one FeedFragment row on to the fragment's handler, tagged with
 * that row's position, so the handler does the processing rather than the callback. Start and
 * failure do nothing.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class ResultCallbackWithPosition
  implements RequestCallback
{
  /**
   * The position is fixed when the callback is built, so a callback made for row 5 reports row 5
   * even if the list changes in the meantime.
   */
  final int position;
  final FeedFragment owner;

  ResultCallbackWithPosition(FeedFragment paramFeedFragment, int paramInt)
  {
    this.owner = paramFeedFragment;
    this.position = paramInt;
  }

  @Override
  public void onStart()
  {
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    ResponseBean localResponseBean = (ResponseBean)paramObject;
    HandlerUtil.sendMessage(this.owner.handler, 7, this.position, 0, localResponseBean);
  }

  @Override
  public void onFailure(String paramString)
  {
  }
}
