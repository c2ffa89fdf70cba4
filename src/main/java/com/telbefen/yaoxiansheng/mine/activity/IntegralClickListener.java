/*
 * Forwards each click to MyIntegralActivity.showExchangeDialog and holds nothing but that
 * activity.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.View;

class IntegralClickListener implements View.OnClickListener {
    final MyIntegralActivity activity;

    IntegralClickListener(MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExchangeDialog();
    }
}
