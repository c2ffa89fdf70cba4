/*
 * Binds an image post row, in addition to what DateHeaderHolder binds. It shows the post text,
 * with emoji tokens turned into spans, and an avatar loaded from the item's url. createView
 * gathers the row's views into a PostViews. bindDate then fills the text, layout1's background and
 * the avatar on each rebind.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.util.EmojiSpanner;
import com.telbefen.yaoxiansheng.show.item.DateHeaderHolder;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

class ImagePostHolder extends DateHeaderHolder {

	PostViews holder;

	private ImageView avatar;

	public ImagePostHolder() {}

	@Override
	public View createView(Context context, int resId, PostListAdapter adapter) {
		View view = super.createView(context, resId, adapter);

		holder = new PostViews();
		holder.contentText = (TextView) view.findViewById(R.id.widget_post_text);
		holder.nameText = (TextView) view.findViewById(R.id.widget_time_text);
		holder.image1 = (ImageView) view.findViewById(R.id.widget_post_image1);
		holder.image2 = (ImageView) view.findViewById(R.id.widget_post_image2);
		holder.image3 = (ImageView) view.findViewById(R.id.widget_post_image3);
		holder.image4 = (ImageView) view.findViewById(R.id.widget_post_image4);

		holder.layout1 = view.findViewById(R.id.widget_image_layout1);
		holder.layout2 = view.findViewById(R.id.widget_image_layout2);
		holder.layout3 = view.findViewById(R.id.widget_image_layout3);
		holder.layout4 = view.findViewById(R.id.widget_image_layout4);
		holder.layout5 = view.findViewById(R.id.widget_post_layout);

		avatar = (ImageView) view.findViewById(R.id.widget_avatar);
		return view;
	}

	@Override
	public void bindDate() {
		super.bindDate();
		Logger.debug("singleimages==>" + feedItem.getUrl());

		// Empty or null content clears the text and hides the view, so a recycled row shows no old
		// text.
		if (TextUtils.isEmpty(feedItem.getContentText())) {
			holder.contentText.setText("");
			holder.contentText.setVisibility(View.GONE);
		} else {
			// The pattern matches tokens such as [emoji_007], with exactly three digits inside the
			// brackets. Tokens such as [emoji_07] or [emoji_1234] do not match.
			SpannableString span = EmojiSpanner.buildSpannableWithPattern(context, 18,
					feedItem.getContentText(), "\\[emoji_[0-9]{3}\\]");
			holder.contentText.setText(span);
			holder.contentText.setVisibility(View.VISIBLE);
		}

		holder.layout1.setBackgroundResource(R.drawable.bg_image_picker_item);


		// The url goes through StringUtils.toAbsoluteUrl before loading, unlike the fileUrl prefix
		// used by BannerHolder, CoverHolder and NineImageHolder.
		ImageDisplayHelper.displayImageDefault(avatar,
				StringUtils.toAbsoluteUrl(feedItem.getUrl()));
	}
}
