/*
 * Forwards the submit tap to submitMeal with the user's id, type and coordinates as strings, plus
 * city, district and the selected dish's id.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;

class SponsorMealClickListener implements View.OnClickListener {
    final SponsorMealActivity activity;

    SponsorMealClickListener(SponsorMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Relies on selectedDishes being set, which validateInput checks before it enables this
        // button.
        activity.submitMeal(Tapplication.userInfo.getUserId(), "" + Tapplication.userInfo.getUserType(), "" + Tapplication.userInfo.getLongitude(), "" + Tapplication.userInfo.getLatitude(), activity.cityName, activity.districtName, activity.selectedDishes.getId(), activity.sponsorMeal);
    }
}
