/*
 * Wraps account operations as remote calls: profile update, password change, sending and checking
 * an SMS code, and password reset. Each private method starts a parameter map from
 * ApiClient.buildParams with its service method name and adds its own fields. It then sends the
 * map through ApiClient.request and, on success, passes the response to
 * BaseEntity.setResponseObject with a bean class before returning it. Each public Async method
 * wraps one of those in an anonymous BackgroundTask. That task calls the callback's onStart in
 * onPreExecute, runs the request in doInBackground, and routes the result to onSuccess with the
 * data or to onFailure with the info text.
 */
package com.telbefen.yaoxiansheng.system.net;

import com.telbefen.yaoxiansheng.system.bean.TokenBean;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import java.util.HashMap;

public class AccountService {

    private int retryCount = 0;


    /**
     * Sends the user's id twice, as userId and as updateUserId, along with the token. Every
     * optional profile field goes through putIfNotEmpty, so a null or empty field is left out of
     * the request rather than sent blank.
     */
    private ResponseBean updateUserInfo(UserBean userBean) {
        HashMap<String, String> params = ApiClient.buildParams("UserAccountOutService.updateUserInfo");
        params.put("userId", userBean.getUserId() + "");
        params.put("tokenId", userBean.getTokenId());
        params.put("updateUserId", userBean.getUserId() + "");
        ApiClient.putIfNotEmpty(params, "nickname", userBean.getNickName());
        ApiClient.putIfNotEmpty(params, "realname", userBean.getRealName());
        ApiClient.putIfNotEmpty(params, "userPic", userBean.getPortrait());
        // Sex is concatenated with an empty string first, so the value is never empty and is
        // always sent; if getSex() returns a null object, the text null is what goes out.
        ApiClient.putIfNotEmpty(params, "sex", userBean.getSex() + "");
        ApiClient.putIfNotEmpty(params, "birthday", userBean.getBirthday());
        ApiClient.putIfNotEmpty(params, "province", userBean.getProvince());
        ApiClient.putIfNotEmpty(params, "city", userBean.getCity());
        ApiClient.putIfNotEmpty(params, "area", userBean.getArea());
        ApiClient.putIfNotEmpty(params, "address", userBean.getAddress());
        ApiClient.putIfNotEmpty(params, "strAddress", userBean.getStrAddress());
        ApiClient.putIfNotEmpty(params, "nSignature", userBean.getUserSign());
        ApiClient.putIfNotEmpty(params, "userAlias", userBean.getUserAlias());
        ResponseBean responseBean = ApiClient.request(params);
        Logger.debug("updateUserInfoRequest----------params----->",params.keySet().toString());
        Logger.debug("updateUserInfoRequest--------------->", responseBean.toString());
        if (responseBean.isSuccess()) {
            // The bean mapping runs only on success. A failed response comes back with its status
            // and info untouched, so the async wrapper can pass info to onFailure.
            BaseEntity.setResponseObject(responseBean, UserBean.class);
        }
        return responseBean;
    }

    /**
     * Sends the old and new password with the user's id and token. Unlike the other calls here, a
     * successful response is mapped to TokenBean rather than UserBean.
     */
    private ResponseBean updatePassword(UserBean userBean, String oldPassword, String password) {
        HashMap<String, String> params = ApiClient.buildParams("UserAccountOutService.updatePassword");
        params.put("userId",userBean.getUserId()+"");
        params.put("tokenId",userBean.getTokenId());
        params.put("o_password", oldPassword);
        params.put("n_password", password);
        ResponseBean responseBean = ApiClient.request(params);
        if (responseBean.isSuccess()) {
            BaseEntity.setResponseObject(responseBean, TokenBean.class);
        }
        return responseBean;
    }

    /**
     * Asks the server to send a code to the given mobile number; this request carries no user id
     * or token.
     */
    private ResponseBean sendSms(String userMobile) {
        HashMap<String, String> params = ApiClient.buildParams("UserAccountOutService.sendSMS");
        params.put("userMobile", userMobile);
        ResponseBean responseBean = ApiClient.request(params);
        Logger.debug("sendSmsRequest--------------->", responseBean.toString());
        if (responseBean.isSuccess()) {
            BaseEntity.setResponseObject(responseBean, UserBean.class);
        }
        return responseBean;
    }

    /**
     * Checks a received code against the mobile number; authCode goes out under the key
     * mobileCode.
     */
    private ResponseBean validSms(String userMobile, String authCode) {
        HashMap<String, String> params = ApiClient.buildParams("UserAccountOutService.validSMS");
        params.put("userMobile", userMobile);
        params.put("mobileCode", authCode);
        ResponseBean responseBean = ApiClient.request(params);
        Logger.debug("validAuthRequest--------------->", responseBean.toString());
        if (responseBean.isSuccess()) {
            BaseEntity.setResponseObject(responseBean, UserBean.class);
        }
        return responseBean;
    }

    /**
     * Needs no user id or token; the SMS code is sent as mobileCode alongside the new password and
     * mobile number.
     */
    private ResponseBean resetPassword(String userMobile, String password, String mobileCode) {
        HashMap<String, String> params = ApiClient.buildParams("UserAccountOutService.resetUserPwd");
        Logger.debug("resetPassword--------------->",params.toString());
        params.put("userMobile", userMobile);
        params.put("password", password);
        params.put("mobileCode", mobileCode);
        ResponseBean responseBean = ApiClient.request(params);
        Logger.debug("resetPassword--------------->", responseBean.toString());
        if (responseBean.isSuccess()) {
            BaseEntity.setResponseObject(responseBean, UserBean.class);
        }
        return responseBean;
    }



    /**
     * onStart is called from onPreExecute and the request runs in doInBackground. onResult then
     * calls exactly one of onSuccess with the response data or onFailure with its info message.
     */
    public void updateUserInfoAsync(final UserBean userBean, final RequestCallback callback) {
        new BackgroundTask() {

            @Override
            protected void onPreExecute() {
                callback.onStart();
            }

            @Override
            protected void onResult(Object result) {
                // The cast holds because doInBackground returns the ResponseBean from
                // updateUserInfo; returning another type there would make this cast fail at run
                // time.
                ResponseBean responseBean = (ResponseBean) result;
                if (responseBean.isSuccess()) {
                    callback.onSuccess(responseBean.getData());
                } else {
                    callback.onFailure(responseBean.getInfo());
                }
            }

            @Override
            protected Object doInBackground() {
                return updateUserInfo(userBean);
            }
        };
    }

    /**
     * Same callback flow as updateUserInfoAsync, over updatePassword, so onSuccess receives the
     * data of a TokenBean-mapped response.
     */
    public void updatePasswordAsync(final UserBean userBean, final String oldPassword, final String newPassword,final RequestCallback callback) {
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
                } else {
                    callback.onFailure(responseBean.getInfo());
                }
            }

            @Override
            protected Object doInBackground() {
                return updatePassword(userBean,oldPassword,newPassword);
            }
        };
    }

    public void sendSmsAsync(final String userMobile, final RequestCallback callback) {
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
                    // Only a successful send stores the current time in milliseconds in the shared
                    // Tapplication.lastClickTime field; a failed send leaves the previous value in
                    // place.
                    Tapplication.lastClickTime = System.currentTimeMillis();
                }else {
                    // Logs the numeric status before reporting failure. ApiClient sets -1 when the
                    // call failed before a reply (no network, timeout, I/O error) and -2 when the
                    // reply was the error text or unparseable JSON.
                    Logger.debug("verifyAccount", responseBean.getStatus()+"");
                    callback.onFailure(responseBean.getInfo());
                }
            }

            @Override
            protected Object doInBackground() {
                return sendSms(userMobile);
            }
        };
    }

    /**
     * Same flow over validSms: data goes to onSuccess, or the info text goes to onFailure.
     */
    public void validSmsAsync(final String userMobile, final String authCode, final RequestCallback callback){
        new BackgroundTask(){
            @Override
            protected void onPreExecute() {
                callback.onStart();
            }

            @Override
            protected void onResult(Object result) {
                ResponseBean responseBean = (ResponseBean) result;
                if (responseBean.isSuccess()) {
                    callback.onSuccess(responseBean.getData());
                }else {
                    callback.onFailure(responseBean.getInfo());
                }
            }

            @Override
            protected Object doInBackground() {
                return validSms(userMobile, authCode);
            }
        };
    }

    /**
     * Same flow over resetPassword; the arguments are passed on in the order mobile, password,
     * code, matching resetPassword's parameters.
     */
    public void resetPasswordAsync(final String userMobile, final String password, final String authCode, final RequestCallback callback){
        new BackgroundTask(){
            @Override
            protected void onPreExecute() {
                callback.onStart();
            }

            @Override
            protected void onResult(Object result) {
                ResponseBean responseBean = (ResponseBean) result;
                if (responseBean.isSuccess()) {
                    callback.onSuccess(responseBean.getData());
                }else {
                    callback.onFailure(responseBean.getInfo());
                }
            }

            @Override
            protected Object doInBackground() {
                return resetPassword(userMobile, password, authCode);
            }
        };
    }
}
