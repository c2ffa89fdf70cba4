/*
 * Builds a name list from the selected users and asks the activity to confirm the kick.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.bean.UserBean;

import java.util.ArrayList;

class KickConfirmClickListener implements View.OnClickListener {
    final KickParticipatorActivity kickActivity;

    KickConfirmClickListener(KickParticipatorActivity activity) {
        kickActivity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<UserBean> users = kickActivity.adapter.getSelectedItems();
        StringBuilder builder = new StringBuilder();

        for (UserBean user : users) {
            builder.append(user.getDisplayName()).append('、');
        }

        // Each name is followed by '、' and the last one trimmed: names A and B give "A、B、", cut to
        // "A、B"; no selection leaves the builder empty and shows no dialog.
        if (builder.toString().length() > 1) {
            String userName = builder.toString().substring(0, builder.length() - 1);
            kickActivity.showKickDialog(userName);
        }
    }
}
