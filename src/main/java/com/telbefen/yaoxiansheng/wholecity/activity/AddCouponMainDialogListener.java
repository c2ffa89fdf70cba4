/*
 * Dialog action handler that, for any action, closes the dialog and leaves the coupon form for
 * MainActivity through ActivityLauncher.startActivityClearTopAndFinish; action and object are not
 * read.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.system.activity.MainActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class AddCouponMainDialogListener implements DialogActionListener {

  final AddCouponActivity activity;

  AddCouponMainDialogListener(AddCouponActivity activity) { this.activity = activity; }

  @Override
  public void onDialogAction(ChoiceDialog dialog, int action, Object object) {
    dialog.dismiss();
    ActivityLauncher.startActivityClearTopAndFinish(activity, MainActivity.class);
  }

}
