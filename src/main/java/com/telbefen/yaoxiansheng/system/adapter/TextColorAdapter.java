/*
 * List adapter that shows each string of texts as a fixed-height row, optionally colouring rows
 * from a map of position to colour. Row views are cached in TextColorHolder and reused when the
 * list recycles them.
 */
package com.telbefen.yaoxiansheng.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

import java.util.HashMap;

public class TextColorAdapter extends BaseAdapter {

    private Context context;

    /**
     * Maps a row position to a colour int. While it is null or empty, rows keep whatever text
     * colour their view already has.
     */
    private HashMap<Integer, Integer> colors = null;

    private String texts[];

    public TextColorAdapter(Context context, String textArray[]) {
        this.context = context;
        this.texts = textArray;
    }

    @Override
    public int getCount() {
        return texts.length;
    }

    @Override
    public Object getItem(int arg0) {
        // getItem gives null and getItemId gives 0 for every row, so callers must work from the
        // position and texts directly.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextColorHolder holder = null;
        if (convertView == null) {
            holder = new TextColorHolder(this);
            LayoutInflater flater = LayoutInflater.from(context);
            convertView = flater.inflate(R.layout.leftlable_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.leftLable);

            convertView.setTag(holder);
        } else {
            holder = (TextColorHolder) convertView.getTag();
        }

        // New layout parameters are made on each call: full width, and the filter_height dimension
        // converted to pixels.
        RelativeLayout.LayoutParams lps =
        		new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
        				context.getResources().getDimensionPixelSize(
        						R.dimen.filter_height));

        holder.label.setLayoutParams(lps);
        holder.label.setText(texts[position]);

        if (colors != null && colors.size() > 0) {
            // Positions with no entry fall back to deep_black, so while the map has entries a
            // recycled row never keeps another row's colour.
            if (colors.get(position) != null) {
                int color = colors.get(position);
                holder.label.setTextColor(color);
            } else {
                holder.label.setTextColor(context.getResources().getColor(R.color.deep_black));
            }
        }

        return convertView;
    }

}
