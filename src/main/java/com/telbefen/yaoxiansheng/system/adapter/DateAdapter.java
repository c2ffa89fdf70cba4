/*
 * List adapter that shows one text row per entry, with an optional text colour, a check icon on
 * one selected row, and per-row colouring from dateMap. Rows come from items when useDateList is
 * non-zero, which both constructors set, and from dates when it is 0. Each row's views are cached
 * in a DateHolder tagged onto the view, and that view is reused when the list recycles it.
 */
package com.telbefen.yaoxiansheng.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DateAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Keys are row positions written as strings, such as "3". A null or empty value gives that row
     * the grey and black styling.
     */
    private HashMap<String, String> dateMap;
    /**
     * 0 selects the dates list; any other value selects the items array.
     */
    private int useDateList = 0;
    private String items[];
    private ArrayList<String> dates;
    /**
     * -1 means no row shows the check icon.
     */
    private int selectedIndex = -1;
    /**
     * -1 means the layout's own text colour is kept.
     */
    private int textColor = -1;

    public DateAdapter(Context context, int textColor, String[] items) {
        mContext = context;
        this.items = items;
        this.textColor = textColor;
        useDateList = 1;
    }


    // selIndex为显示选中标记的位置
    public DateAdapter(Context context, int textColor, String[] items, int selIndex) {
        mContext = context;
        this.items = items;
        this.textColor = textColor;
        useDateList = 1;
        selectedIndex = selIndex;
    }

    @Override
    public int getCount() {
        return useDateList == 0 ? dates.size() : items.length;
    }

    @Override
    public Object getItem(int position) {
        return useDateList == 0 ? dates.get(position) : items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DateHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.showhospital_item, null);
            holder = new DateHolder(this);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.dateLayout);
            holder.title = (TextView) convertView.findViewById(R.id.showhospital_item_tv);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.selectImageView);

            convertView.setTag(holder);
        } else {
            holder = (DateHolder) convertView.getTag();
        }
        if (textColor != -1)
            holder.title.setTextColor(textColor);
        if (useDateList == 0)
            holder.title.setText(dates.get(position));
        else {
            holder.title.setText(items[position]);
        }
        Logger.debug("datemaps");
        if (dateMap != null) {
            Logger.debug("datemaps" + dateMap.size());
            // Position 3 looks up key "3". A missing or empty value gives the level_gray_normal
            // background with black1 text; anything else gives background_grey with green text.
            // This runs after textColor is applied, so it overrides that colour.
            if (StringUtils.isNullOrEmpty(dateMap.get(position + ""))) {
                holder.background.setBackgroundResource(R.color.level_gray_normal);
                holder.title.setTextColor(mContext.getResources().getColor(R.color.black1));
            } else {
                holder.background.setBackgroundResource(R.color.background_grey);
                holder.title.setTextColor(mContext.getResources().getColor(R.color.green_color_normal));
            }
        }
        // Both branches set visibility because a recycled view may still show the icon from the
        // row it held before. Example: with selIndex 2, only position 2 shows it.
        if (selectedIndex > -1 && position == (selectedIndex)) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

}
