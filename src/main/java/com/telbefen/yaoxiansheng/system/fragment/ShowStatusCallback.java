/*
 * Handles a HomeFragment request whose success sets dialogHelper to state 1, so
 * DialogItemClickListener's next click closes the dialog and opens the share menu. A failure only
 * shows the message as a toast.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class ShowStatusCallback
  implements RequestCallback
{
  final HomeFragment owner;

  ShowStatusCallback(HomeFragment paramHomeFragment)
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
    this.owner.dialogHelper.setState(1);
  }

  @Override
  public void onFailure(String paramString)
  {
    ToastUtils.showToast(this.owner.context, paramString);
  }
}
