/*
 * Feed row holder for posts with one image. Setup finds the image view and attaches a listener
 * that opens the image browser. Bind runs super.bind() first and then loads the item's URL, made
 * absolute, into that view.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.callback.ItemCallback;
import com.telbefen.yaoxiansheng.show.item.FeedItemHolder;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

class SingleImageHolder extends FeedItemHolder {
    private ImageView imageView;
    View.OnClickListener clickListener = new SingleImageClickListener(this);

    public SingleImageHolder() {
    }

    @Override
    public View setup(Context context, ShowAdapter adapter, int position, ItemCallback itemCallback) {
        View rootView = super.setup(context, adapter, position, itemCallback);
        imageView = (ImageView) rootView.findViewById(R.id.show_item_image);
        imageView.setOnClickListener(clickListener);
        return rootView;
    }

    @Override
    public void bind() {
        super.bind();
        Logger.debug("singleimages==>" + feedItem.getUrl());
        // The context is cast to Activity, so this holder has to be set up with an Activity
        // context or bind throws ClassCastException.
        ImageDisplayHelper.displayImageActivity(
                (Activity) context, imageView, StringUtils.toAbsoluteUrl(feedItem.getUrl()), null, R.mipmap.logo, 0);
    }
}
