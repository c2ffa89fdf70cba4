/*
 * Opens IntegralRuleActivity from MyIntegralActivity through
 * ActivityLauncher.startActivityClearTop whenever the bound view is clicked.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

class IntegralRuleClickListener implements View.OnClickListener {
    final MyIntegralActivity activity;

    IntegralRuleClickListener(MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startActivityClearTop(activity, IntegralRuleActivity.class);
    }
}
