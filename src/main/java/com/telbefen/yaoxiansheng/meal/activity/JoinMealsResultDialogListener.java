package com.telbefen.yaoxiansheng.meal.activity;

import android.content.Intent;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class JoinMealsResultDialogListener implements DialogActionListener {
    final JoinMealsActivity joinMealsActivity;

    JoinMealsResultDialogListener(JoinMealsActivity activity) {
        joinMealsActivity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int which, Object data) {
        // Closed before the activity finishes, as JoinMealsExitDialogListener does; a dialog left
        // open leaks its window and keeps DialogUtils reporting a dialog on screen.
        dialog.dismiss();
        // With a meal present, the bean is returned with state 10 as RESULT_OK (-1). With none,
        // the activity just finishes with no result set here.
        if (joinMealsActivity.mealBean != null) {
            joinMealsActivity.mealBean.setStatus(10);
            Intent intent = new Intent();
            intent.putExtra("mealbean", joinMealsActivity.mealBean);
            joinMealsActivity.setResult(-1, intent);
        }

        joinMealsActivity.finish();
    }
}
