/*
 * On each shake, closes any open share menu, menu dialog and coupon dialog in HomeFragment. Unless
 * the city picker is open, it then shows the shake dialog and fetches beacons.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.util.ShakeListener;

class ResumeCallback
  implements ShakeListener
{
  final HomeFragment owner;

  ResumeCallback(HomeFragment paramHomeFragment)
  {
    this.owner = paramHomeFragment;
  }

  @Override
  public void onShake()
  {
    if (this.owner.sensorHelper.isShareMenuShowing())
      this.owner.sensorHelper.dismissShareMenu();
    if ((this.owner.dialog != null) && (this.owner.dialog.isShowing()))
      this.owner.dialog.dismiss();
    if (this.owner.dialogHelper.isShowing())
      this.owner.dialogHelper.dismiss();
    if (!this.owner.cityPicker.isShowing())
    {
      // requesting blocks overlapping fetches, so a second shake during a fetch only closes
      // dialogs. HomeBeaconCallback clears the flag on error.
      if (!this.owner.requesting)
      {
        this.owner.requesting = true;
        this.owner.showShakeDialog();
        this.owner.fetchBeacons();
      }
    }
  }
}
