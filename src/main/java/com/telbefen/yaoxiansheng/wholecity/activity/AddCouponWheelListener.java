/*
 * Picker callback tied to one dialog and one TextView. Cancel only closes the dialog, and confirm
 * closes it and writes the picked string into that TextView.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.widget.TextView;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.wheelview.PickerCallback;

class AddCouponWheelListener implements PickerCallback {

  final AddCouponActivity activity;
  final ChoiceDialog dialog;
  /**
   * The view that receives the confirmed value; it is fixed when the listener is built.
   */
  final TextView textView;

  AddCouponWheelListener(AddCouponActivity activity, ChoiceDialog dialog, TextView textView) {
    this.activity = activity;
    this.dialog = dialog;
    this.textView = textView;
  }

  @Override
  public void onCancel() {
    dialog.dismiss();
  }

  @Override
  public void onConfirm(String result) {
    dialog.dismiss();
    textView.setText(result);
  }

}
