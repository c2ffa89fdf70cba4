package com.telbefen.yaoxiansheng.mine.adapter;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class DeleteCallback implements RequestCallback {
    final SwipeOrderAdapter adapter;
    final int position;

    DeleteCallback(SwipeOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object t) {
        adapter.orders.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String strMsg) {
        ToastUtils.showLongToast(adapter.context, strMsg);
    }
}
