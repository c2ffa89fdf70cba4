/*
 * Writes the picked region into the current user after closing the city dialog, then sends the
 * change through updateUser.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.app.Dialog;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDialogListener;

class UserAreaSelectListener implements CityDialogListener {
    final UserDetailsActivity activity;

    UserAreaSelectListener(UserDetailsActivity userDetailsActivity) {
        this.activity = userDetailsActivity;
    }

    @Override
    public void onDialogCity(Dialog dialog, CityBean cityBean) {
        dialog.dismiss();
        UserBean userBean = this.activity.getCurrentUser();
        // Names are joined with single spaces, so province A, city B and area C become "A B C"; a
        // null name would appear as "null".
        userBean.setStrAddress(cityBean.getProvinceName() + " " + cityBean.getCityName() + " " + cityBean.getAreaName());
        this.activity.updateUser(userBean);
    }
}
