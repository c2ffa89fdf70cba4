/*
 * Completes the sponsor-meal request, showing a progress dialog during the call. On success the
 * server's id is stored on sponsorMeal, the bean is returned to the caller under "mealbean" and
 * the form closes. On failure the dialog closes and the error is shown, leaving the form open for
 * another try.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.app.Activity;
import android.content.Intent;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.util.HashMap;

class SponsorMealCallback implements RequestCallback {
    final SponsorMealActivity activity;

    SponsorMealCallback(SponsorMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        SweetAlertHelper.showDialog(activity, activity.getString(R.string.processing_text));
    }

    @Override
    public void onSuccess(Object object) {
        SweetAlertHelper.dismissDialog();
        HashMap<String, Object> data = (HashMap<String, Object>) object;
        // The response must be a map whose "c_id" value is a String, or this cast throws.
        activity.sponsorMeal.setId((String) data.get("c_id"));
        Intent intent = new Intent();
        intent.putExtra("mealbean", activity.sponsorMeal);
        activity.setResult(Activity.RESULT_OK, intent);
        ToastUtils.showToast(activity, activity.getString(R.string.success_text_mission));
        activity.finish();
    }

    @Override
    public void onFailure(String errorMessage) {
        SweetAlertHelper.dismissDialog();
        ToastUtils.showToast(activity, errorMessage);
    }
}
