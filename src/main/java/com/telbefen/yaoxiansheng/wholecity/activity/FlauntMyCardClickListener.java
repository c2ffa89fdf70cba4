/*
 * Click handler on FlauntActivity that opens MyCardActivity through
 * ActivityLauncher.startActivity, passing no extras.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.mine.activity.MyCardActivity;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class FlauntMyCardClickListener implements View.OnClickListener {

  final FlauntActivity activity;

  FlauntMyCardClickListener(FlauntActivity activity) { this.activity = activity; }

  @Override
  public void onClick(View v) {
    ActivityLauncher.startActivity(activity, MyCardActivity.class);
  }

}
