/*
 * Click handler that opens the date picker for the coupon's end date, with endDateView as the
 * field it fills.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

class AddCouponSecondBatchClickListener implements View.OnClickListener {

  final AddCouponActivity activity;

  AddCouponSecondBatchClickListener(AddCouponActivity activity) { this.activity = activity; }

  @Override public void onClick(View v) {
    activity.pickDate(activity.endDateView);
  }

}
