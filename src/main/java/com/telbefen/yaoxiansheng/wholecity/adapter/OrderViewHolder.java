/*
 * Holds the views of one item_order row, found once in the constructor so OrderAdapter can reuse
 * them through the view tag; container is the layout whose background shows the coupon status.
 */
package com.telbefen.yaoxiansheng.wholecity.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

class OrderViewHolder{
	
	TextView title;
	
	TextView address;
	
	TextView phone;
	
	TextView actionButton;
	
	TextView statusText;
	
	TextView dateText;
	
	RelativeLayout container;
	
	OrderViewHolder (View view) {
		bindViews(view);
	}
	
	private void bindViews(View view) {
		title = (TextView) view.findViewById(R.id.order_title);
		address = (TextView) view.findViewById(R.id.order_place);
		phone = (TextView) view.findViewById(R.id.place_phone);
		actionButton = (TextView) view.findViewById(R.id.order);
		statusText = (TextView) view.findViewById(R.id.order_status);
		dateText = (TextView) view.findViewById(R.id.order_date);
		container = (RelativeLayout) view.findViewById(R.id.order_status_container);
	}
	
}
