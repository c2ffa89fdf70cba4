/*
 * Handles the server reply to the add-business submission. Both outcomes dismiss the progress
 * dialog created by the upload listener. Success opens ApplyResultActivity and finishes the form,
 * and failure shows the server's description as a toast.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class AddBusinessSubmitCallback implements RequestCallback {

  final AddBusinessActivity activity;

  AddBusinessSubmitCallback(AddBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onStart() {
  }

  @Override
  public void onSuccess(Object data) {
    // This is the dialog that AddBusinessRequestListener.onStart created before the upload.
    activity.progressDialog.dismiss();
    Bundle bundle = new Bundle();
    // The result screen receives 1 (pending review) plus the business name. The form is finished,
    // so back does not return to it.
    bundle.putInt(activity.getString(R.string.intent_key_type), 1);
    bundle.putString(activity.getString(R.string.intent_key_data), activity.name);
    ActivityLauncher.startActivityWithBundleAndFinish(activity,
      ApplyResultActivity.class,
      bundle);
  }

  @Override
  public void onFailure(String description) {
    // The form is not finished on failure, so the user's entries stay in place.
    activity.progressDialog.dismiss();
    ToastUtils.showToast(activity, description);
  }

}
