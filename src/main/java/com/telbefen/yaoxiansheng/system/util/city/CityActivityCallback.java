/*
 * Forwards CitySelectListener events to CityPickerActivity: onReset calls relocate, and
 * onCitySelected passes the name straight to returnCity.
 */
package com.telbefen.yaoxiansheng.system.util.city;

class CityActivityCallback implements CitySelectListener
{
    final CityPickerActivity activity;

    CityActivityCallback(CityPickerActivity paramCityPickerActivity)
    {
        activity = paramCityPickerActivity;
    }

    public void onReset()
    {
        this.activity.relocate();
    }

    public void onCitySelected(String city)
    {
        activity.returnCity(city);
    }
}
