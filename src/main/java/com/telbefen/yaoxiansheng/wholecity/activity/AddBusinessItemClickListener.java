/*
 * Handles taps on the photo grid: a cell whose path is the literal "add" opens the photo menu, and
 * any other cell opens the image browser at that position.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class AddBusinessItemClickListener implements AdapterView.OnItemClickListener {

  final AddBusinessActivity activity;

  AddBusinessItemClickListener(AddBusinessActivity activity) { this.activity = activity; }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (TextUtils.equals(activity.photoPaths.get(position), "add"))
      activity.showPhotoMenu();
    else
      activity.openImageBrowser(activity, activity.photoPaths, position);
  }

}
