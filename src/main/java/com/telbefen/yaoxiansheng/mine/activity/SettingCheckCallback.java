/*
 * Applies a setting value fetched from the server to one of SettingActivity's check boxes, chosen
 * by the type given at construction.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class SettingCheckCallback implements com.telbefen.yaoxiansheng.system.interf.RequestCallback {
    final SettingActivity activity;
    /**
     * Type 4 selects soundCheckBox and type 3 selects pushCheckBox; with any other type success
     * does nothing, and failure is always ignored.
     */
    final int type;

    SettingCheckCallback(SettingActivity settingActivity, int i) {
        this.activity = settingActivity;
        this.type = i;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object obj) {
        ResponseBean responseBean = (ResponseBean) obj;
        // "1" means the setting is off
        switch (this.type) {
            case 4:
                // Any value other than "1", including null data, leaves the box checked.
                if (TextUtils.equals("1", (String) responseBean.getData())) {
                    this.activity.soundCheckBox.setChecked(false);
                    return;
                } else {
                    this.activity.soundCheckBox.setChecked(true);
                    return;
                }
            case 3:
                if (TextUtils.equals("1", (String) responseBean.getData())) {
                    this.activity.pushCheckBox.setChecked(false);
                    return;
                } else {
                    this.activity.pushCheckBox.setChecked(true);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onFailure(String str) {
    }
}
