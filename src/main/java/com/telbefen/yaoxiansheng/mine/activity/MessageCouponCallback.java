/*
 * Loads one page of coupon messages into MessageListCouponActivity and shows its loading dialog
 * while the request runs. Success merges the ArrayList response into messages, moves currentPage
 * on when a full page arrives and refreshes the list. Page 1 replaces the old contents and scrolls
 * back to the top.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.ListView;

import java.util.ArrayList;

class MessageCouponCallback implements com.telbefen.yaoxiansheng.system.interf.RequestCallback {
    final MessageListCouponActivity activity;

    MessageCouponCallback(MessageListCouponActivity messageListCouponActivity) {
        this.activity = messageListCouponActivity;
    }

    @Override
    public void onStart() {
        this.activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.loadingDialog.dismiss();
        ArrayList arrayList = (ArrayList) obj;
        // Read before currentPage can be incremented, so the scroll to the top still applies to
        // the first page.
        boolean firstPage = this.activity.currentPage == 1;
        if (1 == this.activity.currentPage) {
            this.activity.messages.clear();
        }
        this.activity.pageOffset = this.activity.messages.size();
        this.activity.messages.addAll(arrayList);
        // Go to the next page only after a full page of new items
        if (this.activity.pageOffset == this.activity.messages.size() || arrayList.size() < 10) {
            this.activity.listView.pause();
        } else {
            MessageListCouponActivity messageListCouponActivity = this.activity;
            messageListCouponActivity.currentPage++;
        }
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.cancelRefresh();
        if (firstPage) {
            ((ListView) this.activity.listView.getContentView()).setSelection(0);
        }
    }

    @Override
    public void onFailure(String str) {
        // Failure closes the dialog and ends the refresh; messages and currentPage stay as they were.
        this.activity.loadingDialog.dismiss();
        this.activity.listView.cancelRefresh();
    }
}
