/*
 * Publishes a show with no media for the signed-in user. doInBackground calls ShowService.addShow
 * with type 1, the user's id and coordinates from Tapplication.userInfo, and the beacon major,
 * minor and uuid. The media, beacon id and location fields are sent as empty strings. onResult
 * forwards only the reply data on success, or the info text on failure.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class AddShowTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String content;
	final String major;
	final String minor;
	final String uuid;

	AddShowTask(ShowService service, RequestCallback callback, String content, String major, String minor, String uuid) {
		super();
		this.service = service;
		this.callback = callback;
		this.content = content;
		this.major = major;
		this.minor = minor;
		this.uuid = uuid;
	}

	@Override
	protected void onPreExecute() {
		// callback may be null; every use of it in this class is checked first.
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean rb = (ResponseBean) result;
		if (rb.isSuccess()) {
			if (callback != null) {
				callback.onSuccess(rb.getData());
			}
		} else {
			if (callback != null) {
				callback.onFailure(rb.getInfo());
			}
		}
	}

	@Override
	protected Object doInBackground() {
		// The coordinates are read from Tapplication.userInfo when doInBackground runs and are
		// turned into text by string concatenation.
		return service.addShow(Tapplication.userInfo.getUserId(), content, 1, "", "", "", "", "", "",
				Tapplication.userInfo.getLongitude() + "", Tapplication.userInfo.getLatitude() + "", "", major, minor, uuid);
	}


}
