/*
 * Turns a choice in the sex dialog into an update of the current user: index 0 sets sex 0 and
 * index 1 sets sex 1.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class SexPickerCallback implements DialogActionListener {
	final UserDetailsActivity activity;

	SexPickerCallback(UserDetailsActivity userDetailsActivity) {
		this.activity = userDetailsActivity;
	}

	@Override
	public void onDialogAction(ChoiceDialog choiceDialog, int i, Object obj) {
		choiceDialog.dismiss();
		UserBean userBean = this.activity.getCurrentUser();
		switch (i) {
			case 0:
				userBean.setSex(0);
				break;
			case 1:
				userBean.setSex(1);
				break;
			// Any other index leaves sex unchanged, yet updateUser below still runs with the
			// unmodified bean.
			default:
				break;
		}
		this.activity.updateUser(userBean);
	}
}
