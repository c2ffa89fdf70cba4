/*
 * Marks one message as read through MineApi.updateMessageReadStatus and reports the result to a
 * RequestCallback. MineApi.requestMessageReadStatus creates it.
 */
package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class UpdateMessageReadTask extends BackgroundTask {

    final MineApi owner;
     final RequestCallback callback;
    final  String userId;
    /**
     * Holds the constructor's cid argument, which is sent to the server as the message's cid.
     */
    final  String messageId;

    UpdateMessageReadTask(MineApi mineApi, RequestCallback callback, String userId, String cid)  {
        super();
        owner = mineApi;
        this.callback = callback;
        this.userId = userId;
        this.messageId = cid;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }
    /**
     * Success hands the callback the whole ResponseBean, not just its data. Failure hands over the
     * info text.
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
        return owner.updateMessageReadStatus(userId, messageId);
    }
}
