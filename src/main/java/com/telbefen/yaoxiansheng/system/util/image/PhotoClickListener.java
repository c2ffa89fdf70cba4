package com.telbefen.yaoxiansheng.system.util.image;

import android.view.View;

import com.telbefen.yaoxiansheng.R;

class PhotoClickListener implements View.OnClickListener {
	final PhotoPreviewActivity activity;

	PhotoClickListener(PhotoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The left nav button closes the preview and the right one opens the logout dialog. Other
		// ids are ignored.
		switch (v.getId()) {
			case R.id.nav_btn_left:
				activity.finish();
				break;
			case R.id.nav_btn_right:
				activity.showLogoutDialog();
				break;
			default:
				break;
		}
	}
}
