/*
 * Click listener that closes the SetPasswordActivity passed to its constructor whenever the view
 * it is attached to is clicked, ignoring which view fired.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SetPasswordFinishListener implements OnClickListener {
    final SetPasswordActivity activity;
    SetPasswordFinishListener(SetPasswordActivity setPasswordActivity) {
        activity = setPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
