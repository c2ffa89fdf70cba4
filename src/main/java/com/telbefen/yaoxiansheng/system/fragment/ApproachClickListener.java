/*
 * Routes a tap on the profile header area: the interaction screen opens when the user info is
 * enabled, and the login screen opens otherwise.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

import com.telbefen.yaoxiansheng.show.activity.ApproachInteractActivity;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

/**
 * 已登录进入驾到互动页面，未登录进入登录页面
 */
class ApproachClickListener implements View.OnClickListener {
	final FeedFragment owner;

	ApproachClickListener(FeedFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// This reads the shared Tapplication.userInfo at tap time, so a login made after the
		// listener was bound takes effect on the next tap.
		if (Tapplication.userInfo.isEnabled()) {
			ActivityLauncher.startActivity(owner.getActivity(),
					ApproachInteractActivity.class);
		} else {
			ActivityLauncher.startActivity(owner.getActivity(),
					LoginActivity.class);
		}
	}
}
