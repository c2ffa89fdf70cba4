/*
 * Submit click handler: uploadPhotos starts only when validateInput returns true, and on false
 * nothing more happens here.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

class AddCouponValidateClickListener implements View.OnClickListener {

  final AddCouponActivity activity;

  AddCouponValidateClickListener(AddCouponActivity activity) { this.activity = activity; }

  @Override public void onClick(View v) {
    if (activity.validateInput()) activity.uploadPhotos();
  }

}
