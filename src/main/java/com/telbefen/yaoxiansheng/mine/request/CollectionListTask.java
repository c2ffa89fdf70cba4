/*
 * Fetches one page of the collection list for a user and reports it to a RequestCallback.
 * MineApi.requestCollectionList creates the task. doInBackground calls getCollectionList, onStart
 * is sent from onPreExecute, and onResult routes the response.
 */
package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class CollectionListTask extends BackgroundTask {

    final MineApi owner;
    final  String userId;
    final  String page;
    final RequestCallback callback;

    CollectionListTask(MineApi mineApi, RequestCallback callback, String userId, String page)  {
        super();
        owner = mineApi;
        this.callback = callback;
        this.userId = userId;
        this.page = page;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    /**
     * On success the callback receives only the data, which getCollectionList has already turned
     * into CollectBean objects. On failure it receives the response's info text.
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
        return owner.getCollectionList(userId, page);
    }
}
