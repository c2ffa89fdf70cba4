/*
 * Dialog action handler for the coupon form that dismisses the dialog and finishes the activity
 * whichever action was chosen; action and object are not read.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class AddCouponFinishDialogListener implements DialogActionListener {

  final AddCouponActivity activity;

  AddCouponFinishDialogListener(AddCouponActivity activity) { this.activity = activity; }

  @Override
  public void onDialogAction(ChoiceDialog dialog, int action, Object object) {
    dialog.dismiss();
    activity.finish();
  }

}
