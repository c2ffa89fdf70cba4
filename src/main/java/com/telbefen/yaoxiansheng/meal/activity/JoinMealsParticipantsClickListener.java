/*
 * Opens KickParticipatorActivity for result with request code 11, passing the meal's participants,
 * id and status under the keys mealuserlist, mealid and mealstate.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class JoinMealsParticipantsClickListener implements View.OnClickListener {
    final JoinMealsActivity joinMealsActivity;

    JoinMealsParticipantsClickListener(JoinMealsActivity activity) {
        joinMealsActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // mealBean must be non-null; every value is read at click time, so the kick screen gets
        // the current participants and status.
        bundle.putSerializable("mealuserlist", joinMealsActivity.mealBean.getParticipants());
        bundle.putString("mealid", joinMealsActivity.mealBean.getId());
        bundle.putInt("mealstate", joinMealsActivity.mealBean.getStatus());
        ActivityLauncher.startActivityWithBundleForResult(joinMealsActivity, KickParticipatorActivity.class, bundle, 11);
    }
}
