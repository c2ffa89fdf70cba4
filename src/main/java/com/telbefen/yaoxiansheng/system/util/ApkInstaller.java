package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 安装 apk: hands the file to the system package installer. Callable from a Service, so the
 * activity starts in a new task.
 */
public class ApkInstaller {

	public static void install(Context context, File apk) {
		if (!apk.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
