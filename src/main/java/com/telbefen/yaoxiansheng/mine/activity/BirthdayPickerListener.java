/*
 * Receives the date wheel's result for the birthday field: cancel only closes the dialog, while
 * confirm closes it and saves the picked text on the current user.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.wheelview.PickerCallback;

class BirthdayPickerListener implements PickerCallback {
    final UserDetailsActivity activity;
    final ChoiceDialog dialog;

    BirthdayPickerListener(UserDetailsActivity userDetailsActivity, ChoiceDialog choiceDialog) {
        this.activity = userDetailsActivity;
        this.dialog = choiceDialog;
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public void onConfirm(String str) {
        this.dialog.dismiss();
        Logger.debug("userDate======================>", str);
        UserBean userBean = this.activity.getCurrentUser();
        // The picker string is stored as the birthday exactly as received, with no parsing or
        // checking; updateUser then sends the changed bean.
        userBean.setBirthday(str);
        this.activity.updateUser(userBean);
    }
}
