/*
 * Publishes a show with an image url. It follows the same flow as AddShowTask, but calls
 * ShowService.addShow with type 2 and passes url as c_url. Size, format, duration, cover url,
 * beacon id and location stay empty. Start, success with the reply data, and failure with the info
 * text all go to a callback that may be null.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class AddShowWithCoverTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String content;
	final String major;
	final String minor;
	final String uuid;
	/**
	 * url holds the value publishShowWithCover receives as info; it is sent as c_url, not as
	 * c_cover_url.
	 */
	final String url;

	AddShowWithCoverTask(ShowService service, RequestCallback callback, String content, String url, String major, String minor, String uuid) {
		super();
		this.service = service;
		this.callback = callback;
		this.content = content;
		this.url = url;
		this.major = major;
		this.minor = minor;
		this.uuid = uuid;
	}

	@Override
	protected void onPreExecute() {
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
		// Apart from url, type 2 here versus 1 in AddShowTask is the only difference in the
		// request.
		return service.addShow(Tapplication.userInfo.getUserId(), content, 2, url, "", "", "", "", "",
				Tapplication.userInfo.getLongitude() + "", Tapplication.userInfo.getLatitude() + "", "", major, minor, uuid);
	}

}
