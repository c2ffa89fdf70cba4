package com.telbefen.yaoxiansheng.system.service;

/**
 * 下载任务
 */
class DownloadTask implements Runnable {
	final UpdateService service;

	DownloadTask(UpdateService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// downloadApk reports success or failure to the service's handler itself.
		service.downloadApk(service.version.getServerUrl() + service.version.getUrl(), service.apkPath);
	}
}
