/*
 * Sends the invite once confirmed: dismisses the dialog, then calls requestMealUsers with the meal
 * id, the current user's id and type "3", the type JoinMealsJoinRequestCallback maps to status 11.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class JoinMealsInviteConfirmListener implements DialogActionListener {
    final JoinMealsInviteClickListener joinMealsListener;

    JoinMealsInviteConfirmListener(JoinMealsInviteClickListener listener) {
        joinMealsListener = listener;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int which, Object data) {
        dialog.dismiss();
        joinMealsListener.joinMealsActivity.requestMealUsers(joinMealsListener.joinMealsActivity.mealBean.getId(), Tapplication.userInfo.getUserId(), "3");
    }
}
