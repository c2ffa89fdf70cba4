/*
 * Continues HomeFragment's shake flow after the beacon scan. Success and failure both call
 * requestItems with the user's stored longitude and latitude, converted to strings, while an error
 * ends the flow. Success passes the scanned string as the last argument and failure passes an
 * empty one. The debug values 1 to 4 show which callback ran.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.net.BeaconCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class HomeBeaconCallback
  implements BeaconCallback
{
  final HomeFragment owner;

  HomeBeaconCallback(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onStart()
  {
    Logger.debug("BeaconBiz====>", "1");
    Logger.debug("===================> 2 " + this.owner.dialogHelper.isShowing());
  }

  @Override
  public void onFailure(String paramString)
  {
    Logger.debug("BeaconBiz====>", "3");
    // No beacon list, so items are requested by coordinates alone.
    this.owner.requestItems("", "", "" + Tapplication.userInfo.getLongitude(), "" + Tapplication.userInfo.getLatitude(), "");
    Logger.debug("===================> 2 " + this.owner.dialogHelper.isShowing());
  }

  @Override
  public void onSuccess(String paramString, String[] paramArrayOfString)
  {
    Logger.debug("BeaconBiz====>", "2");
    // The scanned beacon list goes with the item request.
    this.owner.requestItems("", "", "" + Tapplication.userInfo.getLongitude(), "" + Tapplication.userInfo.getLatitude(), paramString);
    Logger.debug("===================> 2 " + this.owner.dialogHelper.isShowing());
  }

  @Override
  public void onError(String paramString)
  {
    // On an error the shake dialog is hidden and requesting, which ResumeCallback sets before
    // fetchBeacons, is cleared so the next shake can start a new scan.
    Logger.debug("BeaconBiz====>", "4");
    this.owner.hideShakeDialog();
    this.owner.requesting = false;
    ToastUtils.showToast(this.owner.context, paramString);
  }
}
