/*
 * Uploads one path of FileUploader.uploadFiles on its own thread. It saves the image through
 * ImageUtils, uploads the saved copy, then records either the URL or the failed path under its
 * list index. All threads share the same two maps, and the thread whose entry brings their
 * combined size up to the number of paths calls onComplete on that worker thread.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.image.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

class UploadThread extends Thread {
	final ArrayList paths;
	/**
	 * Position in paths; it is also the key in whichever shared map receives this thread's result.
	 */
	final int index;
	final TreeMap uploadedUrls;
	final HashMap failedItems;
	final UploadCallback callback;
	final FileUploader uploader;

	UploadThread(final FileUploader uploader, final ArrayList paths,
			final int index, final TreeMap uploadedUrls,
			final HashMap failedItems, final UploadCallback callback) {
		this.uploader = uploader;
		this.paths = paths;
		this.index = index;
		this.uploadedUrls = uploadedUrls;
		this.failedItems = failedItems;
		this.callback = callback;
	}

	@Override
	public void run() {
		Logger.debug(" upload pic == " + (String) paths.get(index));
		ImageUtils utils = new ImageUtils();
		// The file uploaded is the one at the path saveImage returns, not the original path.
		String destPath = utils.saveImage((String) paths.get(index));
		File file = new File(destPath);
		ResponseBean resp = uploader.uploadFile(file);
		Logger.debug("uploadFiles url==>" + resp.toString());
		// 多个上传线程共享结果集合
		synchronized (uploadedUrls) {
			if (resp.isSuccess()) {
				AttachmentBean ab = (AttachmentBean) resp.getData();
				Logger.debug(" uploadFiles url==>", ab.getUrl());
				// Keyed by list index like the failures, so the URLs come out in the paths' order.
				uploadedUrls.put(index, ab.getUrl());
			} else {
				failedItems.put(index, paths.get(index));
			}

			// Each thread adds exactly one entry under this lock, so only one thread sees the
			// total match; with 3 paths, 2 successes and 1 failure, the third entry makes 2 + 1 =
			// 3 and triggers onComplete once.
			if ((uploadedUrls.size() + failedItems.size()) == paths.size()) {
				// The URL list is a fresh copy, but failedItems is the shared map itself, and the
				// call runs on this worker thread, not the main thread.
				callback.onComplete(new ArrayList(uploadedUrls.values()), failedItems);
			}
		}

	}
}
