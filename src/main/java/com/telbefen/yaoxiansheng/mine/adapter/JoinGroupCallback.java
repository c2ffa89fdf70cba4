/*
 * Handles the reply to a join request that MineMealAdapter makes for the meal at one list
 * position. It shows a wait dialog on start. On success it dismisses the dialog, broadcasts the
 * meal id, updates that meal's participants and status from the reply map when there is one,
 * refreshes the list and opens JoinMealsActivity with the meal. On failure it dismisses the dialog
 * and shows the error as a toast.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import com.telbefen.yaoxiansheng.R;

import android.content.Intent;
import android.os.Bundle;

import com.telbefen.yaoxiansheng.meal.activity.JoinMealsActivity;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

class JoinGroupCallback implements RequestCallback {
    final MineMealAdapter adapter;
    final String mealId;
    final int position;

    JoinGroupCallback(MineMealAdapter pAdapter, String pMealId, int pPosition) {
        this.adapter = pAdapter;
        this.mealId = pMealId;
        this.position = pPosition;
    }

    @Override
    public void onStart() {
        SweetAlertHelper.showDialog(adapter.context, adapter.context.getString(R.string.wait));
    }

    @Override
    public void onSuccess(Object response) {
        SweetAlertHelper.dismissDialog();

        Intent intent = new Intent();
        intent.setAction("com.tentinet.telbefen.join_group");
        intent.putExtra("mealid", mealId);
        adapter.context.sendBroadcast(intent);

        // A null reply skips the update but still opens JoinMealsActivity with the meal unchanged.
        // The map must hold "userlist" as an ArrayList and a "status" whose text parses as an
        // integer, otherwise the cast or Integer.valueOf throws.
        if (response != null) {
            HashMap map = (HashMap) response;
            ArrayList users = (ArrayList) map.get("userlist");

            // position is read when the reply arrives, so it must still index the same meal in
            // adapter.meals by then.
            adapter.meals.get(position).setParticipants(users);
            adapter.meals.get(position).setStatus(Integer.valueOf(map.get("status").toString()));
            adapter.notifyDataSetChanged();
        }

        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("mealbean", (Serializable) adapter.meals.get(position));
        ActivityLauncher.startActivityWithBundle(adapter.context, JoinMealsActivity.class, bundle1);
    }

    @Override
    public void onFailure(String errMessage) {
        SweetAlertHelper.dismissDialog();
        ToastUtils.showToast(adapter.context, errMessage);
    }
}
