/*
 * Handles the photo source dialog for SendPostActivity. Action 0 opens the camera to write into
 * Tapplication.cameraTempPath, action 1 opens SelectPhotoActivity for a result, and any other
 * action only dismisses the dialog.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.gallery.activity.SelectPhotoActivity;
import com.telbefen.yaoxiansheng.system.util.image.ImageUtils;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class PhotoPickerDialogListener implements DialogActionListener {

    final SendPostActivity activity;

    PhotoPickerDialogListener(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int action, Object data) {
        dialog.dismiss();

        switch (action) {
            case 0:
                // 拍照
                ImageUtils.openCamera(activity, Tapplication.cameraTempPath);
                break;
            case 1:
                // 从相册选择
                Bundle bundle = new Bundle();
                bundle.putStringArrayList(activity.getString(R.string.extra_exist_images), activity.displayPhotos);
                // maxCounts is the room left under a cap of nine photos. For example, a photoCount
                // of 4 lets the picker return at most 5 more.
                bundle.putInt("maxCounts", 9 - activity.photoCount);
                // The selection comes back to SendPostActivity under request code 10, so its
                // result handling must match that code.
                ActivityLauncher.startActivityWithBundleForResult(activity, SelectPhotoActivity.class, bundle, 10);
                break;
            default:
                break;
        }
    }
}
