/*
 * Handles the coupon request that HomeFragment sends with a major and minor value, and logs both
 * values when it starts. Success and failure both hide the shake dialog and open the coupon
 * dialog. A failure passes a new, empty CouponBean, so the dialog opens either way.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

class CouponRequestCallback
  implements RequestCallback
{
  /**
   * major and minor are used only in the start log.
   */
  final String major;
  final String minor;
  final HomeFragment owner;

  CouponRequestCallback(HomeFragment paramHomeFragment, String paramString1, String paramString2)
  {
    this.owner = paramHomeFragment;
    this.major = paramString1;
    this.minor = paramString2;
  }

  @Override
  public void onStart()
  {
    Logger.debug("qawsed --- major==" + this.major + "  ---  minor==" + this.minor);
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    CouponBean localCouponBean = (CouponBean)paramObject;
    this.owner.hideShakeDialog();
    this.owner.popCouponDialog(localCouponBean);
  }

  @Override
  public void onFailure(String paramString)
  {
    Logger.debug("requestCoupon fail  ==>>" + paramString);
    this.owner.hideShakeDialog();
    this.owner.popCouponDialog(new CouponBean());
  }
}
