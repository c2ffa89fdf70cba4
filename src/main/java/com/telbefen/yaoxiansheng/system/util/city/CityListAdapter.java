/*
 * ListView adapter that shows the city name of each CityBean, reusing inflated rows through a
 * CityListViewHolder stored in the view tag.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;

import java.util.List;

public class CityListAdapter extends BaseAdapter
{
    private Context context;
    private List<CityBean> cities;

    public CityListAdapter(Context context, List<CityBean> cities)
    {
        this.context = context;
        this.cities = cities;
    }



    public CityBean getCity(int i)
    {
        // An empty list returns null for getItem; the list must be non-null and i within its size.
        if(cities.size()==0) return null;//防止空指针

        return cities.get(i);
    }

    @Override
    public int getCount()
    {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int i)
    {
        return getCity(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        CityListViewHolder holder;
        if (view == null)
        {
            // Inflates and looks up the name view only for a new row; recycled rows reuse the
            // holder from the tag.
            view = LayoutInflater.from(context).inflate(R.layout.base_list_dialog_item, viewGroup, false);
            holder = new CityListViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.group_name);
            view.setTag(holder);
        }
        else
        {
            holder = (CityListViewHolder) view.getTag();
        }


        holder.nameView.setText(cities.get(i).getCityName());
        // Writes the whole list, through CityBean.toString, to the debug log each time a row is
        // bound.
        Logger.debug("mCities.toString()" + cities.toString());
        return view;
    }

}
