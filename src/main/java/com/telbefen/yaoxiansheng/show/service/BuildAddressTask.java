package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.util.HashMap;

import org.json.JSONException;

class BuildAddressTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String beaconlist;

	BuildAddressTask(ShowService service, RequestCallback callback, String beaconlist) {
		super();
		this.service = service;
		this.callback = callback;
		this.beaconlist = beaconlist;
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
			try {
				HashMap<String, String> map = service.parser.parseMap(rb.getData().toString());
				if (callback != null) {
					// A null or empty c_address is reported as "", so onSuccess never receives
					// null here.
					if (StringUtils.isNullOrEmpty(map.get("c_address"))) {
						callback.onSuccess("");
					} else {
						callback.onSuccess(map.get("c_address"));
					}
				}
			} catch (JSONException e) {
				// A reply that fails to parse is printed and reported as a failure.
				e.printStackTrace();
				if (callback != null) {
					callback.onFailure(Tapplication.appContext.getString(R.string.parseexception));
				}
			}

		} else {
			if (callback != null) {
				callback.onFailure(rb.getInfo());
			}
		}
	}

	@Override
	protected Object doInBackground() {
		return service.getBuildAddress(beaconlist);
	}

}
