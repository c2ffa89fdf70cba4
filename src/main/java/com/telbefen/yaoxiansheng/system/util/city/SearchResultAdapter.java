/*
 * ListView adapter for search results that shows each bean's city name. setCities swaps the data
 * and tells the ListView to redraw, and rows reuse views through a SearchViewHolder kept in the
 * tag.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter
{
    private List<CityBean> cities;
    private Context context;

    public SearchResultAdapter(Context context, List<CityBean> cities)
    {
        this.cities = cities;
        this.context = context;
    }

    public CityBean getCity(int i)
    {
        // A null list gives null; otherwise i must lie within the list size.
        return cities == null ? null : cities.get(i);
    }

    public void setCities(List<CityBean> cities){
        // The first call keeps a reference to the caller's list; later calls clear that same list
        // and copy the new items into it, so the first list passed in is changed by every later
        // call, and cities must then be non-null.
        if (this.cities == null){
            this.cities = cities;
        }else{
            this.cities.clear();
            this.cities.addAll(cities);
        }
        // Makes the ListView query getCount and getView again, so the new results appear.
        notifyDataSetChanged();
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
        SearchViewHolder holder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.search_result_item, viewGroup, false);
            holder = new SearchViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.city_name);
            view.setTag(holder);
        }
        else
        {
            holder= (SearchViewHolder) view.getTag();
        }

        // Shows only the city name; the other fields of the bean are not displayed.
        holder.nameView.setText(cities.get(i).getCityName());

        return view;
    }

}
