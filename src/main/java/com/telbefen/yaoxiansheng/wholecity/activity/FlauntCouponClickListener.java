/*
 * Click handler on FlauntActivity that opens the share menu for the activity's coupon with
 * ShareType.TYPE_COUPON, creating a new ShareHelper on each click.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ShareHelper;
import com.telbefen.yaoxiansheng.system.util.ShareType;

class FlauntCouponClickListener implements View.OnClickListener {

  final FlauntActivity activity;

  FlauntCouponClickListener(FlauntActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View v) {
    new ShareHelper().showShareMenu(activity, activity.coupon, ShareType.TYPE_COUPON);
  }

}
