/*
 * Takes the loaded meal details, stamps them with the requested id and the earlier user type, and
 * hands the bean to MealInfoActivity for display.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class MealInfoLoadCallback implements RequestCallback {
    final MealInfoActivity activity;
    final String mealId;

    MealInfoLoadCallback(MealInfoActivity activity, String id) {
        this.activity = activity;
        this.mealId = id;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object object) {
        // A null result is ignored without any message.
        if (object != null) {
            MealBean bean = (MealBean) object;
            // The requested id overrides whatever id the parsed response carried.
            bean.setId(this.mealId);
            if (activity.mealBean != null) {
                // User type is carried over from the bean the screen already had; with none, the
                // loaded value stays.
                bean.setUserType(activity.mealBean.getUserType());
            }
            activity.currentMeal = bean;
            // Both fields now refer to one object, so later changes made through either, as
            // JoinMealCallback makes, affect both.
            activity.mealBean = bean;
            activity.bindMeal(bean);
        }
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showToast(activity, error);
    }
}
