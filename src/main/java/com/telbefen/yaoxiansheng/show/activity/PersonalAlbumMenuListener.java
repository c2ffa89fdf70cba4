/*
 * Shows the album menu as a bottom-anchored choice dialog. AlbumMenuItemListener receives the pick
 * and reaches the activity through this object.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.view.Gravity;
import android.view.View;

import com.telbefen.yaoxiansheng.system.util.DialogUtils;

class PersonalAlbumMenuListener implements View.OnClickListener {
    final PersonalAlbumActivity activity;

    PersonalAlbumMenuListener(PersonalAlbumActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Entries come from R.array.personal_album_menu, and the title is empty.
        DialogUtils.showMultiChoiceDialog(activity, "", activity.getResources().getStringArray(R.array.personal_album_menu), Gravity.BOTTOM, null, new AlbumMenuItemListener(this));
    }
}
