/*
 * Applies a person-type pick from the sponsor form's dialog: it shows the chosen text and stores
 * the matching sex code.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.text.TextUtils;
import android.view.View;

import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.InputDialog;
import com.telbefen.yaoxiansheng.system.view.OnViewTextListener;

class SponsorOptionSelectListener implements OnViewTextListener {
    final SponsorMealActivity activity;
    final InputDialog dialog;
    final String[] options;

    SponsorOptionSelectListener(SponsorMealActivity activity, InputDialog dialog, String[] options) {
        this.activity = activity;
        this.dialog = dialog;
        this.options = options;
    }

    @Override
    public void onViewText(View view, String text) {
        dialog.dismiss();
        // An empty pick changes nothing but still reruns validation.
        if (!StringUtils.isNullOrEmpty(text)) {
            activity.peopleView.setText(text);
            // The code is the option's position plus one, e.g. options[2] stores "3". Text that
            // matches none of the three updates the view but leaves sex unchanged.
            if (TextUtils.equals(text, options[0])) {
                activity.sponsorMeal.setSex("" + 1);
            } else if (TextUtils.equals(text, options[1])) {
                activity.sponsorMeal.setSex("" + 2);
            } else if (TextUtils.equals(text, options[2])) {
                activity.sponsorMeal.setSex("" + 3);
            }
        }
        // Runs on every pick so the submit button reflects the new value.
        activity.validateInput();
    }
}
