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
		// Cancel (or the title's left button) closes the preview; save (or the title's right
		// button) returns the result. Other ids are ignored.
		switch (v.getId()) {
			case R.id.nav_btn_left:
			case R.id.button_preview_cancel:
				activity.finish();
				break;
			case R.id.nav_btn_right:
			case R.id.button_preview_save:
				activity.returnPhoto();
				break;
			default:
				break;
		}
	}
}
