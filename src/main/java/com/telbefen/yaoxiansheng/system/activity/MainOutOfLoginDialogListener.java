package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.mine.activity.UserDetailsActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class MainOutOfLoginDialogListener implements DialogActionListener {
	final MainActivity activity;

	MainOutOfLoginDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDialogAction(ChoiceDialog dialog, int whichButton,
			Object object) {
		dialog.dismiss();
		ActivityLauncher.startActivity(activity, UserDetailsActivity.class);
	}
}
