/*
 * Acts on a choice from the "publish share" picker that FeedFragment.showSendMenu shows. A user
 * without enabled info is sent to login, and other users are sent to a screen for the chosen post
 * type.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.SendBarRecordVideoActivity;
import com.telbefen.yaoxiansheng.show.activity.SendPostActivity;
import com.telbefen.yaoxiansheng.show.activity.TranscribeVoiceActivity;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;
import com.orhanobut.dialogplus.DialogPlus;

/************ 发布分享的选项 ******************/
class PublishMenuListener implements DialogActionListener {
	final FeedFragment owner;

	PublishMenuListener(FeedFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onDialogAction(ChoiceDialog dialog, int which,
                               Object dialogView) {
		// 关闭当前对话框
		((DialogPlus) dialogView).dismiss();
		// Without enabled user info, login opens with clear-top and the choice is dropped, so the
		// user has to pick again after logging in.
		if (!Tapplication.userInfo.isEnabled()) {
			ActivityLauncher.startActivityClearTop(
					owner.context, LoginActivity.class);
			return;
		} else if (which == 2) {
			ActivityLauncher.startActivity(owner.context,
					TranscribeVoiceActivity.class);
		} else if (which == 3) {
			ActivityLauncher.startActivity(owner.context,
					SendBarRecordVideoActivity.class);
		} else {
			// 跳转到发布文字界面
			Bundle bundle = new Bundle();
			// Choices 0 and 1 both open SendPostActivity, with postType set to which + 1. For
			// example, the photo choice 1 sends postType 2.
			bundle.putInt(owner.getString(R.string.postType), which + 1);
			ActivityLauncher.startActivityWithBundle(
					owner.getActivity(), SendPostActivity.class, bundle);
		}
	}
}
