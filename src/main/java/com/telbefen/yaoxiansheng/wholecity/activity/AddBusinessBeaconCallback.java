/*
 * Reports a beacon scan to the add-business form. A progress dialog shows while scanning. On
 * success, the first three array entries become the activity's major, minor and uuid, and the
 * region name goes into beaconList. Failure and error blank all four fields and then show the
 * no-signal dialog.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import java.util.Arrays;

import com.telbefen.yaoxiansheng.system.net.BeaconCallback;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.SweetAlertHelper;

class AddBusinessBeaconCallback implements BeaconCallback {

  final AddBusinessActivity activity;

  AddBusinessBeaconCallback(AddBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onStart() {
    SweetAlertHelper.showDialog(activity, activity.getString(R.string.toast_scan_beacon));
  }

  @Override
  public void onFailure(String failRes) {
    // Blanking the fields means values from an earlier successful scan do not survive a failed
    // retry.
    activity.beaconMajor = "";
    activity.beaconMinor = "";
    activity.beaconUuid = "";
    activity.beaconList = "";
    SweetAlertHelper.dismissDialog();
    activity.showNoBusinessSignalDialog();
  }

  @Override
  public void onSuccess(String regionName, String[] strings) {
    // strings needs at least three entries in this order; a shorter array throws
    // ArrayIndexOutOfBoundsException.
    activity.beaconMajor = strings[0];
    activity.beaconMinor = strings[1];
    activity.beaconUuid = strings[2];
    activity.beaconList = regionName;
    SweetAlertHelper.dismissDialog();
    Logger.debug("getBeaconDatas" + Arrays.toString(strings));
  }

  @Override
  public void onError(String error) {
    activity.beaconMajor = "";
    activity.beaconMinor = "";
    activity.beaconUuid = "";
    SweetAlertHelper.dismissDialog();
    activity.beaconList = "";
    activity.showNoBusinessSignalDialog();
  }

}
