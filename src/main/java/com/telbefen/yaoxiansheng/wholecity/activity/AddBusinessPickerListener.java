/*
 * Puts the picked industry, found by using action as an index into industryOptions, into
 * industryView and closes the dialog.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class AddBusinessPickerListener implements DialogActionListener {

  final AddBusinessActivity activity;

  AddBusinessPickerListener(AddBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onDialogAction(ChoiceDialog dialog, int action, Object object) {
    // An action outside the array's range throws before dismiss runs, so the dialog stays open.
    activity.industryView.setText(activity.industryOptions[action]);
    dialog.dismiss();
  }

}
