/*
 * ListView adapter that shows the area name of each CityBean, except that position 0 always shows
 * the R.string.quanguo text. Rows reuse inflated views through a HeaderViewHolder kept in each
 * view's tag.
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

public class CityHeaderAdapter extends BaseAdapter
{
    private Context context;
    private List<CityBean> cities;

    public CityHeaderAdapter(Context context, List<CityBean> cities)
    {
        this.context = context;
        this.cities = cities;
    }



    public CityBean getCity(int i)
    {
        // An empty list returns null, so getItem does not index into it; the list must be non-null
        // and i within its size.
        if(cities.size()==0) return null;//防止空指针


        return cities.get(i);
    }

    @Override
    public int getCount()
    {
        // A null list counts as zero rows.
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
        HeaderViewHolder holder;
        if (view == null)
        {
            // Inflation and the findViewById lookup run only when there is no recycled view; later
            // binds read the holder from the tag.
            view = LayoutInflater.from(context).inflate(R.layout.base_list_dialog_item, viewGroup, false);
            holder = new HeaderViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.group_name);
            view.setTag(holder);
        }
        else
        {
            holder = (HeaderViewHolder) view.getTag();
        }

        // The bean at position 0 still counts in getCount, but its area name is never displayed.
        if (i == 0)
        {
            holder.nameView.setText(context.getString(R.string.quanguo));
        }
        else
        {
            holder.nameView.setText(cities.get(i).getAreaName());
        }

        return view;
    }

}
