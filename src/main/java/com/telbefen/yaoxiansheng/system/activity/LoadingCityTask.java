package com.telbefen.yaoxiansheng.system.activity;

import com.telbefen.yaoxiansheng.system.net.ApiClient;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;

class LoadingCityTask extends BackgroundTask{
	final LoadingActivity activity;

	LoadingCityTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		
	}

	@Override
	protected void onResult(Object object) {
		
	}

	@Override
	protected Object doInBackground() {
		return ApiClient.getSysTime();
	}
}
