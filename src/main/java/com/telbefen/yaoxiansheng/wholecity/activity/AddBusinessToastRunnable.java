/*
 * Main-thread task posted by AddBusinessRequestListener when no photo URL came back; it reaches
 * the activity through the listener to show the upload-failure toast and dismiss the progress
 * dialog.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class AddBusinessToastRunnable implements Runnable {

  final AddBusinessRequestListener outer;

  AddBusinessToastRunnable(AddBusinessRequestListener requestListener) { this.outer = requestListener; }

  @Override
  public void run() {
    ToastUtils.showToast(outer.activity, outer.activity.getString(R.string.upload_fail));
    outer.activity.progressDialog.dismiss();
  }

}
