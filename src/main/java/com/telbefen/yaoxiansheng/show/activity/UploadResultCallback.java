/*
 * Receives the uploaded image URLs for InteractSucceedActivity. A non-empty list is joined with
 * commas and handed to PhotoSubmitRunnable on the UI thread. An empty list posts
 * UploadFailToastTask to the main looper instead. The map argument is never read.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.net.UploadCallback;

import java.util.ArrayList;
import java.util.HashMap;

class UploadResultCallback implements UploadCallback {
	final InteractSucceedActivity activity;

	UploadResultCallback(InteractSucceedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(ArrayList<String> imagUrl, HashMap<Integer, String> map) {
		if (imagUrl.size() > 0) {
			String i_photo1 = "";
			for (String str : imagUrl) {
				// The empty check decides whether a comma goes first, so [a, b] gives "a,b"; an
				// empty first URL would let the next one start without a leading comma.
				if (TextUtils.isEmpty(i_photo1)) {
					i_photo1 += str;
				} else {
					i_photo1 += "," + str;
				}
			}
			// Called on an upload thread; the request and its dialog belong to the main thread.
			activity.runOnUiThread(new PhotoSubmitRunnable(activity, i_photo1));
		} else {
			Handler handler = new Handler(activity.getMainLooper());
			handler.post(new UploadFailToastTask(this));
		}
	}
}
