/*
 * Merges one page of coupons from a HashMap response, read from its "data" entry, into the
 * activity's list and advances paging. It reads and writes currentPage, pageOffset, coupons,
 * adapter and listView on AboutOfCouponActivity, so those must exist before the request starts.
 * After the merge it selects the first coupon whose collect state is 1.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;

import java.util.ArrayList;
import java.util.HashMap;

class CouponListCallback implements com.telbefen.yaoxiansheng.system.interf.RequestCallback {
    final AboutOfCouponActivity activity;

    CouponListCallback(AboutOfCouponActivity aboutOfCouponActivity) {
        this.activity = aboutOfCouponActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object obj) {
        int i = 0;
        // Captured before currentPage may be incremented below, so the scroll to the top at the
        // end still knows this was page 1.
        boolean firstPage = this.activity.currentPage == 1;
        ArrayList arrayList = (ArrayList) ((HashMap) obj).get("data");
        if (this.activity.currentPage == 1) {
            this.activity.coupons.clear();
        }
        // pageOffset holds the size before the merge. Example: page 1 returns 10 items, so offset
        // 0, size 10 and currentPage becomes 2; page 2 returns 4, so offset 10, size 14, and 4 <
        // 10 pauses further loading.
        this.activity.pageOffset = this.activity.coupons.size();
        this.activity.coupons.addAll(arrayList);
        // Go to the next page only after a full page of new items
        if (this.activity.pageOffset == this.activity.coupons.size() || arrayList.size() < 10) {
            this.activity.listView.pause();
        } else {
            AboutOfCouponActivity aboutOfCouponActivity = this.activity;
            aboutOfCouponActivity.currentPage++;
        }
        // Only the first match is selected; if no coupon has state 1, the adapter's selection is
        // left as it was.
        while (i < this.activity.coupons.size()) {
            if (((CouponBean) this.activity.coupons.get(i)).getCollectState() == 1) {
                this.activity.adapter.setSelectedPosition(i);
                break;
            }
            i++;
        }
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.cancelRefresh();
        if (firstPage) {
            ((ListView) this.activity.listView.getContentView()).setSelection(0);
        }
    }

    @Override
    public void onFailure(String str) {
        this.activity.listView.cancelRefresh();
        ToastUtils.showToast(this.activity, str);
    }
}
