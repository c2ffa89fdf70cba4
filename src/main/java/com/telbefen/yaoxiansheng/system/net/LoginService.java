/*
 * Logs a user in with name and password through ApiClient, mapping a successful reply onto
 * UserBean. The async form reports through a ResponseCallback and, on success, also sends an
 * app-wide broadcast.
 */
package com.telbefen.yaoxiansheng.system.net;

import android.content.Intent;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.ResponseCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import java.util.HashMap;

public class LoginService {

    /**
     * Public and synchronous, returning the ResponseBean directly; the credentials go as username
     * and password on top of the buildParams fields.
     */
    public ResponseBean login(String userName, String password) {
        HashMap<String, String> params = ApiClient.buildParams("UserAccountOutService.login");
        params.put("username", userName);
        params.put("password", password);
        ResponseBean responseBean = ApiClient.request(params);
        Logger.debug("sendSmsRequest", responseBean.toString());
        if (responseBean.isSuccess()) {
            BaseEntity.setResponseObject(responseBean, UserBean.class);
        }
        return responseBean;
    }

    public void loginAsync(final String userName, final String password, final ResponseCallback callback) {
        new BackgroundTask() {

            @Override
            protected void onPreExecute() {
                callback.onStart();
            }

            @Override
            protected void onResult(Object result) {
                ResponseBean responseBean = (ResponseBean) result;
                if (responseBean.isSuccess()) {
                    callback.onSuccess(responseBean.getData());
                    // 发送登录成功广播
                    Intent intent = new Intent("com.tentinet.telbefen.login.broadcast");
                    Tapplication.appContext.sendBroadcast(intent);
                } else {
                    callback.onFailure(responseBean.getInfo());
                }
            }

            @Override
            protected Object doInBackground() {
                return login(userName, password);
            }
        };
    }
}
