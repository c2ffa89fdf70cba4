/*
 * Runs on the looper of the thread that created it. Message 1 means activity.bitmap is ready: it
 * is shown and set up through initImage, or a thumbnail failure is logged when it is null.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.os.Handler;
import android.os.Message;

import com.telbefen.yaoxiansheng.system.util.Logger;

class PhotoHandler extends Handler {
	final PhotoPreviewActivity activity;
	PhotoHandler(PhotoPreviewActivity activity) {
		this.activity=activity;
	}

	public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
				if (activity.bitmap != null) {
					activity.imageView.setImageBitmap(activity.bitmap);
					activity.initImage();
				} else {
					Logger.debug("生成缩略图失败");
				}
                break;
            default:
                break;
        }
	}
}
