/*
 * Takes the edited text for the field named by fieldType, trims it, writes it into currentUser and
 * asks the activity to save.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.text.TextUtils;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class UpdateUserInfoSaveClickListener implements View.OnClickListener {
	final UpdateUserInfoActivity activity;

	UpdateUserInfoSaveClickListener(UpdateUserInfoActivity updateUserInfoActivity) {
		this.activity = updateUserInfoActivity;
	}

	@Override
	public void onClick(View view) {
		// The signature type is checked first and reads secondInputEdit, so it skips the empty
		// check on inputEdit below; an empty signature is saved as an empty string.
		if (TextUtils.equals(this.activity.fieldType, UserDetailsActivity.EDIT_TYPE_3)) {
			this.activity.currentUser.setUserSign(this.activity.secondInputEdit.getText().toString().trim());
			Logger.debug(" update userbean  nick = =  " + this.activity.currentUser.toString());
		} else if (StringUtils.isNullOrEmpty(this.activity.inputEdit.getText().toString().trim())) {
			ToastUtils.showToast(this.activity, this.activity.getString(R.string.update_userinfo_hind));
			return;
		} else if (TextUtils.equals(this.activity.fieldType, UserDetailsActivity.EDIT_TYPE_1)) {
			// EDIT_TYPE_1 does not save from here: the trimmed text goes to showConfirmDialog, and
			// currentUser is not changed yet.
			this.activity.showConfirmDialog(this.activity.inputEdit.getText().toString().trim());
			return;
		} else {
			// Values are stored trimmed; an unknown type changes nothing but still reaches the
			// save below.
			if (TextUtils.equals(this.activity.fieldType, UserDetailsActivity.EDIT_TYPE_0)) {
				this.activity.currentUser.setRealName(this.activity.inputEdit.getText().toString().trim());
			} else if (TextUtils.equals(this.activity.fieldType, UserDetailsActivity.EDIT_TYPE_2)) {
				this.activity.currentUser.setNickName(this.activity.inputEdit.getText().toString().trim());
			}
		}
		this.activity.saveUserInfo();
	}
}
