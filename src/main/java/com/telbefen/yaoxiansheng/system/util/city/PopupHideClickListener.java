/*
 * A tap on the popup's mask starts the hide animation; the window closes only when that animation
 * ends.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.view.View;

class PopupHideClickListener implements View.OnClickListener
{
    final CityPickerPopup picker;

    PopupHideClickListener(CityPickerPopup paramCityPickerPopup)
    {
        picker = paramCityPickerPopup;
    }

    public void onClick(View view)
    {
        picker.hidePopup();
    }
}
