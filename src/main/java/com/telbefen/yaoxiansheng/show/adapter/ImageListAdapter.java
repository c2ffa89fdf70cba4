/*
 * Adapts a list of image paths to a grid or list of cover images. Each path is prefixed with
 * Tapplication.fileUrl and loaded through Glide, centre-cropped, with a placeholder if loading
 * fails. Row views are recycled through an ImageHolder kept in the view tag.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> items;

    public ImageListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, since items are plain strings.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        // A recycled view already carries its holder in its tag, so inflating and findViewById
        // happen only for new rows.
        if (convertView == null) {
            holder = new ImageHolder(this);
            // Inflating with a null parent means the root layout params of the item layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cover_image, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Loads on every call, because a recycled view may still show another position's image.
        Glide.with(context).load(Tapplication.fileUrl + items.get(position)).error(R.mipmap.image_placeholder).centerCrop().into(holder.imageView);
        return convertView;
    }
}
