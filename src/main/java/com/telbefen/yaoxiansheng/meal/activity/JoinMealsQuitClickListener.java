/*
 * Asks for confirmation before quitting a meal, using a titled dialog with the quit tip, quit
 * text, normal dialog color and no and yes labels; the confirm listener receives this listener to
 * reach the activity.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;

class JoinMealsQuitClickListener implements View.OnClickListener {
    final JoinMealsActivity joinMealsActivity;

    JoinMealsQuitClickListener(JoinMealsActivity activity) {
        joinMealsActivity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showTitledDialog(joinMealsActivity, joinMealsActivity.getString(R.string.quit_tips), joinMealsActivity.getString(R.string.dialog_quit_text), joinMealsActivity.getResources().getColor(R.color.dialog_normal), joinMealsActivity.getString(R.string.dialog_no), joinMealsActivity.getString(R.string.dialog_yes), new JoinMealsQuitConfirmListener(this));
    }
}
