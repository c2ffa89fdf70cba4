/*
 * Handles the reply to the coupon post. Both outcomes log it and dismiss loadingDialog if one
 * exists. Success toasts the sent message and finishes the form, and failure toasts the server
 * description and keeps the form open.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class AddCouponSubmitCallback implements RequestCallback {

  final AddCouponActivity activity;

  AddCouponSubmitCallback(AddCouponActivity activity) { this.activity = activity; }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(Object data) {
    Logger.debug("postCoupon==" + data.toString());
    // The null check lets this callback run even when no loading dialog was ever created.
    if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
    ToastUtils.showToast(activity, activity.getString(R.string.send_succeed));
    activity.finish();
  }

  @Override
  public void onFailure(String description) {
    Logger.debug("postCoupon==" + description);
    ToastUtils.showToast(activity, description);
    if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
  }

}
