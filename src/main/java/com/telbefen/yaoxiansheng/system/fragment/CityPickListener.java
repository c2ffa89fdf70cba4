package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CitySelectedListener;

class CityPickListener implements CitySelectedListener {
    final MealFragment fragment;

    CityPickListener(MealFragment fg) {
        fragment = fg;
    }

    @Override
    public void onCityPicked(CityBean bean) {
        // Stores the city globally, maps the area id to cityCode and the area name to areaCode,
        // then reloads from page 1 as a plain non-shake request without a keyword.
        Tapplication.cityHelper.setCity(bean);
        fragment.cityCode = bean.getAreaId();
        fragment.areaCode = bean.getAreaName();
        fragment.shakeType = "2";
        fragment.pageNo = 1;
        fragment.keyword = "";
        fragment.loadMeals("", "", fragment.beaconList, fragment.keyword);
    }
}
