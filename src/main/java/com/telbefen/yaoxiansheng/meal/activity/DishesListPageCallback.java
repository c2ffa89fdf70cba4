/*
 * Receives each page of dishes for DishesListActivity and writes the result into its dishesList,
 * pageNo, keyword and footer state. Page 1 replaces the list and later pages append to it. A
 * TitleBarView held in progressDialog serves as a list footer while the list is empty, with one
 * icon after an empty result and another after a failure. Both outcomes close the wait dialog and
 * cancel the list's refresh.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;

import java.util.ArrayList;
import java.util.Map;

class DishesListPageCallback implements RequestCallback {
    final DishesListActivity dishesListActivity;

    DishesListPageCallback(DishesListActivity activity) {
        dishesListActivity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        SweetAlertHelper.dismissDialog();
        dishesListActivity.listView.cancelRefresh();
        ResponseBean responseBean = (ResponseBean) result;
        // The extra map supplies the count passed to updateTip and, on page 1 only, the
        // c_beacon_id value stored as keyword.
        Map<String, String> dates = (Map) responseBean.getExtra();
        dishesListActivity.updateTip(dates.get("count"));
        if (result != null) {
            ArrayList dishesArray = (ArrayList) responseBean.getData();
            Logger.debug("DishesBean======================>" + dishesArray.size());
            if (1 == dishesListActivity.pageNo) {
                dishesListActivity.dishesList.clear();
                dishesListActivity.keyword = dates.get("c_beacon_id");
            }

            dishesListActivity.dishesList.addAll(dishesArray);
            // A short later page counts as the last: page 2 returning 7 dishes pauses loading,
            // while page 1 returning 7 does not.
            if (dishesListActivity.pageNo > 1 && dishesArray.size() < 10) {
                dishesListActivity.listView.pause();
            }

            if (dishesListActivity.dishesList.size() == 0) {
                // The null check keeps at most one footer; the next non-empty page removes it and
                // clears the field.
                if (dishesListActivity.progressDialog == null) {
                    dishesListActivity.listView.resume();
                    dishesListActivity.progressDialog = new TitleBarView(dishesListActivity);
                    dishesListActivity.progressDialog.setIconResource(R.drawable.loading_colorful);
                    ((ListView) dishesListActivity.listView.getContentView()).addFooterView(dishesListActivity.progressDialog);
                }
            } else if (dishesListActivity.progressDialog != null) {
                ((ListView) dishesListActivity.listView.getContentView()).removeFooterView(dishesListActivity.progressDialog);
                dishesListActivity.progressDialog = null;
            }

            dishesListActivity.adapter.notifyDataSetChanged();
            dishesListActivity.pageNo++;
        }

    }

    @Override
    public void onFailure(String message) {
        SweetAlertHelper.dismissDialog();
        dishesListActivity.listView.cancelRefresh();
        ToastUtils.showToast(dishesListActivity, message);
        // The failure footer is added only when the list is empty and no footer exists yet, so an
        // existing empty-result footer keeps its icon.
        if (dishesListActivity.dishesList.size() == 0 && dishesListActivity.progressDialog == null) {
            dishesListActivity.progressDialog = new TitleBarView(dishesListActivity);
            dishesListActivity.progressDialog.setIconResourceAlt(R.drawable.loading_bottom);
            ((ListView) dishesListActivity.listView.getContentView()).addFooterView(dishesListActivity.progressDialog);
        }

    }
}
