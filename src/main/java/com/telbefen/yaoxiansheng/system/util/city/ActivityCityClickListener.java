/*
 * Handles a tap on a search result: takes the city at the tapped position from the activity's
 * search adapter, hands its name to returnCity, then hides the title view.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.view.View;
import android.widget.AdapterView;

class ActivityCityClickListener implements AdapterView.OnItemClickListener
{
    final CityPickerActivity activity;

    ActivityCityClickListener(CityPickerActivity paramCityPickerActivity)
    {
        activity = paramCityPickerActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.returnCity(activity.searchAdapter.getCity(position).getCityName());
        activity.titleView.setVisible(false);
    }
}
