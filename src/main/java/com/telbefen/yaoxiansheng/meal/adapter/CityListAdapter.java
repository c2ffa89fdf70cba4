/*
 * Feeds a list view one row per BusinessBean, showing only its name. getView inflates
 * normal_item_list for a new row, keeps its name view in a CityViewHolder stored as the row's tag,
 * and on a recycled row reads that holder back before setting the name of the bean at the given
 * position.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.wholecity.bean.BusinessBean;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied, so changes to the caller's list show up after
     * notifyDataSetChanged.
     */
    private ArrayList<BusinessBean> cities;

    public CityListAdapter(Context context, ArrayList<BusinessBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        if (convertView == null) {
            holder = new CityViewHolder();
            convertView = View.inflate(context, R.layout.normal_item_list, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.business_list_name);
            convertView.setTag(holder);
        } else {

            holder = (CityViewHolder) convertView.getTag();
        }
        holder.nameText.setText(cities.get(position).getName());

        return convertView;
    }


}
