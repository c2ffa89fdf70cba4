/*
 * On success, fills CityPickerActivity's full city list from storage; on failure, shows the
 * message as a short toast.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;

import android.widget.Toast;

import java.util.Collections;
import java.util.List;

class CityGroupLoadCallback implements RequestCallback
{
    final CityPickerActivity activity;

    CityGroupLoadCallback(CityPickerActivity paramCityPickerActivity)
    {
        activity = paramCityPickerActivity;
    }

    public void onStart() {

    }

    public void onSuccess(Object o)
    {
        // The success payload is ignored; the cities are read back from CityDao and sorted,
        // because the letter index needs equal initials to sit together.
        List localList = CityDao.loadAllCities();
        Collections.sort(localList, new CityComparator());
        activity.allCities.addAll(localList);
        // Must follow addAll, so that the index covers the new rows.
        activity.cityGroupAdapter.rebuildIndex();
        activity.cityGroupAdapter.notifyDataSetChanged();
    }

    public void onFailure(String paramString) {
        Toast.makeText(activity, paramString, Toast.LENGTH_SHORT).show();
    }
}
