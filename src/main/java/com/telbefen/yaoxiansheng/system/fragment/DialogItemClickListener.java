/*
 * Handles a click in HomeFragment's coupon dialog according to the state read from dialogHelper.
 * In state 0, a user whose userInfo is enabled gets requestDetail for the coupon, and anyone else
 * is sent to LoginActivity. In state 1, which ShowStatusCallback sets after a successful request,
 * the dialog closes and PurchaseRunnable runs half a second later. Other states do nothing.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.os.Handler;
import android.view.View;

import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

class DialogItemClickListener
  implements OnClickListener
{
  final CouponBean coupon;
  final HomeFragment owner;

  DialogItemClickListener(HomeFragment paramHomeFragment, CouponBean paramCouponBean)
  {
    this.owner = paramHomeFragment;
    this.coupon = paramCouponBean;
  }

  @Override
  public void onClick(DialogPlus paramDialogPlus, View paramView)
  {
    switch (this.owner.dialogHelper.getState())
    {
    default:
      break;
    case 0:
      if (Tapplication.userInfo.isEnabled())
        this.owner.requestDetail(this.coupon);
      else
        ActivityLauncher.startActivity(this.owner.context, LoginActivity.class);
      break;
    case 1:
      this.owner.dialogHelper.dismiss();
      // new Handler() binds to the calling thread's Looper, and a click runs on the UI thread, so
      // PurchaseRunnable also runs there after 500 ms.
      new Handler().postDelayed(new PurchaseRunnable(this), 500L);
      break;
    }
  }
}
