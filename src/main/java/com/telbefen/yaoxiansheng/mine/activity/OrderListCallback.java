/*
 * Applies one page of orders to MyOrderActivity and manages a placeholder footer for the empty
 * case. Success clears the list on page 1, appends the ArrayList response and refreshes the
 * adapter. Failure lowers the page number and shows either a network-error footer or a toast. The
 * footer is kept in the activity's loadingDialog field, a TitleBarView, and is added only while
 * that field is null.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;

class OrderListCallback implements com.telbefen.yaoxiansheng.system.interf.RequestCallback {
    final MyOrderActivity activity;

    OrderListCallback(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object obj) {
        if (this.activity.page == 1) {
            this.activity.orderList.clear();
        }
        ArrayList arrayList = (ArrayList) obj;
        this.activity.orderList.addAll(arrayList);
        // Page 1 never pauses loading here, even when it returns fewer than 10 orders; later pages
        // pause on a short page. This callback never advances page.
        if (this.activity.page > 1 && arrayList.size() < 10) {
            this.activity.listView.pause();
        }
        Logger.debug("orderlistsize==" + this.activity.orderList.size());
        this.activity.listView.cancelRefresh();
        if (this.activity.page == 1) {
            ((ListView) this.activity.listView.getContentView()).setSelection(0);
        }
        // An empty list shows a placeholder footer; a non-empty one removes it
        if (this.activity.orderList.size() == 0) {
            if (this.activity.loadingDialog == null) {
                // resume is called only when the footer is first created, just before it is added
                // to the list.
                this.activity.listView.resume();
                this.activity.loadingDialog = new TitleBarView(this.activity);
                this.activity.loadingDialog.setIconResourceAlt(R.drawable.no_record);
                ((ListView) this.activity.listView.getContentView()).addFooterView(this.activity.loadingDialog);
            } else {
                this.activity.loadingDialog.setIconResourceAlt(R.drawable.no_record);
            }
        } else if (this.activity.loadingDialog != null) {
            ((ListView) this.activity.listView.getContentView()).removeFooterView(this.activity.loadingDialog);
            this.activity.loadingDialog = null;
        }
        this.activity.orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String str) {
        this.activity.listView.cancelRefresh();
        // Page 1 is never lowered; for example, a failed page 3 sets page back to 2.
        if (this.activity.page > 1) {
            this.activity.page--;
        }
        // With no orders on screen the error shows as the footer icon and no toast appears; with
        // orders already listed, only the toast appears.
        if (this.activity.orderList.size() == 0) {
            if (this.activity.loadingDialog == null) {
                this.activity.loadingDialog = new TitleBarView(this.activity);
                this.activity.loadingDialog.setIconResourceAlt(R.drawable.neterror);
                ((ListView) this.activity.listView.getContentView()).addFooterView(this.activity.loadingDialog);
                return;
            }
            this.activity.loadingDialog.setIconResourceAlt(R.drawable.neterror);
            return;
        }
        ToastUtils.showToast(this.activity, str);
    }
}
