package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.InputDialog;
import com.telbefen.yaoxiansheng.system.view.OnViewTextListener;

/**
 * Receives the people count chosen in the input dialog and copies it to both the detail view and the
 * meal being sponsored.
 */
class SponsorRemarkListener implements OnViewTextListener {
    final SponsorMealActivity sponsorActivity;
    final InputDialog dialog;

    SponsorRemarkListener(SponsorMealActivity activity, InputDialog inputDialog) {
        sponsorActivity = activity;
        dialog = inputDialog;
    }

    @Override
    public void onViewText(View view, String text) {
        dialog.dismiss();
        // A null or empty entry keeps the previous count, but validation still runs either way.
        if (!StringUtils.isNullOrEmpty(text)) {
            sponsorActivity.detailView.setText(text);
            sponsorActivity.sponsorMeal.setParticipateCount(text);
        }

        sponsorActivity.validateInput();
    }
}
