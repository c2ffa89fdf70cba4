/*
 * Forwards each selection count change to the activity's updateSelectedCount, which
 * KickRequestCallback also calls with 0 after a kick.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.meal.adapter.SelectionListener;

class KickParticipantSelectionListener implements SelectionListener {
    final KickParticipatorActivity kickActivity;

    KickParticipantSelectionListener(KickParticipatorActivity activity) {
        kickActivity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        kickActivity.updateSelectedCount(count);
    }
}
