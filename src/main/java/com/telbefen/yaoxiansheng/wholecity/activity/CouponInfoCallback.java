/*
 * Handles a coupon request from CouponInfoActivity: success passes the activity's coupon to
 * FlauntActivity as a Serializable extra and finishes, while failure toasts the description and
 * stays on screen.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class CouponInfoCallback implements RequestCallback {

  final CouponInfoActivity activity;

  CouponInfoCallback(CouponInfoActivity activity) { this.activity = activity; }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(Object data) {
    Bundle bundle = new Bundle();
    // The response data is ignored; the coupon passed on is the one already held in
    // activity.coupon.
    bundle.putSerializable(activity.getString(R.string.intent_key_data), activity.coupon);
    ActivityLauncher.startActivityWithBundleAndFinish(activity, FlauntActivity.class, bundle);
  }

  @Override
  public void onFailure(String description) {
    ToastUtils.showToast(activity, description);
  }

}
