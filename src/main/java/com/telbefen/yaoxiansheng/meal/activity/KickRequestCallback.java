/*
 * Handles the kick request for KickParticipatorActivity: a wait dialog covers the request, success
 * removes the kicked users locally and returns to the caller, and failure shows a centered toast
 * and leaves the screen open.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.content.Intent;
import android.view.Gravity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.util.ArrayList;

class KickRequestCallback implements RequestCallback {
    final KickParticipatorActivity kickActivity;
    final String userListJson;

    KickRequestCallback(KickParticipatorActivity activity, String userList) {
        kickActivity = activity;
        userListJson = userList;
    }

    @Override
    public void onStart() {
        SweetAlertHelper.showDialog(kickActivity, kickActivity.getString(R.string.request_waiting));
    }

    @Override
    public void onSuccess(Object result) {
        SweetAlertHelper.dismissDialog();
        // The selection is read again at success time, so it must still match what was sent;
        // removeAll matches users by equals, and the toast only shows if something was selected.
        ArrayList<UserBean> userList = kickActivity.adapter.getSelectedItems();
        if (userList.size() != 0) {
            kickActivity.participants.removeAll(userList);
            ToastUtils.showToast(kickActivity, kickActivity.getResources().getString(R.string.tip_kick_success), Gravity.CENTER, 0, 0);
        }

        kickActivity.countText.setText(String.valueOf(kickActivity.participants.size()));
        kickActivity.adapter.notifyDataSetChanged();
        // Count text, list and selected count are refreshed before finishing; the result carries
        // userListJson as given to the constructor, not the remaining participants.
        kickActivity.updateSelectedCount(0);
        Intent intent = new Intent();
        intent.putExtra("mealuserlist", userListJson);
        kickActivity.setResult(-1, intent);
        // The result must be set before finish() so it reaches the caller
        kickActivity.finish();
    }

    @Override
    public void onFailure(String message) {
        SweetAlertHelper.dismissDialog();
        ToastUtils.showToast(kickActivity, message, Gravity.CENTER, 0, 0);
    }
}
