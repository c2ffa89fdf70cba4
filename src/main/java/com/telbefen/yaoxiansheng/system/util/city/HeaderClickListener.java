/*
 * Tap handler for CityAdapter's location row that acts on the mode at tap time. In mode 666 (set
 * on a failed locate) it asks the listener to reset, and in mode 888 it selects tipText. In any
 * other mode, or with no listener, the tap does nothing.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.view.View;

class HeaderClickListener implements View.OnClickListener
{
    final CityAdapter adapter;

    HeaderClickListener(CityAdapter paramCityAdapter)
    {
        adapter = paramCityAdapter;
    }

    public void onClick(View paramView)
    {
        if (adapter.mode == 666)
        {
            if (adapter.listener != null)
            {
                adapter.listener.onReset();
                return;
            }
        }
        else if (adapter.mode == 888)
        {
            if (adapter.listener != null)
            {
                adapter.listener.onCitySelected(adapter.tipText);
                return;
            }
        }
    }
}
