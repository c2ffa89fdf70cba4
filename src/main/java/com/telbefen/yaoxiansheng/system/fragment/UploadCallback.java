/*
 * Handles the result of the cover photo upload that FeedFragment.uploadCover starts. On success it
 * saves the uploaded file's URL as the user's cover through the fragment's feedRequester, and
 * SaveCallback reports the outcome. On failure it shows the error message as a toast.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.Gravity;
import android.widget.Toast;

import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

/**
 * 上传文件事件回调
 */
class UploadCallback implements RequestCallback {
	final FeedFragment owner;

	UploadCallback(FeedFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(Object obj) {
		// The upload result has to be an AttachmentBean, and only its URL is saved. The cover URL
		// is just logged.
		AttachmentBean file = (AttachmentBean) obj;
		Logger.debug("uploadFile------>fileUrl = " + file.getUrl() + "fileCoverUrl = "
				+ file.getCoverUrl());
		// The new URL goes to the server, but Tapplication.userInfo's cover is not updated here.
		owner.feedRequester.updateShowCover(Tapplication.userInfo.getUserId(),
                file.getUrl(), new SaveCallback(this));
	}

	@Override
	public void onFailure(String msgString) {
		ToastUtils.showToast(owner.getActivity(), msgString, Gravity.CENTER, Toast.LENGTH_SHORT, 0);
	}
}
