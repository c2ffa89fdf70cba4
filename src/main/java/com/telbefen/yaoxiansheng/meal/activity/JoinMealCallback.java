/*
 * Handles the join-meal request for MealInfoActivity. A progress dialog shows while the request
 * runs. On success the callback announces the join, refreshes the meal from the response, updates
 * the screen's state and opens JoinMealsActivity. On failure it only closes the dialog and shows
 * the error.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 参加饭局回调
 */
class JoinMealCallback implements RequestCallback {
    final MealInfoActivity activity;

    JoinMealCallback(MealInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        SweetAlertHelper.showDialog(activity, activity.getString(R.string.processing_text));
    }

    @Override
    public void onSuccess(Object object) {
        SweetAlertHelper.dismissDialog();
        Intent broadCast = new Intent();
        // Sent as a broadcast carrying the meal id, so any receiver registered for this action
        // learns of the join.
        broadCast.setAction("com.tentinet.telbefen.join_group");
        broadCast.putExtra("mealid", activity.currentMeal.getId());
        activity.sendBroadcast(broadCast);
        if (object != null) {
            // The response must be a map holding a "userlist" list and a "status" value whose text
            // parses as an integer; a non-numeric status throws NumberFormatException.
            HashMap<String, Object> data = (HashMap<String, Object>) object;
            ArrayList userBeen = (ArrayList) data.get("userlist");
            activity.currentMeal.setParticipants(userBeen);
            activity.currentMeal.setStatus(Integer.valueOf(data.get("status").toString()));
            // The caller's bean gets the same status and participants, and its join count becomes
            // the list size, e.g. three users give "3". setResult hands it back when this screen
            // finishes.
            if(activity.mealBean != null) {
                activity.mealBean.setStatus(activity.currentMeal.getStatus());
                activity.mealBean.setParticipants(userBeen);
                activity.mealBean.setJoinCount(""+userBeen.size());
                Intent intent = new Intent();
                intent.putExtra("mealbean", activity.mealBean);
                activity.setResult(Activity.RESULT_OK, intent);
            }
        }
        // This runs even with a null response, using the status currentMeal already had.
        activity.applyMealState(activity.currentMeal.getStatus());
        // Opened with only "mealid", the screen has no caller's bean; the loaded meal stands in.
        Bundle bundle = new Bundle();
        bundle.putSerializable("mealbean", activity.mealBean != null ? activity.mealBean : activity.currentMeal);
        // Request code 10 identifies this launch when its result comes back.
        ActivityLauncher.startActivityWithBundleForResult(activity, JoinMealsActivity.class, bundle, 10);
    }

    @Override
    public void onFailure(String error) {
        SweetAlertHelper.dismissDialog();
        ToastUtils.showToast(activity, error);
    }
}
