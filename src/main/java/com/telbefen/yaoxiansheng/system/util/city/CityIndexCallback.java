/*
 * Scrolls the city list to the run of the letter picked on the side index, using the adapter's
 * positionOf lookup.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import com.telbefen.yaoxiansheng.system.view.OnTextSelectListener;

class CityIndexCallback implements OnTextSelectListener
{
    final CityPickerActivity activity;

    CityIndexCallback(CityPickerActivity paramCityPickerActivity)
    {
        activity = paramCityPickerActivity;
    }

    public void onTextSelected(String text)
    {
        int position = this.activity.cityGroupAdapter.positionOf(text);
        // A letter with no entry gives -1, which goes to setSelection as is.
        this.activity.cityListView.setSelection(position);
    }
}
