/*
 * Exit action for the dish list dialog: whichever action is reported, the dialog is dismissed and
 * ActivityLauncher.startActivityClearTopAndFinish is called with the list activity and
 * MainActivity.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.system.activity.MainActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class DishesListExitDialogListener implements DialogActionListener {
    final DishesListActivity dishesListActivity;

    DishesListExitDialogListener(DishesListActivity activity) {
        dishesListActivity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int which, Object data) {
        dialog.dismiss();
        ActivityLauncher.startActivityClearTopAndFinish(dishesListActivity, MainActivity.class);
    }
}
