/*
 * Handles the dish detail request for DishesInfoActivity. A wait dialog opens when the request
 * starts and closes on either outcome; success stores and binds the returned dish, and failure
 * shows the message as a toast.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.DishBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

/**
 * 美味详情请求回调
 */
class DishesInfoRequestCallback implements RequestCallback {
    final DishesInfoActivity dishesInfoActivity;

    DishesInfoRequestCallback(DishesInfoActivity activity) {
        dishesInfoActivity = activity;
    }

    @Override
    public void onStart() {
        SweetAlertHelper.showDialog(dishesInfoActivity, dishesInfoActivity.getString(R.string.request_waiting));
    }

    @Override
    public void onSuccess(Object result) {
        SweetAlertHelper.dismissDialog();
        DishBean dishBean = (DishBean) result;
        // Stored before binding so the image click listener, which does nothing while dishesBean
        // is null, can show this dish from now on; result must be a DishBean or the cast throws.
        dishesInfoActivity.dishesBean = dishBean;
        dishesInfoActivity.bindDishes(dishBean);
    }

    @Override
    public void onFailure(String message) {
        SweetAlertHelper.dismissDialog();
        ToastUtils.showToast(dishesInfoActivity, message);
    }
}
