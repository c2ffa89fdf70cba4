/*
 * Click handler that calls confirmExit on the coupon form, which decides whether the form closes.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

class AddCouponSaveClickListener implements View.OnClickListener {

  final AddCouponActivity activity;

  AddCouponSaveClickListener(AddCouponActivity activity) { this.activity = activity; }

  @Override public void onClick(View v) {
    activity.confirmExit();
  }

}
