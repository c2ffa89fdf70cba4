/*
 * Binds a text-only post row, in addition to what DateHeaderHolder binds, and turns emoji tokens
 * in the content into spans.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.util.EmojiSpanner;
import com.telbefen.yaoxiansheng.show.item.DateHeaderHolder;
import com.telbefen.yaoxiansheng.system.util.Logger;

class TextPostHolder extends DateHeaderHolder {

    PostViews holder;

    public TextPostHolder() {}

    @Override
    public View createView(Context context, int resId, PostListAdapter adapter) {
        View view = super.createView(context, resId, adapter);

        // Only contentText and layout1 of the PostViews are filled here.
        holder = new PostViews();
        holder.contentText = (TextView) view.findViewById(R.id.widget_post_text);
        holder.layout1 = view.findViewById(R.id.widget_image_layout1);
        return view;
    }

    @Override
    public void bindDate() {
        super.bindDate();
        Logger.debug("singleimages==>" + feedItem.getUrl());

        // Unlike ImagePostHolder, empty content only clears the text and leaves the view visible.
        if (TextUtils.isEmpty(feedItem.getContentText())) {
            holder.contentText.setText("");
        } else {
            // The pattern matches tokens such as [emoji_123], with three digits inside the
            // brackets.
            SpannableString span = EmojiSpanner.buildSpannableWithPattern(context, 18,
                    feedItem.getContentText(), "\\[emoji_[0-9]{3}\\]");
            holder.contentText.setText(span);
        }
    }

}
