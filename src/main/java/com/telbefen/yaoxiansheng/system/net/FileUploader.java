/*
 * Uploads files through ApiClient. uploadFile is the blocking step: UploadTask calls it for a
 * single file with a RequestCallback, and uploadFiles starts one UploadThread per path. Those
 * threads share one ordered map of URLs and one map of failures, and the thread that records the
 * last result reports both through UploadCallback.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public class FileUploader {

	final ResponseBean uploadFile(final File file) {
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("key", "1.0");
		HashMap<String, File> fileParams = new HashMap<String, File>();
		fileParams.put("uploadFile", file);
		ResponseBean resp = new ResponseBean();
		// 最多尝试上传三次
		for (int i = 0; i < 3; i++) {
			resp = ApiClient.upload(params, fileParams);
			Logger.debug("uploadFile===="+resp.toString());
			if (resp.isSuccess()) {
				// On success the data is converted into an AttachmentBean, which is why
				// UploadThread casts getData() to that type.
				BaseEntity.setResponseObject(resp, AttachmentBean.class);
				break;
			}
		}

		// After three failed attempts this is the third response, carrying its failure info.
		return resp;

	}

	public void uploadFileAsync(final File file, final RequestCallback callback) {
		new UploadTask(this, callback, file);
	}

	public void uploadFiles(ArrayList<String> paths, UploadCallback callback) {

		// onStart runs on the caller's thread before any upload thread starts; with an empty paths
		// list no thread starts and onComplete is never called.
		callback.onStart();

		TreeMap<Integer, String> urls = new TreeMap<Integer, String>();
		HashMap<Integer, String> failedMap = new HashMap<Integer, String>();

		for (int i = 0; i < paths.size(); i++) {
			UploadThread ut = new UploadThread(this, paths, i, urls, failedMap,
					callback);
			ut.start();
		}

	}

}
