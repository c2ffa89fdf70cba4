/*
 * Runnable that places one file at the path StringUtils.prefixFileName builds from url and
 * fileName. It downloads the file with HttpClient only when nothing exists there yet, then
 * announces the outcome in a broadcast with action com.tentinet.telbefen.downloadfinish. The
 * boolean extra, keyed by R.string.citydb_downloadfinish_status, is true if the file already
 * existed, otherwise the result of HttpClient.download. It is false if the download threw.
 * FileUtils.downloadFileAsync runs this on a new thread.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.Intent;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;

class DownloadTask implements Runnable {

	private final FileUtils fileUtils;

	private final String fileName;

	private final String url;

	DownloadTask(FileUtils fileUtils, String fileName, String url) {

		this.fileUtils = fileUtils;
		this.fileName = fileName;
		this.url = url;
	}

	@Override
	public void run() {

		// status stays false when download throws, so listeners still get a broadcast and can tell
		// the failure apart.
		boolean status = false;
		String tempFileName = fileName;
		String tempUrl = url;
		String fullPahtFile = StringUtils.prefixFileName(tempUrl, tempFileName);
		File downledFile = new File(fullPahtFile);
		Intent msg = null;
		// Any existing file at the path is reported as success without a network request.
		if (downledFile.exists()) {

			msg = new Intent();
			msg.putExtra(
					Tapplication.appContext.getString(R.string.citydb_downloadfinish_status),
					true);
			msg.setAction("com.tentinet.telbefen.downloadfinish");
			Tapplication.appContext.sendBroadcast(msg);

		} else {
			try {
				final HttpClient client = new HttpClient();
				status = client.download(tempUrl, fullPahtFile);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			msg = new Intent();
			msg.putExtra(
					Tapplication.appContext.getString(R.string.citydb_downloadfinish_status),
					status);
			msg.setAction("com.tentinet.telbefen.downloadfinish");
			Tapplication.appContext.sendBroadcast(msg);
		}
	}
}
