/*
 * Fetches one page of a user's meal list, filtered by status, through MineApi.getMealList and
 * reports it to a RequestCallback. MineApi.requestMealList creates it.
 */
package com.telbefen.yaoxiansheng.mine.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class MealListTask extends BackgroundTask {

    final MineApi owner;
    final  String userId,status;
    final  String page;
    final RequestCallback callback;

    MealListTask(MineApi mineApi, RequestCallback callback, String userId, String status, String page)  {
        super();
        owner = mineApi;
        this.callback = callback;
        this.userId = userId;
        this.status = status;
        this.page = page;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    /**
     * Success hands over only the data, which getMealList has already converted to MealBean
     * objects. Failure hands over the response's info text.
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
        return owner.getMealList(userId, status,page);
    }
}
