/*
 * Deletes one saved collection through MineApi.deleteCollection and reports the outcome to a
 * RequestCallback. MineApi.requestDeleteCollection creates it with the collection id.
 */
package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class DeleteCollectionTask extends BackgroundTask {

    final MineApi owner;
    final String collectionId;
     final RequestCallback callback;

    DeleteCollectionTask(MineApi mineApi, RequestCallback callback, String collectionId)  {
        super();
        owner = mineApi;
        this.callback = callback;
        this.collectionId = collectionId;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    /**
     * Unlike the list tasks, success passes the whole ResponseBean, because deleteCollection does
     * not convert its data. Failure passes the info text.
     */
    @Override
    protected void onResult(Object obj) {
        ResponseBean response = (ResponseBean) obj;
        if (response.isSuccess())
            callback.onSuccess(response);
        else
            callback.onFailure(response.getInfo());
    }

    @Override
    protected Object doInBackground() {
        return owner.deleteCollection(collectionId);
    }
}
