/*
 * Opens the city picker popup, anchored at the title view that was clicked.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.city.CityPickerPopup;

/**
 * 点击标题栏：下拉显示当前城市及其区县，选择后切换城市
 */
class CityTitleClickListener implements View.OnClickListener {
    final CityPickerPopup cityPicker;

    CityTitleClickListener(CityPickerPopup cityPicker) {
        this.cityPicker = cityPicker;
    }

    @Override
    public void onClick(View view) {
        // The name is read from the global city helper on every click, so the popup shows a city
        // that was changed elsewhere after the popup was built.
        cityPicker.setCityName(Tapplication.cityHelper.getCityName());
        cityPicker.show(view);
    }
}
