/*
 * Passes the located city into MealFragment. On success it stores the matching city, sets cityCode
 * to its id and areaCode to the city name, then loads. On failure it loads with the fragment's
 * existing filter state.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;

class MealLocationCallback implements com.telbefen.yaoxiansheng.system.util.LocationCallback {
    final MealFragment fragment;

    MealLocationCallback(MealFragment fg) {
        fragment = fg;
    }

    @Override
    public void onLocationFailed() {
        fragment.loadMeals("", "", fragment.beaconList, fragment.keyword);
    }

    @Override
    public void onLocationReceived(BDLocation bdLocation) {
        // An empty city name changes nothing and loads nothing.
        if (!TextUtils.isEmpty(bdLocation.getCity()) && !TextUtils.isEmpty(bdLocation.getCity())) {
            fragment.locationCity = bdLocation.getCity();
            Tapplication.cityHelper.setCity(CityDao.findCityByName(fragment.locationCity));
            fragment.cityCode = Tapplication.cityHelper.getCityId();
            fragment.areaCode = fragment.locationCity;
            fragment.loadMeals("", "", fragment.beaconList, fragment.keyword);
        }
    }
}
