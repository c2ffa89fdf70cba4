/*
 * Tap handler for the grid in CityAdapter's row 2. When the adapter has a listener, it reports the
 * tapped city's name and records the city as recent. With no listener, the tap is ignored and
 * nothing is saved.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.view.View;
import android.widget.AdapterView;

class OptionItemClickListener implements AdapterView.OnItemClickListener
{
    final CityAdapter adapter;
    final GridViewHolder holder;

    OptionItemClickListener(CityAdapter paramCityAdapter, GridViewHolder paramViewHolder)
    {
        adapter = paramCityAdapter;
        holder = paramViewHolder;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        if (adapter.listener != null)
        {
            adapter.listener.onCitySelected(holder.gridAdapter.getCity(paramInt).getCityName());
            adapter.recordCity(holder.gridAdapter.getCity(paramInt));
        }
    }
}
