/*
 * Acts on the photo-source menu of the add-business form. It always dismisses the dialog first.
 * Action 0 then opens the camera, writing to the shared Tapplication.cameraTempPath, and action 1
 * opens the gallery picker for a result.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.gallery.activity.SelectPhotoActivity;
import com.telbefen.yaoxiansheng.system.util.image.ImageUtils;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class AddBusinessPhotoDialogListener implements DialogActionListener {

  final AddBusinessActivity activity;

  AddBusinessPhotoDialogListener(AddBusinessActivity activity) { this.activity = activity; }

  @Override
  public void onDialogAction(ChoiceDialog dialog, int action, Object object) {
    dialog.dismiss();
    switch (action) {
      // Any action other than 0 or 1 only closes the dialog.
      case 0:
        ImageUtils.openCamera(activity, Tapplication.cameraTempPath);
        break;
      case 1:
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(activity.getString(R.string.intent_key_image_path),
          activity.photoPaths);
        // The current photoPaths list is handed to the picker, and the picker is limited to one
        // selection.
        bundle.putInt("maxCounts", 1);
        // The chosen photo comes back to the activity under request code 10, so the activity's
        // result handling must use the same number.
        ActivityLauncher.startActivityWithBundleForResult(activity,
          SelectPhotoActivity.class,
          bundle,
          10);
        break;
      default:
        break;
    }
  }

}
