/*
 * Adapter for a grid of praise avatars that shows at most nine PraiseBean entries and loads each
 * portrait from the server base URL. Each cell gets a click listener that opens that user's album.
 * Views are recycled through an ImageGridViewHolder kept in each view's tag.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.PraiseBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;

import java.util.ArrayList;

class ImageGridAdapter extends BaseAdapter {

    /**
     * Package-visible so ImageGridClickListener can read string resources and start activities
     * through it.
     */
    Context context;

    private ArrayList<PraiseBean> items;
    private int columns;

    public ImageGridAdapter(Context context, ArrayList<PraiseBean> praiseBeans, int columns) {
        this.context = context;
        this.items = praiseBeans;
        this.columns = columns;
    }

    @Override
    public int getCount() {
        // At most 9 items are shown
        return items.size() < 9 ? items.size() : 9;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ImageGridViewHolder holder;
        // position stays below 9 because getCount caps the grid, so entries after the ninth are
        // never bound.
        PraiseBean photo = items.get(position);
        if (convertView == null) {
            holder = new ImageGridViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_image_in_list, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.iv_image_in_list);

            // The tag lets a recycled view skip inflation and findViewById in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }

        // getPortrait holds a path relative to the server, so the base URL is prefixed before
        // loading.
        String imgUrl = Tapplication.fileUrl + photo.getPortrait();
        ImageDisplayHelper.displayImage(holder.image, imgUrl);
        // A new listener is set on every bind, so a recycled view opens the user now at this
        // position rather than the one it first showed.
        holder.image.setOnClickListener(new ImageGridClickListener(this,photo));
        return convertView;
    }

}
