/*
 * Tracks the coupon image upload. onStart shows a non-cancelable progress dialog kept in
 * activity.loadingDialog. Success passes the uploaded file's URL to postCoupon, and failure shows
 * the upload-failure toast and closes the dialog.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class AddCouponLoadCallback implements RequestCallback {

  final AddCouponActivity activity;

  AddCouponLoadCallback(AddCouponActivity activity) { this.activity = activity; }

  @Override
  public void onStart() {
    activity.loadingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
    activity.loadingDialog.showCancelButton(false)
      .setTitleText(activity.getString(R.string.wait))
      .showContentText(false).setCancelable(false);
    activity.loadingDialog.show();
  }

  @Override
  public void onSuccess(Object object) {
    // object must be an AttachmentBean or the cast throws; the dialog is left open while
    // postCoupon runs.
    AttachmentBean bean = (AttachmentBean) object;
    activity.postCoupon(bean.getUrl());
  }

  @Override
  public void onFailure(String failRes) {
    ToastUtils.showToast(activity, activity.getString(R.string.upload_fail));
    activity.loadingDialog.dismiss();
  }

}
