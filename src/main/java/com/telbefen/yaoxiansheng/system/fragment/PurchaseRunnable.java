/*
 * Runs after DialogItemClickListener's delay and opens HomeFragment's share menu for that
 * listener's coupon, using the coupon share type.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.app.Activity;

import com.telbefen.yaoxiansheng.system.util.ShareType;

class PurchaseRunnable
  implements Runnable
{
  final DialogItemClickListener owner;

  PurchaseRunnable(DialogItemClickListener paramDialogItemClickListener)
  {
    this.owner = paramDialogItemClickListener;
  }

  @Override
  public void run()
  {
    // The cast requires HomeFragment.context to be an Activity at the time it runs.
    this.owner.owner.sensorHelper.showShareMenu((Activity)this.owner.owner.context, this.owner.coupon, ShareType.TYPE_COUPON);
  }
}
