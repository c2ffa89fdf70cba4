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
		service.downloadApk(service.version.getServerUrl() + service.version.getUrl(), service.apkPath);
		if (service.progress < 100) {
			service.onDownloadFailed();
		}
	}
}
