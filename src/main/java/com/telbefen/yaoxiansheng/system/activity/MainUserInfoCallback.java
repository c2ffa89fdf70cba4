package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.system.bean.VersionBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;

class MainUserInfoCallback implements RequestCallback {
	final MainActivity activity;

	MainUserInfoCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(Object object) {
		VersionBean bean = (VersionBean) object;
		if (bean.isEnabled()) {

			activity.showVersionUpDialog(bean);

		}
	}

	@Override
	public void onFailure(final String msg) {

	}
}
