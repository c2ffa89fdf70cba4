/*
 * Opens MealInfoActivity for the meal linked to the post being viewed, passing the post's share id
 * under "mealid".
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class MealInfoClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;

    MealInfoClickListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click before the post detail has loaded does nothing.
        if (activity.postDetail != null) {
            Bundle arg = new Bundle();
            arg.putString("mealid",
                    activity.postDetail.getShareRiceId());
            ActivityLauncher.startActivityWithBundle(activity,
                    MealInfoActivity.class, arg);
        }
    }
}
