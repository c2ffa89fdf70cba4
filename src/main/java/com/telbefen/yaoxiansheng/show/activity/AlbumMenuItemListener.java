/*
 * Handles choices from the album menu dialog that PersonalAlbumMenuListener shows, and reaches the
 * activity through that listener.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

class AlbumMenuItemListener implements DialogActionListener {
    final PersonalAlbumMenuListener parent;

    AlbumMenuItemListener(PersonalAlbumMenuListener parent) {
        this.parent = parent;
    }


    @Override
    public void onDialogAction(ChoiceDialog choiceDialog, int which, Object object) {
        // The dialog closes for every choice. Only choice 0 then opens AitMessageActivity, and any
        // other index just closes it.
        choiceDialog.dismiss();
        switch (which) {
            case 0:
                ActivityLauncher.startActivity(parent.activity, AitMessageActivity.class);
                break;
            default:
                break;
        }
    }
}
