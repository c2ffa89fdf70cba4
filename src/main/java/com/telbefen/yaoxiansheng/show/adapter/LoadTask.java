/*
 * Background task that resends a post whose earlier send failed, always working on the row in
 * adapter.selectedPosition. doInBackground sends the post again and fetches the stored copy.
 * onResult swaps the fetched post into that row with isSend "2", or marks the row "0" again, and
 * then redraws. selectedPosition must still point at the same row when onResult runs, because that
 * is the row it replaces.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.util.HashMap;

import org.json.JSONException;

class LoadTask extends BackgroundTask {

	final ShowAdapter adapter;
	final String userId;
	final String content;

	LoadTask(ShowAdapter showAdapter, String userId, String content) {
		this.adapter = showAdapter;
		this.userId = userId;
		this.content = content;
	}

	@Override
	protected void onResult(Object results) {
		ResponseBean response = (ResponseBean) results;

		// The response is the detail response from doInBackground if the add succeeded. Otherwise
		// it is the failed add response.
		if (response.isSuccess()) {
			// refreshData gets the id of the old item, because it runs before the row is replaced.
			adapter.refreshData(adapter.items.get(adapter.selectedPosition).getPostsId());

			ShowBean item = (ShowBean) response.getData();

			item.setPostsId(item.getPostsId());
			item.setIsSend("2");

			// Removing and re-adding at the same index puts the server's copy in the row's old
			// place.
			adapter.items.remove(adapter.selectedPosition);
			adapter.items.add(adapter.selectedPosition, item);
		} else {
			adapter.items.get(adapter.selectedPosition).setIsSend("0");
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPreExecute() {
	}

	/**
	 * Sends the post again: text only when it has no url, photos (type 2) for display types 7 and
	 * 8, otherwise its own type. The server answers the new post's id, which is then loaded, so
	 * onResult receives the whole post.
	 */
	@Override
	protected Object doInBackground() {
		ShowBean item = adapter.items.get(adapter.selectedPosition);
		// Blank entries in the comma-separated url are dropped. For example, "a.jpg,,b.jpg"
		// becomes "a.jpg,b.jpg", and a url with no entries gives an empty string, which is sent as
		// a text-only post.
		String urls = adapter.joinStrings(item.getUrl().split(","));
		int type;
		if (StringUtils.isNullOrEmpty(urls)) {
			type = 1;
		} else if ("7".equals(item.getDisplayType()) || "8".equals(item.getDisplayType())) {
			type = 2;
		} else {
			// Any other display type must be numeric, or Integer.valueOf throws
			// NumberFormatException.
			type = Integer.valueOf(item.getDisplayType());
		}
		ShowService service = new ShowService();
		ResponseBean response = service.addShow(userId, content, type, urls, "", "", item.getDuration(),
				item.getCoverUrl(), "", Tapplication.userInfo.getLongitude() + "",
				Tapplication.userInfo.getLatitude() + "", item.getLocationCity(), "", "", "");
		if (response.isSuccess()) {
			try {
				// The add response data is parsed as a JSON map, and its c_id entry is the new
				// post's id, used to load the detail.
				HashMap<String, String> map = new JsonParser().parseToMap(String.valueOf(response.getData()));
				response = service.getShowDetail(userId, map.get("c_id"));
			} catch (JSONException e) {
				e.printStackTrace();
				// On a parse error the add response is returned with status set to -2.
				response.setStatus(-2);
			}
		}
		return response;
	}
}
