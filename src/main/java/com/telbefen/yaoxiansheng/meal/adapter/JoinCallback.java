/*
 * Receives the reply to a join request that MealListAdapter.requestJoin sends for one row, and
 * holds the adapter and that row's position. A success updates the bean, refreshes the list and
 * opens JoinMealsActivity. A failure shows the returned message as a toast, and onStart does
 * nothing.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.telbefen.yaoxiansheng.meal.activity.JoinMealsActivity;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

class JoinCallback implements RequestCallback {
    final MealListAdapter adapter;
    final int position;

    JoinCallback(MealListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {

    }

    /**
     * Reads the bean by stored position when the reply arrives, tells the chat service to join the
     * meal's group, takes the returned participants and status, and opens the joined-meal screen
     * with it.
     */
    @Override
    public void onSuccess(Object paramObject) {
        MealBean localFlatMealEntity =
                (MealBean) adapter.meals.get(this.position);
        Intent intent = new Intent();
        intent.setAction("com.tentinet.telbefen.join_group");
        intent.putExtra("mealid", localFlatMealEntity.getId());
        adapter.context.sendBroadcast(intent);
        // A null reply skips the update, but the broadcast above and the screen launch below still
        // happen.
        if (paramObject != null) {
            // The reply must be a HashMap whose "status" value prints as an integer, e.g. "4"
            // gives status 4; a missing key throws NullPointerException and non-numeric text
            // throws NumberFormatException.
            HashMap map = (HashMap) paramObject;
            localFlatMealEntity.setParticipants((ArrayList) map.get("userlist"));
            localFlatMealEntity.setStatus(Integer.valueOf(map.get("status").toString()));
            adapter.notifyDataSetChanged();
        }
        Bundle localBundle = new Bundle();
        // The cast requires MealBean to be Serializable, otherwise it throws ClassCastException.
        localBundle.putSerializable("mealbean", (Serializable) localFlatMealEntity);
        ActivityLauncher.startActivityWithBundle(adapter.context,
                JoinMealsActivity.class, localBundle);
    }

    @Override
    public void onFailure(String paramString) {
        ToastUtils.showToast(adapter.context, paramString);
    }
}
