/*
 * Orders CityBean objects by the first character of one spell field: the area spell when both
 * beans have one, else the city spell when both have one, else the province spell, each compared
 * by String.compareTo.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.text.TextUtils;

import java.util.Comparator;

public class CityComparator implements Comparator {


    /**
     * 按地区、城市、省份拼音首字母排序
     */
    public int compareCity(CityBean cityA, CityBean cityB) {
        if (!TextUtils.isEmpty(cityA.getAreaSpell()) && !TextUtils.isEmpty(cityB.getAreaSpell())) {
            return cityA.getAreaSpell().substring(0, 1).compareTo(cityB.getAreaSpell().substring(0, 1));
        } else if (!TextUtils.isEmpty(cityA.getCitySpell()) && !TextUtils.isEmpty(cityB.getCitySpell())) {
            return cityA.getCitySpell().substring(0, 1).compareTo(cityB.getCitySpell().substring(0, 1));
        } else {
            // Reached whenever either bean lacks an area spell and either lacks a city spell, so
            // both beans then need a non-empty province spell.
            return cityA.getProvinceSpell().substring(0, 1).compareTo(cityB.getProvinceSpell().substring(0, 1));
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be CityBean instances for these casts to succeed.
        CityBean c1 = (CityBean) lhs;
        CityBean c2 = (CityBean) rhs;
        return compareCity(c1,c2);
    }
}
