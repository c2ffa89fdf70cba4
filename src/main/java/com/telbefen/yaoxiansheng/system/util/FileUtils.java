/*
 * File-system helpers for the app's storage layout. initStorageDirs creates the shared directories
 * named on Tapplication, derives the per-user paths and writes them back into Tapplication's
 * static fields, using ensureDirectory for each. The other helpers convert byte counts to units,
 * copy, measure and recursively delete files, and start a background DownloadTask. initStorageDirs
 * needs Tapplication.rootDir and the other base paths set first. It must run again after userInfo
 * changes so the user paths follow the current user.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileUtils {

	private static FileInputStream is;

	/**
	 * unit 1 to 4 selects bytes, KB, MB or GB, and any other value returns 0.0. The number is
	 * rounded to two decimals by formatting it with "#.00" in Locale.US, which gives a '.' that
	 * Double.valueOf can parse, then parsing it back. For example, size 1536 with unit 2 gives
	 * "1.50", which becomes 1.5.
	 */
	public static double formatSize(long size, int unit) {

		double res = 0.00;
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));

		switch (unit) {
		case 1: // Byte
			res = Double.valueOf(df.format(size));
			break;

		case 2: // KB
			res = Double.valueOf(df.format((double) size / 1024));
			break;

		case 3:
			res = Double.valueOf(df.format((double) size / (1024 * 1024)));
			break;

		case 4:
			res = Double.valueOf(df.format((double) size
					/ (1024 * 1024 * 1024)));
			break;

		default:
			break;
		}
		return res;
	}

	public static void initStorageDirs() {

		ensureDirectory(Tapplication.rootDir);
		ensureDirectory(Tapplication.cameraDir);
		ensureDirectory(Tapplication.imageDir);
		ensureDirectory(Tapplication.downloadDir);

		if (Tapplication.userInfo != null
				&& !TextUtils.isEmpty(Tapplication.userInfo.getUserId())) {
			// The user directory is named by the uppercase 32-character MD5 of the user id, so it
			// stays stable for each id. rootDir is concatenated directly and must end with '/'.
			// Without a user, the user paths fall back to rootDir itself.
			String phoneStr = Md5Util.md5(Tapplication.userInfo.getUserId());
			Tapplication.userDir = Tapplication.rootDir + phoneStr + "/";
		} else
			Tapplication.userDir = Tapplication.rootDir;

		// These three fields are overwritten with subpaths of Tapplication.userDir on every call.
		Tapplication.userAudioDir = Tapplication.userDir + "audio/";
		Tapplication.userImageDir = Tapplication.userDir + "image/";
		Tapplication.userThumbDir = Tapplication.userDir + "thumb/";

		ensureDirectory(Tapplication.userDir);
		ensureDirectory(Tapplication.userAudioDir);
		ensureDirectory(Tapplication.photoDir);
		ensureDirectory(Tapplication.userImageDir);
		ensureDirectory(Tapplication.logDir);
		ensureDirectory(Tapplication.userThumbDir);
	}

	public void downloadFileAsync(final String source, final String target) {

		// The thread is not kept, so callers learn the outcome only from the download-finished
		// broadcast.
		new Thread(new DownloadTask(this, source, target)).start();
	}

	public static boolean copyFile(File src, File target) {

		boolean ret = false;

		byte[] buffer = new byte[4096];
		int len = 0;

		FileInputStream fis = null;
		FileOutputStream fos = null;

		try {
			// createNewFile leaves an existing target alone, and FileOutputStream then truncates
			// it before the copy.
			target.createNewFile();
			fis = new FileInputStream(src);
			fos = new FileOutputStream(target);
			while ((len = fis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}
			ret = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// On any failure the target is deleted, even if it existed before the call. So target
			// either holds a full copy (true) or is gone (false).
			target.delete();
		} catch (IOException e) {
			e.printStackTrace();
			target.delete();
		} finally {
			try {
				buffer = null;
				if (fos != null)
					fos.close();
				if (fis != null)
					fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * 创建指定日志跟应用程序润无路径。
	 *
	 * @return路径创建成功，返回true，否则返回false。
	 */
	public static boolean ensureDirectory(String path) {

		// Returns true whenever the path was missing or was not a directory, even if mkdirs
		// failed. An existing directory returns false and gets no .nomedia file. The .nomedia
		// marker stops Android's media scanner from indexing files in the directory.
		boolean ret = false;
		File file = new File(path);
		if (!file.exists() || !file.isDirectory()) {
			file.mkdirs();
			try {
				new File(path + "/" + ".nomedia").createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			ret = true;
		}
		return ret;
	}

	/**
	 * @param filePath
	 *            源文件路径
	 * @return 取得文件大小，如果文件不存在或者直接长度为0,返回0
	 */
	public static int getFileSize(String filePath) {

		int size = 0;

		try {
			File file = new File(filePath);
			if (file.exists()) {
				is = new FileInputStream(file);
				// On a freshly opened FileInputStream, available gives the bytes remaining, which
				// is the file's length for a local file. A missing file leaves size at 0.
				size = is.available();
				is.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return size;
	}

	public static void deleteRecursively(String filePath) {

		File target = new File(filePath);

		if (target.exists()) {

			// Children are removed depth-first before their directory, because File.delete removes
			// only empty directories. Individual delete failures are ignored.
			if (target.isDirectory()) {
				File[] inners = target.listFiles();
				for (int i = 0; i < inners.length; i++) {
					deleteRecursively(inners[i].getPath());
				}
			}
			target.delete();
		}
	}
}
