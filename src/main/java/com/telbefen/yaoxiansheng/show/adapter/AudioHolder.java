/*
 * Feed row holder for audio posts. Setup finds the tappable container and the duration label and
 * attaches the click listener, and bind fills in the duration. Playback runs through
 * AudioClickListener and AudioProgressHandler, which both call back into the adapter with this
 * holder's duration label.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.callback.ItemCallback;
import com.telbefen.yaoxiansheng.show.item.FeedItemHolder;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

class AudioHolder extends FeedItemHolder {
    private LinearLayout container;
    TextView durationText;
    View.OnClickListener clickListener = new AudioClickListener(this);
    /**
     * The no-argument Handler is tied to the Looper of the thread that builds this holder, so
     * download results are handled on that thread.
     */
    Handler progressHandler = new AudioProgressHandler(this);

    public AudioHolder() {
    }

    @Override
    public View setup(Context context, ShowAdapter adapter, int position, ItemCallback itemCallback) {
        View rootView = super.setup(context, adapter, position, itemCallback);
        container = (LinearLayout) rootView.findViewById(R.id.show_item_audio_container);
        durationText = (TextView) rootView.findViewById(R.id.show_item_audio_duration);
        container.setOnClickListener(clickListener);
        return rootView;
    }

    @Override
    public void bind() {
        super.bind();
        Logger.debug("singleimages==>" + feedItem.getUrl());

        // duration is given in seconds
        if (StringUtils.isNullOrEmpty(feedItem.getDuration())) {
            durationText.setText("");
        } else {
            // Seconds are scaled to milliseconds, so "75" becomes 75000 and is formatted with the
            // mm:ss pattern. A non-numeric duration makes Long.valueOf throw
            // NumberFormatException.
            durationText.setText(TimeUtils.formatMillis(Long.valueOf(feedItem.getDuration()) * 1000, "mm:ss"));
        }
    }
}
