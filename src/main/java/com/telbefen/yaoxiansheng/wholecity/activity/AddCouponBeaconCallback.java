package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import java.util.Arrays;

import com.telbefen.yaoxiansheng.system.net.BeaconCallback;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;

/**
 * Fills the activity's beacon fields from the lookup: categoryId/categoryName get the strongest
 * beacon's major/minor, regionId its uuid and regionName the JSON list of beacons found. Failure
 * and error blank them before checkRegion shows the "no beacon here" dialog.
 */
class AddCouponBeaconCallback implements BeaconCallback {

  final AddCouponActivity activity;

  AddCouponBeaconCallback(AddCouponActivity activity) { this.activity = activity; }

  @Override
  public void onStart() {
    SweetAlertHelper.showDialog(activity, activity.getString(R.string.toast_scan_beacon));
  }

  @Override
  public void onFailure(String failRes) {
    activity.categoryId = "";
    activity.categoryName = "";
    activity.regionId = "";
    activity.regionName = "";
    SweetAlertHelper.dismissDialog();
    activity.checkRegion();
  }

  @Override
  public void onSuccess(String regionName, String[] strings) {
    // strings must hold at least three entries, or this throws.
    activity.categoryId = strings[0];
    activity.categoryName = strings[1];
    activity.regionId = strings[2];
    activity.regionName = regionName;
    SweetAlertHelper.dismissDialog();
    Logger.debug("getBeaconDatas" + Arrays.toString(strings));
  }

  @Override
  public void onError(String error) {
    activity.categoryId = "";
    activity.categoryName = "";
    activity.regionId = "";
    activity.regionName = "";
    SweetAlertHelper.dismissDialog();
    activity.checkRegion();
  }

}
