/*
 * Response handler for the login made right after registration: on success it stores the returned
 * user as the global logged-in user, marks whether this mobile matches the last account used on
 * the device, saves it as the new last account and opens the sex-selection screen; on failure it
 * shows the server message as a centered toast.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.text.TextUtils;
import android.view.Gravity;

import com.telbefen.yaoxiansheng.mine.activity.SetSexActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.ResponseCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class LoginCallback implements ResponseCallback {
    final RegisterPasswordFragment passwordFragment;

    LoginCallback(RegisterPasswordFragment registerPasswordFragment) {
        passwordFragment = registerPasswordFragment;
    }


    @Override
    public void onStart() {
    }


    @Override
    public void onSuccess(Object obj) {
        // The cast relies on the login service delivering a UserBean; enabled is the flag other
        // classes here check to decide whether a user is logged in.
        Tapplication.userInfo = (UserBean) obj;
        Tapplication.userInfo.setEnabled(true);
        String lastMobile = Tapplication.spHelper.getString("key_last_user_account", "");
        // An empty stored value means no account has logged in on this device before, so the user
        // counts as verified.
        if (TextUtils.isEmpty(lastMobile)) {
            Tapplication.userInfo.setVerified(true);
        } else {
            // Verified is true only when the same mobile logged in last time: stored A and login
            // as A gives true, login as B gives false.
            Tapplication.userInfo.setVerified(Tapplication.userInfo.getUserMobile().equals(lastMobile));
        }
        // Written after the comparison, so the check above used the previous account and not this
        // one.
        Tapplication.spHelper.putString("key_last_user_account", Tapplication.userInfo.getUserMobile());
        ActivityLauncher.startActivityAndFinish(passwordFragment.getActivity(), SetSexActivity.class);
    }


    @Override
    public void onFailure(String errMsg) {
        ToastUtils.showToast(passwordFragment.getActivity(), errMsg, Gravity.CENTER, 0, 0);
    }
}
