/*
 * Handles each coupon page load on the card screen. The result is merged into couponList,
 * emptyLayout shows the count, paging advances or pauses, the adapter selects the first coupon
 * whose collect state is 1 or 2, and a footer marks an empty list. On failure, an empty list gets
 * a no-network footer and a non-empty list gets a toast. Both paths share footerView on the
 * activity, which is created once, then reused or removed.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.R;

import android.view.View;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

import java.util.ArrayList;
import java.util.HashMap;

class MyCardCouponLoadCallback implements RequestCallback {

	final MyCardActivity activity;

	MyCardCouponLoadCallback(MyCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String s) {
		activity.listView.cancelRefresh();
		// When nothing is listed, the footer shows the no-network icon; it is built and attached
		// only the first time and updated in place afterwards.
		if (activity.couponList.size() == 0) {
			if (activity.footerView == null) {
				activity.footerView = new TitleBarView(activity);
				activity.footerView.setIconResourceAlt(R.mipmap.icon_no_network);
				((ListView) activity.listView.getContentView()).addFooterView(activity.footerView);
			} else {
				activity.footerView.setIconResourceAlt(R.mipmap.icon_no_network);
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
		// The result map carries the page of coupons under "data" and an Integer under "count".
		HashMap<String, Object> result_map = (HashMap<String, Object>) obj;
		ArrayList<CouponBean> coupons = (ArrayList<CouponBean>) result_map.get("data");
		int counts = (Integer)(result_map.get("count"));
		// A positive count such as 3 shows emptyLayout with "3" in emptyText; a count of zero or
		// less hides it.
		if(counts > 0){
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.emptyText.setText(counts +"");
		}else{
			activity.emptyLayout.setVisibility(View.GONE);
		}
		boolean firstPage = activity.page == 1;
		if (activity.page == 1) {
			activity.couponList.clear();
		}
		activity.total = activity.couponList.size();
		activity.couponList.addAll(coupons);
		// total is the size before appending. A page of 10 or more rows advances page; a shorter
		// or empty page pauses loading.
		if (activity.total != activity.couponList.size()) {
			if (coupons.size() >= 10) {
				activity.page++;
			} else {
				// Paging is paused only when the list has rows, so an empty list is never paused
				// here.
				if (activity.couponList.size() > 0) {
					activity.listView.pause();
				}
			}
		} else {
			if (activity.couponList.size() > 0) {
				activity.listView.pause();
			}
		}
		// Selects the first coupon with collect state 1 or 2 and stops there, so later matches are
		// ignored; with no match, no selection is set.
		for (int i = 0; i < activity.couponList.size(); i++) {
			if (((CouponBean) activity.couponList.get(i)).getCollectState() == 1
					|| ((CouponBean) activity.couponList.get(i)).getCollectState() == 2) {
				activity.cardAdapter.setSelectedPosition(i);
				break;
			}
		}
		activity.listView.cancelRefresh();
		if (firstPage) {
			((ListView) activity.listView.getContentView()).setSelection(0);
		}
		// An empty list gets the no-data footer. resume() runs only when that footer is first
		// created.
		if (activity.couponList.size() == 0) {
			if (activity.footerView == null) {
				activity.listView.resume();
				activity.footerView = new TitleBarView(activity);
				activity.footerView.setIconResourceAlt(R.mipmap.icon_no_data);
				((ListView) activity.listView.getContentView()).addFooterView(activity.footerView);
			} else {
				activity.footerView.setIconResourceAlt(R.mipmap.icon_no_data);
			}
		} else {
			// Once rows exist, the footer is detached and the field is cleared, so the next empty
			// or failed load builds a new one.
			if (activity.footerView != null) {
				((ListView) activity.listView.getContentView()).removeFooterView(activity.footerView);
				activity.footerView = null;
			}
		}
		// The adapter is refreshed last, after the list contents and footer are settled.
		activity.cardAdapter.notifyDataSetChanged();
	}
}
