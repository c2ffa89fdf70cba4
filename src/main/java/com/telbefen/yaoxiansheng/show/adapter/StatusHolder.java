/*
 * Binds a coupon row, in addition to what DateHeaderHolder binds. The coupon type picks the card
 * background, the title and the highlighted amount. The other views show the business name, scope,
 * valid date range, exchange state and optional text. createView loads the three card drawables
 * and finds the views once per inflated row, and bindDate refills them on each rebind.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.item.DateHeaderHolder;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

import java.text.ParseException;

class StatusHolder extends DateHeaderHolder {

	private LinearLayout row;
	private RelativeLayout container;
	private TextView commentText;
	private TextView titleText;
	private TextView dateText;
	private TextView contentText;
	private TextView actionButton;
	private TextView statusText;
	private TextView rangeText;
	/**
	 * Card backgrounds red, blue and green, at indexes 0, 1 and 2.
	 */
	private Drawable drawables[];

	public StatusHolder() {}

	/**
	 * Formats value into a type-specific string resource and enlarges part of it to the
	 * ssx_txt_status_9 size. Types 1 and 3 share one format and enlarge from index 1 to the end;
	 * type 2 enlarges index 0 only. For example, a formatted text of length 5 is enlarged over 1
	 * to 5 for type 1 and over 0 to 1 for type 2. Any other type returns null.
	 */
	private SpannableString buildSpan(int type, String value) {
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(context
				.getResources().getDimensionPixelSize(
						R.dimen.ssx_txt_status_9));// 数字字体大小
		SpannableString spannable = null;

		switch (type) {
		case 1:

		case 3:
			spannable = new SpannableString(String.format(
					context.getString(R.string.ssx_status_16), value));
			spannable.setSpan(absoluteSizeSpan, 1, spannable.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 2:
			spannable = new SpannableString(String.format(
					context.getString(R.string.ssx_status_28), value));
			spannable.setSpan(absoluteSizeSpan, 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		}

		return spannable;
	}

	@Override
	public View createView(Context context, int layoutRes, PostListAdapter adapter) {
		View view = super.createView(context, layoutRes, adapter);

		drawables = new Drawable[] {
				context.getResources().getDrawable(R.drawable.bg_red_card),
				context.getResources().getDrawable(R.drawable.bg_blue_card),
				context.getResources().getDrawable(R.drawable.bg_green_card) };

		titleText = (TextView) view.findViewById(R.id.widget_title_text);// 类别名称
		dateText = (TextView) view.findViewById(R.id.status_business);// 商家名称
		contentText = (TextView) view.findViewById(R.id.ssx_status_content);// 使用说明
		actionButton = (TextView) view.findViewById(R.id.ssx_status_action);// 判断是否使用
		rangeText = (TextView) view.findViewById(R.id.ssx_status_range);// 使用有效期

		container = (RelativeLayout) view.findViewById(R.id.ssx_status_container);// 优惠券容器
		statusText = (TextView) view.findViewById(R.id.ssx_status_cash);// 优惠金额
		row = (LinearLayout) view.findViewById(R.id.ssx_status_row);// 优惠券外层包裹
		commentText = (TextView) view.findViewById(R.id.widget_post_text);// 优惠券内容
		return view;
	}

	@Override
	public void bindDate() {

		int couponType = feedItem.getCouponType();// 优惠券类型

		// Type 1 uses the blue card, type 2 the red and type 3 the green. Any other type leaves
		// the background, title and amount as the recycled row last set them.
		switch (couponType) {

		case 1:
			container.setBackgroundDrawable(drawables[1]);
			titleText.setText(String.format(
					context.getString(R.string.ssx_discounts_type_1),
					feedItem.getFull()));

			statusText.setText(buildSpan(1, feedItem.getCash()));
			break;

		case 2:
			container.setBackgroundDrawable(drawables[0]);
			titleText.setText(String.format(
					context.getString(R.string.ssx_discounts_type_1),
					feedItem.getFull()));
			statusText.setText(buildSpan(2, feedItem.getDiscount()));
			break;

		case 3:
			container.setBackgroundDrawable(drawables[2]);
			titleText.setText(feedItem.getReduceProduct());
			statusText
					.setText(buildSpan(3, feedItem.getReduce()));
			break;
		}

		// If either date fails to parse, the error is logged and rangeText is cleared.
		try {
			long start = TimeUtils.parseToMillis(feedItem.getStartDate(),
					"yyyy-MM-dd HH:mm:ss");
			long end = TimeUtils.parseToMillis(feedItem.getEndDate(),
					"yyyy-MM-dd HH:mm:ss");

			rangeText.setText(String.format(
					context.getString(R.string.ssx_discounts_type_8),
					TimeUtils.formatMillis(start, "yyyy.MM.dd"),
					TimeUtils.formatMillis(end, "yyyy.MM.dd")));
		} catch (ParseException e) {
			e.printStackTrace();
			rangeText.setText("");
		}

		dateText.setText(feedItem.getBusinessName());
		if (StringUtils.isNullOrEmpty(feedItem.getScope())) {
			contentText.setVisibility(View.GONE);
		} else {
			contentText.setVisibility(View.VISIBLE);
			contentText.setText(feedItem.getScope());
		}

		// Exchange status 2 enables the button with the positive action text, and 1 disables it
		// with the ssx_status_27 text. Other values leave the button as it was. A non-numeric
		// status makes Integer.valueOf throw NumberFormatException.
		if (Integer.valueOf(feedItem.getExchangeStatus())
				.intValue() == 2) {
			actionButton.setText(context
					.getString(R.string.ssx_postive_action));
			actionButton.setEnabled(true);
		} else if (Integer.valueOf(feedItem.getExchangeStatus())
				.intValue() == 1) {
			actionButton.setText(context.getString(R.string.ssx_status_27));
			actionButton.setEnabled(false);
		}

		if (StringUtils.isNullOrEmpty(feedItem.getContentText())) {// 内容为空
			commentText.setVisibility(View.GONE);
		} else {
			commentText.setVisibility(View.VISIBLE);
			commentText.setText(feedItem.getContentText());
		}
		super.bindDate();
	}

}
