/*
 * Acts on the choice made in the avatar source dialog, passing the user details activity to
 * ImageUtils as the context that starts the camera or the image picker.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.image.ImageUtils;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class AvatarPickerCallback implements DialogActionListener {
    final UserDetailsActivity activity;

    AvatarPickerCallback(UserDetailsActivity userDetailsActivity) {
        this.activity = userDetailsActivity;
    }

    @Override
    public void onDialogAction(ChoiceDialog choiceDialog, int i, Object obj) {
        // The dialog is closed first in every case, including indexes that start nothing.
        choiceDialog.dismiss();
        // Choice 0 takes a new photo into Tapplication.cameraTempPath, choice 1 picks an existing
        // image; other indexes only close the dialog.
        switch (i) {
            case 0:
                ImageUtils.openCamera(this.activity, Tapplication.cameraTempPath);
                return;
            case 1:
                ImageUtils.pickImage(this.activity);
                return;
            default:
                return;
        }
    }
}
