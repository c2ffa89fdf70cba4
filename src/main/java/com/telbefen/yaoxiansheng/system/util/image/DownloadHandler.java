/*
 * Handles a save request for the page the pager shows. It builds a local file name under
 * Tapplication.photoDir from that page's path and stores it in downloadedPath. If that file
 * already exists it starts a SaveImageTask thread with option 1; otherwise it starts an async
 * download.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.os.Handler;
import android.os.Message;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.FileUtils;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.io.File;

class DownloadHandler extends Handler
{
	final ImageBrowseActivity activity;
	
	DownloadHandler(ImageBrowseActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int option = msg.what;
		String imageSrcPath = (String) msg.obj;
		if (activity.viewPager.getCurrentItem() < activity.imagePaths.size()) {
			final String imagePath = activity.imagePaths.get(activity.viewPager
					.getCurrentItem());

			String dest = Tapplication.photoDir;
			String result = StringUtils.prefixFileName(imagePath, dest);
			// Set before branching so the download-finished broadcast can put it in its message.
			activity.downloadedPath = result;
			// 判断本地是否存在
			File f = new File(result);
			if (f.exists()) {
				activity.downloadImage(result,dest, 1);
			} else {
				FileUtils f2 = new FileUtils();
				// 保存到本地
				f2.downloadFileAsync(dest, imagePath);
			}
		}
	}
	
}
