/*
 * Click handler that opens the date picker for the coupon's start date, with startDateView as the
 * field it fills.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

class AddCouponFirstBatchClickListener implements View.OnClickListener {

  final AddCouponActivity activity;

  AddCouponFirstBatchClickListener(AddCouponActivity activity) { this.activity = activity; }

  @Override public void onClick(View v) {
    activity.pickDate(activity.startDateView);
  }

}
