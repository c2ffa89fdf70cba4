/*
 * Shows each CouponBean as an item_order row. The coupon type picks the row's background, title
 * and amount style, and the collect state sets the action button. Tapping the button goes through
 * OrderClickListener to confirmOrder, which asks CouponService to claim the coupon; OrderCallback
 * then updates the bean in orders and refreshes the list. orders and context are package-visible
 * so those helper classes can read them.
 */
package com.telbefen.yaoxiansheng.wholecity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

	List<CouponBean> orders;

	Context context;

	/**
	 * Backgrounds in index order used_bg, order_bg, expiried_bg; getView maps type 1 to index 1,
	 * type 2 to index 0 and type 3 to index 2.
	 */
	private Drawable[] statusIcons;

	public OrderAdapter(Context context, List<CouponBean> orders) {
		this.orders = orders;
		this.context = context;
		statusIcons = new Drawable[]{
				context.getResources().getDrawable(R.drawable.used_bg), 
				context.getResources().getDrawable(R.drawable.order_bg), 
				context.getResources().getDrawable(R.drawable.expiried_bg)};
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		OrderViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_order, null);
			holder = new OrderViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (OrderViewHolder) view.getTag();
		}
		// Types outside 1 to 3 change none of the container, title or status text.
		switch (orders.get(position).getType()) {
		case 1:
			holder.container.setBackgroundDrawable(statusIcons[1]);
			holder.title.setText(String.format(context.getString(R.string.discount_conditions), 
					orders.get(position).getConditions()));
			holder.statusText.setText(buildCountSpan(1, orders.get(position).getCashDiscount()));
			break;
		case 2:
			holder.container.setBackgroundDrawable(statusIcons[0]);
			holder.title.setText(String.format(context.getString(R.string.discount_conditions), 
					orders.get(position).getConditions()));
			holder.statusText.setText(buildCountSpan(2, orders.get(position).getCashDiscount()));
			break;
		case 3:
			holder.container.setBackgroundDrawable(statusIcons[2]);
			holder.title.setText(orders.get(position).getConditions());
			holder.statusText.setText(buildCountSpan(3, orders.get(position).getCashDiscount()));
			break;
		}
		holder.dateText.setText(String.format(context.getString(R.string.order_date), orders.get(position).getUseTime()));
		holder.address.setText(orders.get(position).getBusinessName());
		holder.phone.setText(orders.get(position).getScope());
		// State 2 gives an enabled, fully opaque button and state 1 a disabled one at half alpha;
		// any other state leaves the button as it was.
		if (orders.get(position).getCollectState() == 2) {
			holder.actionButton.setText(context.getString(R.string.confirm_order));
			holder.actionButton.setEnabled(true);
			holder.actionButton.setAlpha(1f);
		} else if (orders.get(position).getCollectState() == 1) {
			holder.actionButton.setText(context.getString(R.string.confirmed_order));
			holder.actionButton.setEnabled(false);
			holder.actionButton.setAlpha(0.5f);
		}
		// A new listener on each bind carries the current position, so recycled rows act on the
		// right coupon.
		holder.actionButton.setOnClickListener(new OrderClickListener(this, position));
		return view;
	}

	final void confirmOrder(int position) {
		new CouponService().requestReceiveCoupon(orders.get(position).getCouponId(), 
				new OrderCallback(this, position));
	}

	/**
	 * Types 1 and 3 use price_count and enlarge text from the second character to the end; type 2
	 * uses discount_price and enlarges only the first character. For example, a 5-character type 1
	 * result is enlarged over characters 1 to 4. Any other type returns null.
	 */
	private SpannableString buildCountSpan(int type, String counts) {
		SpannableString countSpan = null;
		AbsoluteSizeSpan span = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_price_15));
		switch (type) {
		case 1:
		case 3:
			countSpan = new SpannableString(String.format(context.getString(R.string.price_count), counts));
			countSpan.setSpan(span, 1, countSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 2:
			countSpan = new SpannableString(String.format(context.getString(R.string.discount_price), counts));
			countSpan.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		default:
			break;
		}
		return countSpan;
	}
}
