/*
 * Downloads an APK on a background thread while an ongoing notification shows its progress, then
 * opens the installer on success. onStartCommand reads the VersionBean extra, derives the final
 * and temporary file paths and calls startDownload, which starts the one-second ProgressTask poll
 * and a DownloadTask thread. The download thread writes the temporary file and reports its outcome
 * as handler message 1 or 2, and UpdateHandler turns these and the poll's message 0 into calls
 * back into this service on the handler's thread. The fields version, apkPath, tempPath and
 * progress are shared by the thread, the poll and the handler, and initNotification in onCreate
 * must run before any update method touches notification.
 */
package com.telbefen.yaoxiansheng.system.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.bean.VersionBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ApkInstaller;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;

public class UpdateService extends Service {
	/**
	 * Set from the intent extra in onStartCommand; the download URL is its server URL followed by
	 * its url, and its size drives the progress figure.
	 */
	VersionBean version;
	private NotificationManager notificationManager;
	private Notification notification;
	/**
	 * Percentage from 0 to 100; ProgressTask stops rescheduling once it reaches 100, which the
	 * download thread and onDownloadSuccess set.
	 */
	double progress = 0.0;
	String apkPath;
	private String tempPath;

	/**
	 * Bound to the looper of the thread that constructs the service, so its messages and posted
	 * tasks run there, not on the download thread.
	 */
	Handler handler = new UpdateHandler(this);
	Runnable progressTask = new ProgressTask(this);

	/**
	 * 初始化通知
	 */
	private void initNotification() {

		// 设置点击通知后的intent为空
		PendingIntent emptyIntent = PendingIntent.getActivity(this, 0,
				new Intent(), PendingIntent.FLAG_IMMUTABLE);

		notificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);

		notification = new Notification();
		notification.icon = R.drawable.ic_notify_download;
		notification.tickerText = getString(R.string.download_now);
		notification.when = System.currentTimeMillis();
		notification.contentView = new RemoteViews(this.getPackageName(),
				R.layout.notification_update_progress);
		notification.contentView
				.setTextViewText(R.id.tv_progress, getString(R.string.download_now) + progress + "%");
		// The bar starts indeterminate; updateProgress switches it to determinate.
		notification.contentView.setProgressBar(R.id.pb_bar, 100, (int) progress,
				true);

		notification.contentIntent = emptyIntent;
		// The user cannot dismiss it while downloading; success and failure switch the flag to
		// FLAG_AUTO_CANCEL.
		notification.flags = Notification.FLAG_NO_CLEAR;
		// Every notify call here reuses this same id, so each update replaces this notification
		// instead of adding another.
		notificationManager.notify(2016052409, notification);

	}

	/**
	 * 更新下载进度
	 */
	void updateProgress() {
		// Progress is the temporary file's current length divided by the expected size from
		// version, scaled to a percentage.
		progress = new File(tempPath).length() / version.getSize()
				* 100;
		notification.contentView.setTextViewText(R.id.tv_progress,
				getString(R.string.download_now) + (int) progress + "%");
		notification.contentView.setProgressBar(R.id.pb_bar, 100,
				(int) progress, false);
		notificationManager.notify(2016052409, notification);

	}

	/**
	 * 设置下载完成后的安装动作
	 */
	private void setInstallIntent(String apkFile) {

		File file = new File(apkFile);
		// Only when the finished file exists does tapping the notification open the package
		// installer; otherwise the empty click intent stays.
		if (file.exists()) {

			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					intent, PendingIntent.FLAG_IMMUTABLE);
			notification.contentIntent = contentIntent;
		}

	}

	/**
	 * 下载完成后触发动作
	 */
	void onDownloadSuccess() {
		progress = 100;
		// Stops the one-second poll so no further progress refreshes are scheduled.
		handler.removeCallbacks(progressTask);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentView.setViewVisibility(R.id.bt_install, View.VISIBLE);
		notification.contentView.setViewVisibility(R.id.pb_bar, View.GONE);
		setInstallIntent(apkPath);
		notification.contentView.setTextViewText(R.id.tv_progress,
				getString(R.string.download_finish));
		notification.contentView.setTextViewText(R.id.bt_install,
				getString(R.string.click_install));
		// Posted before stopSelf so the finished state stays visible after the service ends; the
		// installer is also launched directly below.
		notificationManager.notify(2016052409, notification);

		// stop service
		stopSelf();

		// 自动安装
		ApkInstaller.install(this, new File(apkPath));

	}

	/**
	 * 下载失败后触发动作
	 */
	void onDownloadFailed() {
		// Same teardown as on success, but with failure text and no install intent.
		handler.removeCallbacks(progressTask);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentView.setViewVisibility(R.id.bt_install, View.VISIBLE);
		notification.contentView.setViewVisibility(R.id.pb_bar, View.GONE);
		notification.contentView.setTextViewText(R.id.tv_progress,
				getString(R.string.download_fail));
		notification.contentView.setTextViewText(R.id.bt_install,
				getString(R.string.try_again));

		notificationManager.notify(2016052409, notification);

		// 停止服务
		stopSelf();

	}

	@Override
	public IBinder onBind(Intent intent) {

		// Started-only service; returning null refuses binding.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initNotification();
		Logger.debug("=== updateService  onCreate === ");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug("=== updateService  onStartCommand === ");
		// With a null intent nothing is downloaded.
		if (intent != null) {
			version = (VersionBean) intent.getSerializableExtra("version");
			// The local name is the last path segment of the version url; for example, url
			// "app/v2/demo.apk" gives downloadDir plus "demo.apk", and a temp path ending in
			// "demo.temp".
			apkPath = Tapplication.downloadDir
					+ version.getUrl().substring(
							version.getUrl().lastIndexOf("/") + 1);
			tempPath = apkPath.replace(".apk", ".temp");
			Logger.debug("=== updateService  onCreate =apkLocal== " + apkPath);
			Logger.debug("=== updateService  onCreate ==tempApkPath= " + tempPath);
			startDownload();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 下载apk
	 */
	public void downloadApk(String apkUrl, String apkLocal) {

		// The temporary path comes from the service field; the apkLocal argument is used only for
		// the existence check and the final name.
		File tempFile = new File(tempPath);

		//创建下载的文件夹
		if (!new File(Tapplication.downloadDir).exists()) {
			new File(Tapplication.downloadDir).mkdirs();
		}

		// An APK already at the final path counts as done: success is reported without any network
		// request.
		if (new File(apkLocal).exists()) {
			HandlerUtil.sendMessage(handler, 1);
			progress = 100;
		} else {
			// 删除文件
			File[] files = new File(Tapplication.downloadDir).listFiles();
			if (files != null && files.length>0) {
				for (File f : files) {
					f.delete();
				}
			}

			InputStream is = null;
			OutputStream os = null;
			HttpURLConnection conn = null;

			try {
				java.net.URL url = new java.net.URL(apkUrl);

				conn = (HttpURLConnection) url
						.openConnection();
				conn.setRequestMethod("GET");
				conn.setDoInput(true);
				conn.connect();

				// Any status other than 200 is reported as failure (message 2) without writing a
				// file.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					is = conn.getInputStream();

					tempFile.createNewFile();
					os = new FileOutputStream(tempFile);

					byte[] buffer = new byte[1024];

					int size = 0;

					// Copies in 1 KB chunks while the poll reads the growing temporary file's
					// length.
					while ((size = is.read(buffer)) != -1) {
						os.write(buffer, 0, size);
					}

					os.flush();
					progress = 100;

					// 下载完成后重命名文件
					tempFile.renameTo(new File(apkLocal));

					// Success is sent only after the rename, so onDownloadSuccess and the
					// installer find the file at its final path.
					HandlerUtil.sendMessage(handler, 1);
				} else {
					HandlerUtil.sendMessage(handler, 2);
				}
			} catch (MalformedURLException e) {
				// Malformed URLs and I/O errors both map to message 2, the failure path.
				HandlerUtil.sendMessage(handler, 2);
			} catch (IOException e) {
				HandlerUtil.sendMessage(handler, 2);
			} finally {

				try {
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					if (is != null) {
						is.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (conn != null) {
					conn.disconnect();
				}

			}
		}
	}

	/**
	 * 开始下载
	 */
	private void startDownload() {
		// The first poll runs one second after start on the handler's thread, while the download
		// runs on its own new thread.
		handler.postDelayed(progressTask, 1000);
		new Thread(new DownloadTask(this)).start();
	}


}
