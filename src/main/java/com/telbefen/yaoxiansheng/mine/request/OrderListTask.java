/*
 * Fetches one page of orders through MineApi.getOrderList and reports it to a RequestCallback.
 * MineApi.requestOrderList creates it with an int page index.
 */
package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class OrderListTask extends BackgroundTask {

    final MineApi owner;
    final RequestCallback callback;
    final  String userId;
    final  int pageIndex;

    OrderListTask(MineApi mineApi, RequestCallback callback, String userId, int pageIndex) {
        super();
        owner = mineApi;
        this.callback = callback;
        this.userId = userId;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    /**
     * Success passes the OrderBean list built by getOrderList, and failure passes the response's
     * info text.
     */
    @Override
    protected void onResult(Object obj) {
        ResponseBean response = (ResponseBean) obj;
        if (response.isSuccess())
            callback.onSuccess(response.getData());
        else
            callback.onFailure(response.getInfo());
    }

    @Override
    protected Object doInBackground() {
        // The page index is turned into text for the request parameter, so pageIndex 3 is sent as
        // "3".
        return owner.getOrderList(userId, pageIndex + "");
    }
}
