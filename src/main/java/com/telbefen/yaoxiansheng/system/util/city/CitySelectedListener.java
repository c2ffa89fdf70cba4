/*
 * Receives the full bean picked in CityPickerPopup's grid.
 */
package com.telbefen.yaoxiansheng.system.util.city;

public interface CitySelectedListener
{
    public abstract void onCityPicked(CityBean city);
}
