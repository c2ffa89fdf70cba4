/*
 * Handles a tap on the feed cover image: a user without enabled info is sent to login, and any
 * other user gets a bottom menu whose choice is handled by CoverMenuListener.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;

/**
 * 点击更换封面页面
 */
class CoverClickListener implements  View.OnClickListener {
	final FeedFragment owner;

	CoverClickListener(FeedFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!Tapplication.userInfo.isEnabled()) {
			// The intent is built on the application context but started through the fragment, so
			// the fragment's activity launches it.
			Intent intent = new Intent(Tapplication.appContext,
					LoginActivity.class);
			owner.startActivity(intent);
		} else {
			// The menu entries come from the string array, and their positions become the which
			// index of CoverMenuListener, where 0 means camera and 1 means album.
			String[] listStrings = owner.getResources().getStringArray(
					R.array.show_cover_menu);
			DialogUtils.showMultiChoiceDialog(
                    owner.getActivity(),
					"",
					listStrings,
					Gravity.BOTTOM,
					null, new CoverMenuListener(this));
		}
	}

}
