/*
 * Caches the child views of one item_coupon row, so CouponAdapter.getView looks them up once per
 * inflated row and then reuses them through the view tag. The adapter reads and writes the
 * package-private fields directly.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

class CouponViewHolder {

    TextView titleView;
    TextView businessNameView;
    TextView scopeView;
    private TextView discountView;
    TextView priceView;
    TextView timeView;
    RelativeLayout containerLayout;
    RelativeLayout selectedLayout;
    TextView expiryView;

    CouponViewHolder(View view) {
        bindViews(view);
    }

    /**
     * The ids must name views of these classes in item_coupon: a wrong class fails the cast here,
     * and a missing id leaves the field null.
     */
    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.txt_discount_condition);
        businessNameView = (TextView) view.findViewById(R.id.txt_discount_business);
        scopeView = (TextView) view.findViewById(R.id.txt_discount_scope);
        discountView = (TextView) view.findViewById(R.id.txt_discount);
        priceView = (TextView) view.findViewById(R.id.txt_discount_price);
        timeView = (TextView) view.findViewById(R.id.txt_discount_time);
        containerLayout = (RelativeLayout) view.findViewById(R.id.rl_discount_icon);
        selectedLayout = (RelativeLayout) view.findViewById(R.id.rl_selected);
        expiryView = (TextView) view.findViewById(R.id.txt_discount_expiry);
    }
}
