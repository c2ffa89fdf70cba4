/*
 * Runs ShowService.getDetailInternal with three strings through BackgroundTask. It calls onStart
 * first and, at the end, onSuccess or onFailure with the ResponseBean's info. On success the
 * response data is parsed to a map and replaced by a PraiseBean describing the current user, so
 * the caller receives a ready-made like entry.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.PraiseBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

import java.util.HashMap;

import org.json.JSONException;

class DetailLoadTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback listener;
	final String primaryKey;
	final String secondaryKey;
	final String tertiaryKey;

	DetailLoadTask(ShowService showService, RequestCallback listener,
			String primary_value, String other_value, String query_value) {
		super();
		this.service = showService;
		this.listener = listener;
		this.primaryKey = primary_value;
		this.secondaryKey = other_value;
		this.tertiaryKey = query_value;
	}

	@Override
	protected void onPreExecute() {
		this.listener.onStart();
	}

	@Override
	protected Object doInBackground() {
		return ShowService.getDetailInternal(this.service, this.primaryKey, this.secondaryKey, this.tertiaryKey);
	}

	@Override
	protected void onResult(Object result) {
		ResponseBean response;
		response = (ResponseBean) result;
		if (response.isSuccess()) {
			try {
				HashMap<String,String> hashMap = this.service.parser
						.parseToMap(response.getData().toString());
				
				PraiseBean bean = new PraiseBean();
				
				// primaryKey is used as the user id. The nickname and portrait come from the
				// signed-in user, the time is now in "yyyy-MM-dd HH:mm" form, and the id is the
				// cId value from the response.
				bean.setUserId(this.primaryKey);
				bean.setNickName(Tapplication.userInfo.getNickName());
				bean.setPortrait(Tapplication.userInfo.getPortrait());
				bean.setPraiseTime(TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
				bean.setPraiseId(hashMap.get("cId"));
				response.setData(bean);
			} catch (JSONException jsonException) {
				// A parse failure sets status -2 and the request_failure text, but onSuccess still
				// receives the response, so the listener must read the status to tell the two
				// cases apart.
				response.setStatus(-2);
				response.setInfo(Tapplication.appContext
						.getString(R.string.request_failure));
				jsonException.printStackTrace();
			}
			this.listener.onSuccess(response);
			return;
		}
		this.listener.onFailure(response.getInfo());
	}
}
