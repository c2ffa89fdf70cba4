/*
 * Receives a city picked in the city selector, records it globally and on HomeFragment, then has
 * the fragment reload.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CitySelectedListener;

/**
 * 点击切换城市时候的回调事件
 */
class CityCallback implements CitySelectedListener {
    final HomeFragment owner;

    CityCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCityPicked(CityBean city) {
        Tapplication.cityHelper.setCity(city);
        // All three updates happen before reloadData is called, so the reload starts only once the
        // fragment holds the new id and name.
        owner.selectedCity = city.getAreaId();
        owner.cityName = city.getAreaName();
        owner.reloadData();
    }
}
