/*
 * Feed row holder for shared-meal posts. Setup finds the cover image, title and tappable
 * container. Bind loads the cover with Glide, sets the theme as title, attaches a
 * MealClickListener and shows the post text only when it is present, calling super.bind() last.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.callback.ItemCallback;
import com.telbefen.yaoxiansheng.show.item.FeedItemHolder;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

class MealHolder extends FeedItemHolder {
    private RelativeLayout container;
    private ImageView coverImage;
    private TextView titleText;

    public MealHolder() {
    }

    @Override
    public View setup(Context context, ShowAdapter adapter, int position, ItemCallback itemCallback) {
        View rootView = super.setup(context, adapter, position, itemCallback);
        coverImage = (ImageView) rootView.findViewById(R.id.meal_image);
        titleText = (TextView) rootView.findViewById(R.id.meal_title);
        container = (RelativeLayout) rootView.findViewById(R.id.show_item_meal);
        return rootView;
    }

    @Override
    public void bind() {
        // The cover URL is the app's file base URL plus the item's image path, with the logo
        // drawable shown until it loads.
        Glide.with(context)
                .load(Tapplication.fileUrl + feedItem.getShareRiceImg())
                .placeholder(ContextCompat.getDrawable(context, R.mipmap.logo))
                .into(coverImage);
        titleText.setText(feedItem.getTheme());
        // A new listener is attached on each bind; it reads the holder's feed item at click time.
        container.setOnClickListener(new MealClickListener(this));

        if (StringUtils.isNullOrEmpty(feedItem.getContentText())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(feedItem.getContentText());
        }

        super.bind();
    }
}
