/*
 * Forwards each change of a settings switch to the activity as user field 1, with no login check,
 * unlike the switch that writes field 2.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.widget.CompoundButton;

class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingSwitchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // "2" switches the setting on, "1" switches it off
        if (z) {
            this.activity.updateUserField(1, "2");
        } else {
            this.activity.updateUserField(1, "1");
        }
    }
}
