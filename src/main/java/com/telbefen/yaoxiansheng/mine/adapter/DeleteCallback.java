/*
 * Receives the outcome of the delete request that SwipeOrderAdapter.deleteOrder starts for one
 * order id. On success it removes that order from the adapter's list and redraws; on failure it
 * shows the returned message as a long toast.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class DeleteCallback implements RequestCallback {
    final SwipeOrderAdapter adapter;
    final String orderId;

    DeleteCallback(SwipeOrderAdapter adapter, String orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    @Override
    public void onStart() {

    }

    /**
     * Only the first matching row is removed. If none matches, the list stays as it is but is
     * still redrawn.
     */
    @Override
    public void onSuccess(Object t) {
        // The row is found again by its id, because the list may have changed while the request ran.
        for (int i = 0; i < adapter.orders.size(); i++) {
            if (TextUtils.equals(adapter.orders.get(i).getId(), orderId)) {
                adapter.orders.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String strMsg) {
        ToastUtils.showLongToast(adapter.context, strMsg);
    }
}
