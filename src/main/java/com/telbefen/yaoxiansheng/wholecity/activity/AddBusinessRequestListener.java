/*
 * Tracks the photo upload for the add-business form. onStart shows a non-cancelable progress
 * dialog and stores it on the activity. onComplete either joins the uploaded URLs and submits the
 * form with them or, when none came back, posts a failure toast to the main looper.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

import com.telbefen.yaoxiansheng.system.net.UploadCallback;

class AddBusinessRequestListener implements UploadCallback {

  final AddBusinessActivity activity;

  AddBusinessRequestListener(AddBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onStart() {
    activity.progressDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
    activity.progressDialog.showCancelButton(false)
      .setTitleText(activity.getString(R.string.wait))
      .showContentText(false).setCancelable(false);
    activity.progressDialog.show();
  }

  @Override
  public void onComplete(ArrayList<String> urls, HashMap<Integer, String> fails) {
    if (urls.size() > 0) {
      StringBuilder builder = new StringBuilder("");
      for (String url : urls) {
        // A comma goes only between entries, so the URLs a, b and c become "a,b,c".
        if (TextUtils.isEmpty(builder))
          builder.append(url);
        else
          builder.append(",").append(url);
      }
      AddBusinessActivity.submitWithPhotos(activity, builder.toString());
    } else {
      Looper.prepare();
      // Posting to the main looper runs the toast and the dialog dismissal there; the fails map is
      // not read.
      new Handler(activity.getMainLooper()).post(new AddBusinessToastRunnable(this));
    }
  }

}
