/*
 * Registers a new account by mobile number and password. It also wraps the call for asynchronous
 * use with a DataCallback, following the same request-then-callback pattern as the other services.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.DataCallback;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import java.util.HashMap;

public class RegisterService {

    /**
     * Remote method name passed to buildParams for registration.
     */
    public final String registerMethod ="UserAccountOutService.regUser";

    /**
     * Package-private; on success the reply is mapped onto UserBean. The first argument is sent
     * under userMobile and the third under mobileCode, so callers must pass them in that order.
     */
    final ResponseBean register(String mobileCode, String password, String inviter) {
        HashMap<String, String> params = ApiClient.buildParams(registerMethod);
        params.put("userMobile", mobileCode);
        params.put("password", password);
        params.put("mobileCode", inviter);
        ResponseBean responseBean = ApiClient.request(params);
        Logger.debug("sendRegisterRequest--------------->", responseBean.toString());
        if (responseBean.isSuccess()) {
            BaseEntity.setResponseObject(responseBean, UserBean.class);
        }
        return responseBean;
    }

    public void registerAsync(final String mobileCode, final String password, final String inviter, final DataCallback callback) {
        new BackgroundTask() {

            @Override
            protected void onPreExecute() {
                callback.onStart();
            }

            @Override
            protected void onResult(Object result) {
                // onResult calls exactly one of onSuccess with the data or onFailure with the info
                // text.
                ResponseBean responseBean = (ResponseBean) result;
                if (responseBean.isSuccess()) {
                    callback.onSuccess(responseBean.getData());
                } else {
                    callback.onFailure(responseBean.getInfo());
                }
            }

            @Override
            protected Object doInBackground() {
                return register(mobileCode, password, inviter);
            }
        };
    }
}
