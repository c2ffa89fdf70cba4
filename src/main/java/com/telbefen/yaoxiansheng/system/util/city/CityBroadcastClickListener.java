/*
 * Handles a tap in CityPickerPopup's area grid. When a callback is set, the bean at that position
 * goes to onCityPicked and is also broadcast with a fixed action, keyed by the R.string.city text.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.R;

import java.io.Serializable;

class CityBroadcastClickListener implements AdapterView.OnItemClickListener
{
    final CityPickerPopup picker;

    CityBroadcastClickListener(CityPickerPopup paramCityPickerPopup)
    {
        picker = paramCityPickerPopup;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (picker.callback != null)
        {
            picker.callback.onCityPicked((CityBean)picker.cities.get(position));
            Intent localIntent = new Intent();
            localIntent.putExtra(picker.context.getString(R.string.city), (Serializable)picker.cities.get(position));
            localIntent.setAction("com.tentinet.telbefen.select_address");
            picker.context.sendBroadcast(localIntent);
        }
        // The popup is dismissed on every tap, with or without a callback.
        picker.popup.dismiss();
    }
}
