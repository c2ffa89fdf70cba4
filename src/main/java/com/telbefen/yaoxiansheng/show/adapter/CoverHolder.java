/*
 * Binds a post row that shows a share image, a theme title and an optional text line, in addition
 * to what DateHeaderHolder binds. createView finds the views once per inflated row, and bindDate
 * fills them for each rebound item.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.item.DateHeaderHolder;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

class CoverHolder extends DateHeaderHolder {

	private TextView timeText;
	private RelativeLayout container;
	private ImageView cover;
	private TextView titleText;

	public CoverHolder() {}

	@Override
	public View createView(Context context, int layoutRes,
			PostListAdapter adapter) {
		View view = super.createView(context, layoutRes, adapter);

		cover = (ImageView) view.findViewById(R.id.widget_image);
		titleText = (TextView) view.findViewById(R.id.widget_title);
		container = (RelativeLayout) view
				.findViewById(R.id.widget_post_container);
		timeText = (TextView) view.findViewById(R.id.widget_post_text);

		return view;
	}

	@Override
	public void bindDate() {
		// Glide center-crops the image to fill the cover view. The placeholder drawable shows
		// until the image loads, so a recycled row does not keep its old picture.
		Glide.with(context)
		.load(Tapplication.fileUrl+feedItem.getShareRiceImg())
		.centerCrop()
		.placeholder(R.drawable.bg_location_dialog)
		.into(cover);
		
		
		titleText.setText(feedItem.getTheme());

		// timeText carries the content text. When there is none, the view is removed from layout
		// and the row shrinks.
		if (StringUtils.isNullOrEmpty(feedItem.getContentText())) {
				timeText.setVisibility(View.GONE);
            } else {
				timeText.setVisibility(View.VISIBLE);
				timeText.setText(feedItem.getContentText());
            }
		super.bindDate();
	}

}
