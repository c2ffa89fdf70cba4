/*
 * Receives row events from CityAdapter: a location reset request or a chosen city name.
 */
package com.telbefen.yaoxiansheng.system.util.city;

public  interface CitySelectListener
{
    public abstract void onReset();

    public abstract void onCitySelected(String paramString);
}
