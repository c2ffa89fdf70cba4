/*
 * Dialog action handler that closes the dialog and finishes the add-business screen for any
 * action; action and object are not read.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class AddBusinessDismissListener implements DialogActionListener {

  final AddBusinessActivity activity;

  AddBusinessDismissListener(AddBusinessActivity activity) { this.activity = activity; }

  @Override public void onDialogAction(ChoiceDialog dialog, int action, Object object) {
    dialog.dismiss();
    activity.finish();
  }

}
