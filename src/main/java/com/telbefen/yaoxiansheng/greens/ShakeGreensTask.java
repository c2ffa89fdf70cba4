/*
 * Carries the arguments of one shake request into a background task. doInBackground calls
 * ShakeGreensApi.requestShakeGreens with them. onResult turns the returned ResponseBean into
 * onSuccess with its data, or onFailure with its info text. onPreExecute reports onStart first.
 * Each callback call is skipped when the callback is null.
 */
package com.telbefen.yaoxiansheng.greens;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class ShakeGreensTask extends BackgroundTask {


    final String major;
    final String uuid;
    final String minor;
    final String coordY;
    final String coordX;
    final String phone;
    final String userId;
    final String beaconList;

    final ShakeGreensApi api;
    final RequestCallback callback;

    ShakeGreensTask(ShakeGreensApi api, RequestCallback cb, String uuid, String major, String minor, String coordY, String coordX, String phone, String userId, String beaconList) {
        this.api = api;
        this.callback = cb;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.coordY = coordY;
        this.coordX = coordX;
        this.phone = phone;
        this.userId = userId;
        this.beaconList = beaconList;
    }

    @Override
    protected Object doInBackground() {
        // requestShakeGreens takes y before x, so coordY is passed ahead of coordX.
        return api.requestShakeGreens(uuid, major, minor, coordY, coordX, phone, userId, beaconList);
    }

    @Override
    protected void onResult(Object result) {
        // The cast holds because doInBackground returns the ResponseBean from requestShakeGreens.
        ResponseBean bean = (ResponseBean) result;
        if (bean.isSuccess()) {
            if (callback != null) {
                callback.onSuccess(bean.getData());
            }
        } else {
            if (callback != null) {
                callback.onFailure(bean.getInfo());
            }
        }
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStart();
        }
    }
}
