/*
 * Tap handler for the hot grid in CityAdapter's row 1: reports the tapped city's name to the
 * adapter's listener, then records that city as recent.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener{
    final CityAdapter adapter;
    final GridViewHolder holder;

    GridItemClickListener(CityAdapter paramCityAdapter, GridViewHolder paramViewHolder) {
        this.adapter = paramCityAdapter;
        this.holder = paramViewHolder;
    }

    public void onItemClick(AdapterView<?> parent, View paramView, int paramInt, long id) {
        // The city is read through the holder's grid adapter, so the position is the grid cell
        // index, not a list row.
        this.adapter.listener.onCitySelected(holder.gridAdapter.getCity(paramInt).getCityName());
        this.adapter.recordCity(holder.gridAdapter.getCity(paramInt));
    }
}
