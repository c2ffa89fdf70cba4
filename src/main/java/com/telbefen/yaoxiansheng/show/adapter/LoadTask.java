package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

/**
 * On success replaces the post at selectedPosition with the server's bean marked isSend "2"; on
 * failure resets it to "0". selectedPosition must not change while the task runs.
 */
class LoadTask extends BackgroundTask {

	final ShowAdapter adapter;

	LoadTask(ShowAdapter showAdapter) {
		this.adapter = showAdapter;

	}

	@Override
	protected void onResult(Object results) {
		ResponseBean response = (ResponseBean) results;

		if (response.isSuccess()) {
			adapter.refreshData(adapter.items.get(adapter.selectedPosition).getPostsId());

			ShowBean item = (ShowBean) response.getData();

			item.setPostsId(item.getPostsId());
			item.setIsSend("2");

			adapter.items.remove(adapter.selectedPosition);
			adapter.items.add(adapter.selectedPosition, item);
		} else {
			adapter.items.get(adapter.selectedPosition).setIsSend("0");
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void cancel() {
	}

	@Override
	protected Object doInBackground() {
		if (StringUtils.isNullOrEmpty(adapter.joinStrings(adapter.items
				.get(adapter.selectedPosition).getUrl().split(",")))) {

		}
		return null;
	}
}
