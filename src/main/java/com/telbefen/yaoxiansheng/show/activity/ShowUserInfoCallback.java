/*
 * Receives the user profile request result for ShowUserInfoActivity. A success casts the result to
 * UserProfileBean and passes it to bindUser, and a failure shows the error text as a short toast.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.show.model.UserProfileBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class ShowUserInfoCallback implements RequestCallback {

    final ShowUserInfoActivity activity;

    ShowUserInfoCallback(ShowUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object obj) {
        UserProfileBean user = (UserProfileBean) obj;
        activity.bindUser(user);
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showToast(activity, error);
    }
}
