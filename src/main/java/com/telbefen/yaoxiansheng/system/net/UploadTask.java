/*
 * Background task for FileUploader.uploadFileAsync. It calls uploadFile, which makes up to three
 * attempts, then reports to a RequestCallback. onSuccess gets the response data, which uploadFile
 * has turned into an AttachmentBean, and onFailure gets the response info; a null callback drops
 * the events.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import java.io.File;

class UploadTask extends BackgroundTask {
	final FileUploader uploader;
	final RequestCallback callback;
	final File file;

	UploadTask(final FileUploader uploader, final RequestCallback callback,
			final File file) {
		this.uploader = uploader;
		this.callback = callback;
		this.file = file;
	}

	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	protected void onResult(final Object result) {
		final ResponseBean resp = (ResponseBean) result;
		if (resp.isSuccess()) {
			if (callback != null) {
				callback.onSuccess(resp.getData());
			}

		} else if (callback != null) {
			callback.onFailure(resp.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {

		final ResponseBean resp = uploader.uploadFile(file);
		return resp;

	}

}
