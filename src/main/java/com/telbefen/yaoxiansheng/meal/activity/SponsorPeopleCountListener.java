package com.telbefen.yaoxiansheng.meal.activity;

import android.text.TextUtils;
import android.view.View;

import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.InputDialog;
import com.telbefen.yaoxiansheng.system.view.OnViewTextListener;

/**
 * Maps the chosen option to a pay type by its position: options[0] gives "1", options[1] gives
 * "2", up to options[3] giving "4".
 */
class SponsorPeopleCountListener implements OnViewTextListener {
    final SponsorMealActivity sponsorActivity;
    final InputDialog dialog;
    final String[] options;

    SponsorPeopleCountListener(SponsorMealActivity activity, InputDialog inputDialog, String[] choices) {
        sponsorActivity = activity;
        dialog = inputDialog;
        options = choices;
    }

    @Override
    public void onViewText(View view, String text) {
        dialog.dismiss();
        // Empty input skips both the label update and validation.
        if (!StringUtils.isNullOrEmpty(text)) {
            sponsorActivity.styleView.setText(text);
            // Text matching none of the first four options changes the label but not the stored
            // pay type. An options array shorter than four throws once the text runs past its end.
            if (TextUtils.equals(text, options[0]))
                sponsorActivity.sponsorMeal.setPayType(String.valueOf(1));
            else if (TextUtils.equals(text, options[1]))
                sponsorActivity.sponsorMeal.setPayType(String.valueOf(2));
            else if (TextUtils.equals(text, options[2]))
                sponsorActivity.sponsorMeal.setPayType(String.valueOf(3));
            else if (TextUtils.equals(text, options[3])) {
                sponsorActivity.sponsorMeal.setPayType(String.valueOf(4));
            }

            sponsorActivity.validateInput();
        }
    }
}
