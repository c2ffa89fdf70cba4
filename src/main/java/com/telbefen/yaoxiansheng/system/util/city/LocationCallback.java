/*
 * Feeds a location result into the city list's location row. A failure switches the row to the
 * error text and shows a toast. A success shows the located city name, which a tap on the row then
 * selects.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import com.baidu.location.BDLocation;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class LocationCallback implements com.telbefen.yaoxiansheng.system.util.LocationCallback
{
    final CityPickerActivity activity;

    LocationCallback(CityPickerActivity paramCityPickerActivity)
    {
        activity = paramCityPickerActivity;
    }

    public void onLocationFailed()
    {
        // The text is null because mode 666 shows a fixed string.
        this.activity.cityGroupAdapter.setTip(666, null);
        ToastUtils.showToast(activity, activity.getString(R.string.tip_locate_error));
    }

    public void onLocationReceived(BDLocation bdLocation)
    {
        String localCity = bdLocation.getCity();
        this.activity.cityGroupAdapter.setTip(888, localCity);
    }
}
