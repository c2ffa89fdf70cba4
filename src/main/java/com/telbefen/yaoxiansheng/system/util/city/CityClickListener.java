/*
 * Tap handler for one city row: reports the bound city's name to the adapter's listener when one
 * is set, and records the city as recent either way.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.view.View;

class CityClickListener implements View.OnClickListener
{
    final CityBean city;
    final CityAdapter adapter;

    CityClickListener(CityAdapter paramCityAdapter, CityBean paramCityBean)
    {
        adapter = paramCityAdapter;
        city = paramCityBean;
    }

    public void onClick(View view)
    {
        if (adapter.listener != null)
            adapter.listener.onCitySelected(city.getCityName());
        adapter.recordCity(city);
    }
}
