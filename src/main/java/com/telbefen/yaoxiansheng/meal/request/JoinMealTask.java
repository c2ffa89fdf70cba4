/*
 * Background task behind MealRequest.fetchJoinMeal. doInBackground calls requestJoinMeal, and
 * onResult sends the ResponseBean's data to onSuccess or its info to onFailure. onStart is
 * reported from onPreExecute. On success the callback receives the map that requestJoinMeal built,
 * holding userlist and status.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class JoinMealTask extends BackgroundTask {
    final MealRequest service;
    /**
     * May be null. Every hook checks it before calling.
     */
    final RequestCallback callback;
    final String userId;
    final String shakeRiceId;

    JoinMealTask(MealRequest service, RequestCallback callback, String userId, String shakeRiceId) {
        this.service = service;
        this.callback = callback;
        this.userId = userId;
        this.shakeRiceId = shakeRiceId;
    }


    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected void onResult(Object o) {
        ResponseBean response = (ResponseBean) o;
        // After a JSON parse failure in requestJoinMeal, the response carries status -2 and a
        // localized info message, and that info is what onFailure would receive.
        if (response.isSuccess()) {
            if (callback != null)
                callback.onSuccess(response.getData());
        } else {
            if (callback != null)
                callback.onFailure(response.getInfo());
        }
    }

    @Override
    protected Object doInBackground() {
        return service.requestJoinMeal(userId, shakeRiceId);
    }
}
