/*
 * Background task behind MealRequest.fetchShakeMealInfo. doInBackground fetches the meal detail
 * through requestShakeMealInfo, and onResult gives the callback either the response data or its
 * info text. A non-null callback gets onStart from onPreExecute.
 */
package com.telbefen.yaoxiansheng.meal.request;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class ShakeMealInfoTask extends BackgroundTask {
    final MealRequest service;
    final RequestCallback callback;
    final String cid;
    final String userId;

    ShakeMealInfoTask(MealRequest service, RequestCallback callback, String cid, String userId) {
        super();
        this.service = service;
        this.callback = callback;
        this.cid = cid;
        this.userId = userId;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected void onResult(Object aVoid) {
        // A null result produces no further callback, so onStart is then followed by neither
        // onSuccess nor onFailure.
        if (aVoid != null) {
            ResponseBean response = (ResponseBean) aVoid;
            if (response.isSuccess()) {
                // On success, the data is what setResponseObject stored for MealBean.class.
                if (callback != null)
                    callback.onSuccess(response.getData());
            } else {
                if (callback != null)
                    callback.onFailure(response.getInfo());
            }
        }
    }

    @Override
    protected Object doInBackground() {
        return service.requestShakeMealInfo(cid, userId);
    }
}
