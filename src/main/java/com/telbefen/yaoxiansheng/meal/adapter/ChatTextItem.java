/*
 * Text chat row. After the base holder inflates the row, createView adds a TextView to the bubble,
 * sized from a dimension resource with 5 by 3 dp padding, white on right rows and black on left
 * rows. bindData binds the shared views first and then shows the message with emoji spans.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.util.EmojiSpanner;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;

class ChatTextItem extends ChatItemView {
	TextView contentView;

	@Override
	public View createView(ChatListAdapter adapter, boolean isRightMsg) {
		// The base call must come first because it sets context and bubbleLayout, which are used
		// below.
		View holder = super.createView(adapter, isRightMsg);
		contentView = new TextView(context);
		RelativeLayout.LayoutParams lpContentView = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		contentView.setGravity(Gravity.CENTER_VERTICAL);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(
				R.dimen.text_size_p));
		bubbleLayout.addView(contentView, lpContentView);
		contentView.setPadding(DensityUtil.dip2px(context, 5),
				DensityUtil.dip2px(context, 3),
				DensityUtil.dip2px(context, 5),
				DensityUtil.dip2px(context, 3));
		if (isRightMsg) {
			contentView.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			contentView.setTextColor(context.getResources().getColor(R.color.black));
		}
		return holder;
	}
	
	@Override
	public void bindData() {
		super.bindData();
		// Each bind builds a new SpannableString from the raw message at EmojiSpanner's shared
		// size.
		SpannableString spanString = EmojiSpanner.buildSpannable(context, EmojiSpanner.emojiSize,item.getMessage());
		contentView.setText(spanString);
	}
}
