/*
 * Sends the quit request once confirmed: dismisses the dialog, then calls requestMealUsers with
 * the meal id, the current user's id and type "1", which JoinMealsJoinRequestCallback maps to
 * status 9.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class JoinMealsQuitConfirmListener implements DialogActionListener {
    final JoinMealsQuitClickListener quitListener;

    JoinMealsQuitConfirmListener(JoinMealsQuitClickListener listener) {
        quitListener = listener;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int which, Object data) {
        dialog.dismiss();
        quitListener.joinMealsActivity.requestMealUsers(quitListener.joinMealsActivity.mealBean.getId(), Tapplication.userInfo.getUserId(), "1");
    }
}
