/*
 * On success, replaces the activity's hotCities contents with the returned list and refreshes the
 * adapter's top grid; on failure, shows the message as a toast.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.util.ArrayList;

class CityListLoadCallback implements RequestCallback
{
    final CityPickerActivity activity;

    CityListLoadCallback(CityPickerActivity paramCityPickerActivity)
    {
        activity = paramCityPickerActivity;
    }

    public void onStart() {

    }

    public void onSuccess(Object paramObject)
    {
        activity.hotCities.clear();
        // The payload must be an ArrayList, or the cast throws ClassCastException.
        ArrayList localArrayList = (ArrayList)paramObject;
        activity.hotCities.addAll(localArrayList);
        activity.cityGroupAdapter.notifyAdapterChanged();
    }

    public void onFailure(String msg)
    {
        ToastUtils.showToast(activity, msg);
    }
}
