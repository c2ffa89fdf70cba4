/*
 * Feed row holder for video posts. Setup finds the tappable container and the cover image and
 * attaches a VideoClickListener. Bind runs super.bind() and then loads the cover. The cover comes
 * from getCoverUrl while a tap plays getUrl, so the two paths are separate fields of the feed
 * item.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.callback.ItemCallback;
import com.telbefen.yaoxiansheng.show.item.FeedItemHolder;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.Logger;

class VideoHolder extends FeedItemHolder {
    private RelativeLayout container;
    private ImageView imageView;
    View.OnClickListener clickListener = new VideoClickListener(this);

    public VideoHolder() {
    }

    @Override
    public View setup(Context context, ShowAdapter adapter, int position, ItemCallback itemCallback) {
        View rootView = super.setup(context, adapter, position, itemCallback);
        container = (RelativeLayout) rootView.findViewById(R.id.show_item_video_container);
        imageView = (ImageView) rootView.findViewById(R.id.show_item_video);
        container.setOnClickListener(clickListener);
        return rootView;
    }

    @Override
    public void bind() {
        super.bind();
        Logger.debug("singleimages==>" + feedItem.getUrl());
        // The file base URL is prefixed here directly, whereas SingleImageHolder builds its URL
        // with toAbsoluteUrl.
        ImageDisplayHelper.displayImageDefault(imageView, Tapplication.fileUrl + feedItem.getCoverUrl());
    }
}
