/*
 * Binds a post row that adds one cover image to whatever DateHeaderHolder's createView and
 * bindDate already set up. createView looks the views up once per inflated row, and bindDate loads
 * the image again on every rebind.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.item.DateHeaderHolder;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;

class BannerHolder extends DateHeaderHolder {

    private RelativeLayout container;

     private ImageView cover;
    View.OnClickListener clickListener = new NoopClickListener(this);

    public BannerHolder() {}

    @Override
    public View createView(Context context, int resId, PostListAdapter adapter) {
        View view = super.createView(context, resId, adapter);
        container = (RelativeLayout)view.findViewById(R.id.continer);
        cover = (ImageView)view.findViewById(R.id.item_image);
        return view;
    }

    @Override
    public void bindDate() {
        super.bindDate();
        // The cover url is joined to Tapplication.fileUrl as plain text, so it has to be a path
        // under that base rather than a full address.
        ImageDisplayHelper.displayImageDefault(cover,Tapplication.fileUrl+ feedItem.getCoverUrl());
    }

}
