/*
 * Opens CityPickerActivity from the popup's hot area, started through the fragment with request
 * code 1 so that the result returns to that fragment; without a fragment, the tap does nothing.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.content.Intent;
import android.view.View;

class PickerOpenClickListener implements View.OnClickListener
{
    final CityPickerPopup picker;

    PickerOpenClickListener(CityPickerPopup paramCityPickerPopup)
    {
        picker = paramCityPickerPopup;
    }

    public void onClick(View view)
    {
        if (picker.fragment != null)
            picker.fragment.startActivityForResult(new Intent(picker.context, CityPickerActivity.class), 1);
    }
}
