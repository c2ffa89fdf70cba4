/*
 * Bridges the beacon lookup to the dish request for DishesListActivity: it shows the loading
 * dialog on start, and on success stores the beacon result as categoryId and requests dishes with
 * the current keyword and selectedCount.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;
import com.telbefen.yaoxiansheng.system.net.BeaconCallback;

class DishesListRequestCallback implements BeaconCallback {
    final DishesListActivity dishesListActivity;

    DishesListRequestCallback(DishesListActivity activity) {
        dishesListActivity = activity;
    }

    @Override
    public void onStart() {
        SweetAlertHelper.showDialog(dishesListActivity, dishesListActivity.getString(R.string.loading_tips));
    }

    @Override
    public void onFailure(String message) {
        SweetAlertHelper.dismissDialog();
        // Failure and error both dismiss the dialog and show the no-business-nearby dialog.
        dishesListActivity.showNoBusinessNearbyDialog();
    }

    @Override
    public void onSuccess(String beaconListJson, String[] values) {
        // Success leaves the loading dialog open here, unlike failure and error;
        // DishesListPageCallback's onSuccess and onFailure both call dismissDialog.
        dishesListActivity.categoryId = beaconListJson;

        Logger.debug("beaconListJson = " + beaconListJson);

        dishesListActivity.requestDishes(beaconListJson, dishesListActivity.keyword, dishesListActivity.selectedCount);
    }

    @Override
    public void onError(String message) {
        SweetAlertHelper.dismissDialog();
        dishesListActivity.showNoBusinessNearbyDialog();
    }
}
