/*
 * Closes the kick screen without setting a result, so the caller gets RESULT_CANCELED unless a
 * result was set earlier.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.view.View;

/**
 * 踢人取消监听器
 */
class KickCancelClickListener implements View.OnClickListener {
    final KickParticipatorActivity kickActivity;

    KickCancelClickListener(KickParticipatorActivity activity) {
        kickActivity = activity;
    }

    @Override
    public void onClick(View view) {
        kickActivity.finish();
    }
}
