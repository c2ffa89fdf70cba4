/*
 * Handles a meal user request identified by joinType on the join-meal screen: the activity's
 * loadingDialog shows while it runs, success updates the meal status by type and returns the meal
 * to the caller, and failure shows a toast.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class JoinMealsJoinRequestCallback implements RequestCallback {
    final JoinMealsActivity joinMealsActivity;
    final String joinType;

    JoinMealsJoinRequestCallback(JoinMealsActivity activity, String type) {
        joinMealsActivity = activity;
        joinType = type;
    }

    @Override
    public void onStart() {
        joinMealsActivity.loadingDialog.setTitleText(joinMealsActivity.getString(R.string.request_waiting)).setCanceledOnTouchOutside(false);
        joinMealsActivity.loadingDialog.show();
    }

    @Override
    public void onSuccess(Object result) {
        joinMealsActivity.loadingDialog.dismiss();
        // Type "3" sets status 11, "1" sets 9 and "2" sets 10; any other type leaves the status
        // unchanged, yet the meal is still returned.
        if (TextUtils.equals("3", joinType))
            joinMealsActivity.mealBean.setStatus(11);
        else if (TextUtils.equals("1", joinType))
            joinMealsActivity.mealBean.setStatus(9);
        else if (TextUtils.equals("2", joinType)) {
            joinMealsActivity.mealBean.setStatus(10);
        }

        Intent intent = new Intent();
        intent.putExtra("mealbean", joinMealsActivity.mealBean);
        // -1 is RESULT_OK, and the result is set before finish so the caller receives the updated
        // meal; on failure the screen stays open.
        joinMealsActivity.setResult(-1, intent);
        joinMealsActivity.finish();
    }

    @Override
    public void onFailure(String message) {
        joinMealsActivity.loadingDialog.dismiss();
        ToastUtils.showToast(joinMealsActivity, message);
    }
}
