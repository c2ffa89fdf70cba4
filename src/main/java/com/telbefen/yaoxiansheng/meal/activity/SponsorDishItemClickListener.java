/*
 * Opens the full-screen image browser on the tapped photo of the sponsor form's grid.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;
import android.widget.AdapterView;

class SponsorDishItemClickListener implements AdapterView.OnItemClickListener {
    final SponsorMealActivity activity;

    SponsorDishItemClickListener(SponsorMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes photoUrls, the same list the grid adapter displays.
        SponsorMealActivity.openImageBrowser(activity, activity.photoUrls, position);
    }
}
