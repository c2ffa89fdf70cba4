package com.telbefen.yaoxiansheng.system.activity;

import android.widget.RadioGroup;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity activity;

	MainTabCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId) {
			case R.id.main_tab_chat_radio:
				activity.checkedTabId = R.id.main_tab_chat_radio;
				activity.switchTab(0);
				break;
			case R.id.main_tab_contact_radio:
				activity.checkedTabId = R.id.main_tab_contact_radio;
				activity.switchTab(1);
				break;
			case R.id.main_tab_mine_radio:
				if (Tapplication.userInfo != null
						&& Tapplication.userInfo.isEnabled()) {
					activity.switchTab(2);
					activity.checkedTabId = R.id.main_tab_mine_radio;
				} else {
					activity.tabGroup.check(activity.checkedTabId);
					ActivityLauncher.startActivityForResult2(activity,
							LoginActivity.class, MainActivity.LOGIN_REQUEST_CODE);
				}
				break;
			case R.id.main_tab_user_radio:
				activity.checkedTabId = R.id.main_tab_user_radio;
				activity.switchTab(3);
				break;
			case R.id.main_tab_manage_radio:
				activity.checkedTabId = R.id.main_tab_manage_radio;
				activity.switchTab(4);
				break;
		}
	}
}
