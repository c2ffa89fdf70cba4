package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.net.BeaconCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

/**
 * Result of a beacon scan. Success and failure both request items, and only an error ends the
 * shake.
 */
class BeaconCallback2
  implements BeaconCallback
{
  final HomeFragment owner;

  BeaconCallback2(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onStart()
  {
    Logger.debug("BeaconBiz====>", "1");
    Logger.log("===================> 2 " + this.owner.dialogHelper.isShowing());
  }

  @Override
  public void onFailure(String paramString)
  {
    Logger.debug("BeaconBiz====>", "3");
    // Cleared to an empty string, so items are requested by coordinates with no city.
    this.owner.selectedCity = "";
    this.owner.requestItems("", "", "" + Tapplication.userInfo.getLongitude(), "" + Tapplication.userInfo.getLatitude(), this.owner.selectedCity);
    Logger.log("===================> 2 " + this.owner.dialogHelper.isShowing());
  }

  @Override
  public void onSuccess(String paramString, String[] paramArrayOfString)
  {
    Logger.debug("BeaconBiz====>", "2");
    // The city from the scan becomes the filter for the item request.
    this.owner.selectedCity = paramString;
    this.owner.requestItems("", "", "" + Tapplication.userInfo.getLongitude(), "" + Tapplication.userInfo.getLatitude(), this.owner.selectedCity);
    Logger.log("===================> 2 " + this.owner.dialogHelper.isShowing());
  }

  @Override
  public void onError(String paramString)
  {
    Logger.debug("BeaconBiz====>", "4");
    // Error is the only outcome that hides the shake dialog here.
    this.owner.hideShakeDialog();
    ToastUtils.showToast(this.owner.context, paramString);
  }
}
