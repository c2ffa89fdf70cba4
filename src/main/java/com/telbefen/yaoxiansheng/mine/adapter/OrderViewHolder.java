/*
 * Looks up the views of one order_list_item row once, when the row is created, so OrderListAdapter
 * can rebind a recycled row without calling findViewById again.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

class OrderViewHolder
{
	TextView titleView, subtitleView, countView, dateView, remarkView, priceView, statusView;
	private TextView tagView;
	RelativeLayout topRow, bottomRow;

	OrderViewHolder(View convertView)
	{
		super();
		bindViews(convertView);
	}

	/**
	 * The fields are named by their use in the adapter, not by their ids: priceView is bound to
	 * user_price_label but shows the business name, countView shows the use time, and remarkView,
	 * bound to order_date_separator, shows the surplus time.
	 */
	private void bindViews(View rootView)
	{
		titleView = (TextView) rootView.findViewById(R.id.order_title);
		priceView = (TextView) rootView.findViewById(R.id.user_price_label);
		statusView = (TextView) rootView.findViewById(R.id.user_service_label);
		tagView = (TextView) rootView.findViewById(R.id.buyer_label);
		subtitleView = (TextView) rootView.findViewById(R.id.order_subtitle);
		countView = (TextView) rootView.findViewById(R.id.order_current_price_label);
		topRow = (RelativeLayout) rootView.findViewById(R.id.order_row_barrier);
		bottomRow = (RelativeLayout) rootView.findViewById(R.id.order_date_wrapper);
		dateView = (TextView) rootView.findViewById(R.id.order_date_label);
		remarkView = (TextView) rootView.findViewById(R.id.order_date_separator);
	}

}
