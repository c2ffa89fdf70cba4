/*
 * Handles paged loading of the collection list with the same page-and-total paging as the coupon
 * load, but with no count banner or selection. Its empty-state footer is stored in the activity's
 * loadingDialog field, which holds a TitleBarView rather than a dialog.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;

class MyCollectLoadCallback implements RequestCallback {

	final MyCollectActivity activity;

	MyCollectLoadCallback(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String s) {
		activity.listView.cancelRefresh();
		// If the list is empty, the no-network footer is shown or reused; otherwise the failure
		// text s appears as a toast.
		if (activity.collectList.size() == 0) {
			if (activity.loadingDialog == null) {
				activity.loadingDialog = new TitleBarView(activity);
				activity.loadingDialog.setIconResourceAlt(R.mipmap.icon_no_network);
				((ListView) activity.listView.getContentView()).addFooterView(activity.loadingDialog);
			} else {
				activity.loadingDialog.setIconResourceAlt(R.mipmap.icon_no_network);
			}
		} else {
			ToastUtils.showToast(activity, s);
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object obj) {
		ArrayList coupons = (ArrayList) obj;
		if (activity.page == 1) {
			activity.collectList.clear();
		}
		activity.total = activity.collectList.size();
		activity.collectList.addAll(coupons);
		// Paging pauses whenever a page is short or adds nothing, even when the list stays empty,
		// unlike the coupon load.
		if (activity.total != activity.collectList.size()) {
			if (coupons.size() >= 10) {
				activity.page = activity.page + 1;
			} else {
				activity.listView.pause();
			}
		} else {
			activity.listView.pause();
		}
		activity.listView.cancelRefresh();
		// An empty result sets the no-data footer. resume() runs only when the footer is newly
		// created and attached.
		if (activity.collectList.size() == 0) {
			if (activity.loadingDialog == null) {
				activity.listView.resume();
				activity.loadingDialog = new TitleBarView(activity);
				activity.loadingDialog.setIconResourceAlt(R.mipmap.icon_no_data);
				((ListView) activity.listView.getContentView()).addFooterView(activity.loadingDialog);
			} else {
				activity.loadingDialog.setIconResourceAlt(R.mipmap.icon_no_data);
			}
		} else {
			// Once rows exist, the footer is removed and the field is set to null so a later empty
			// state creates it again.
			if (activity.loadingDialog != null) {
				((ListView) activity.listView.getContentView()).removeFooterView(activity.loadingDialog);
				activity.loadingDialog = null;
			}
		}
		activity.collectAdapter.notifyDataSetChanged();
	}
}
