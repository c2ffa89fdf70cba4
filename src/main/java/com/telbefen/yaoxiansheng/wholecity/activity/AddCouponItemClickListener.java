/*
 * Handles taps on the coupon photo grid: a cell whose path equals the literal "add" opens the
 * photo-source dialog, and any other cell opens browseImages at the tapped position.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class AddCouponItemClickListener implements AdapterView.OnItemClickListener {

  final AddCouponActivity activity;

  AddCouponItemClickListener(AddCouponActivity activity) { this.activity = activity; }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (TextUtils.equals(activity.photoPaths.get(position), "add"))
      activity.showPhotoSourceDialog();
    else
      activity.browseImages(activity, activity.photoPaths, position);
  }

}
