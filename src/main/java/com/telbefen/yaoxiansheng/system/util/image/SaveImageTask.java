/*
 * Copies an image file into targetDir under its own name and reports the outcome through the
 * activity's resultHandler. In mode 0, success sends message 2 and sets hasDownloadResult, and
 * failure sends 3. Any other mode sends message 1, carrying either a success text with the target
 * path or a failure text. On success downloadedPath is cleared.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.FileUtils;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

import java.io.File;

class SaveImageTask implements Runnable {

	final ImageBrowseActivity activity;
	final String sourcePath;
	final String targetDir;
	final int mode;

	SaveImageTask(ImageBrowseActivity activity, String sourcePath, String targetDir, int mode) {
		this.activity=activity;
		this.sourcePath = sourcePath;
		this.targetDir = targetDir;
		this.mode = mode;
	}

	@Override
	public void run() {
		String targetPath;
		File sourceFile = new File(sourcePath);

		targetPath = targetDir + sourceFile.getName();
		// targetDir must end with a separator. The check finds ".jpg" anywhere in the path, so
		// photo.png becomes photo.png.jpg while a.jpg.png stays as it is.
		if (targetPath.lastIndexOf(".jpg") == -1) targetPath = targetPath + ".jpg";

		File targetFile = new File(targetPath);
		new FileUtils();
		// A file already in place is saved as it is: copying a file onto itself would empty it.
		boolean result = targetFile.getAbsoluteFile().equals(sourceFile.getAbsoluteFile())
				|| FileUtils.copyFile(sourceFile, targetFile);

		if (result == true) {
			activity.downloadedPath = "";
			if (mode == 0) {
				HandlerUtil.sendMessage(((ImageBrowseActivity) activity).resultHandler, 2);
				((ImageBrowseActivity) activity).hasDownloadResult = true;
			} else {
				String msg = String.format(activity.getString(R.string.imagedownload_success), targetFile.getPath());
				HandlerUtil.sendMessage(((ImageBrowseActivity) activity).resultHandler, 1, msg);
			}
		} else {
			if (mode == 0) {
				HandlerUtil.sendMessage(((ImageBrowseActivity) activity).resultHandler, 3);
			} else {
				HandlerUtil.sendMessage(((ImageBrowseActivity) activity).resultHandler, 1, activity.getString(R.string.imagedownload_failure));
			}
		}
	}
}
