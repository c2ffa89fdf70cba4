/*
 * Handles the result of a coupon exchange request for one row. On success it marks that item as
 * taken, refreshes the list and shows a success toast. On failure it shows the server's message as
 * a toast.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class PurchaseCallback implements RequestCallback {
    final ShowAdapter adapter;
    final int position;

    PurchaseCallback(ShowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        ((ShowBean) (adapter.items.get(position))).setExchangeStatus("1");
        adapter.notifyDataSetChanged();
        ToastUtils.showToast(adapter.context, (adapter.context.getString(R.string.exchange_success)));
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(adapter.context, message);
    }
}
