/*
 * Carries one Show publish request through BackgroundTask. The constructor captures every
 * argument, and doInBackground forwards them unchanged to ShowService.addShow away from the
 * caller. onResult then turns the returned ResponseBean into a callback call: onStart fires in
 * onPreExecute before the request, and onSuccess or onFailure follows it.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

/**
 * Publishes a Show with every field given by the caller (type, attachment, beacon and location).
 * callback may be null.
 */
class AddShowRequestTask extends BackgroundTask {

	/**
	 * Every field is final and set once in the constructor, so a task always sends the values it
	 * was built with.
	 */
	final ShowService service;
	final String userId;
	final String message;
	final int type;
	final String url;
	final String size;
	final String format;
	final String playtime;
	final String makeImage;
	final String beaconId;
	final String longitude;
	final String latitude;
	final String location;
	final String major;
	final String minor;
	final String uuid;
	final RequestCallback callback;

	AddShowRequestTask(ShowService service, String userId, String message, int type, String url, String size, String format,
			String playtime, String makeImage, String beaconId, String longitude, String latitude, String location, String major,
			String minor, String uuid, RequestCallback callback) {
		super();
		this.service = service;
		this.userId = userId;
		this.message = message;
		this.type = type;
		this.url = url;
		this.size = size;
		this.format = format;
		this.playtime = playtime;
		this.makeImage = makeImage;
		this.beaconId = beaconId;
		this.longitude = longitude;
		this.latitude = latitude;
		this.location = location;
		this.major = major;
		this.minor = minor;
		this.uuid = uuid;
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		if (callback != null) {
			callback.onStart();
		}
	}

	@Override
	protected Object doInBackground() {
		return service.addShow(userId, message, type, url, size, format, playtime, makeImage, beaconId, longitude, latitude,
				location, major, minor, uuid);
	}

	@Override
	protected void onResult(Object result) {
		// The cast relies on doInBackground returning the ResponseBean from addShow. With no
		// callback the result is dropped after the cast.
		ResponseBean rb = (ResponseBean) result;
		if (callback == null) {
			return;
		}
		// Success passes only the response data and failure only the info text, so the callback
		// never sees the status code.
		if (rb.isSuccess()) {
			callback.onSuccess(rb.getData());
		} else {
			callback.onFailure(rb.getInfo());
		}
	}
}
