/*
 * Receives the coupon detail for CouponInfoActivity. On success it stores the CouponBean, stamps
 * it with the activity's couponId, binds it to the views and closes the loading dialog. Failure
 * only shows a toast.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

class CouponDetailLoadCallback implements RequestCallback {

  final CouponInfoActivity activity;

  CouponDetailLoadCallback(CouponInfoActivity activity) { this.activity = activity; }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(Object object) {
    activity.coupon = (CouponBean) object;
    // The id is set from the activity, so the bean carries the id that was requested.
    activity.coupon.setCouponId(activity.couponId);
    activity.bindCouponInfo();
    activity.loadingDialog.dismiss();
  }

  @Override
  public void onFailure(String description) {
    ToastUtils.showToast(activity, description);
  }

}
