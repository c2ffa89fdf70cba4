/*
 * Receives the start and the combined result of FileUploader.uploadFiles: URLs in path order, plus
 * failed paths keyed by their index.
 */
package com.telbefen.yaoxiansheng.system.net;

import java.util.ArrayList;
import java.util.HashMap;

public interface UploadCallback {
	public void onStart();

	public void onComplete(ArrayList<String> uploadedUrls,
			HashMap<Integer, String> failedMap);
}
