/*
 * Opens SelectBusinessActivity for a result under request code 5; that screen returns the chosen
 * business id and name in its result intent.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class AddCouponSelectBusinessClickListener implements View.OnClickListener {

  final AddCouponActivity activity;

  AddCouponSelectBusinessClickListener(AddCouponActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View v) {
    ActivityLauncher.startActivityForResult2(activity,
      SelectBusinessActivity.class,
      5);
  }

}
