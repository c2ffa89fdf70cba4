/*
 * Holds the child views of one item_meal_order row. They are found once when the row is inflated,
 * then reused by MealOrderAdapter through the view tag.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

class MealOrderViewHolder {

    TextView titleView;
    TextView businessNameView;
    TextView scopeView;
    private TextView discountView;
    TextView priceView;
    TextView timeView;
    RelativeLayout iconLayout;

    MealOrderViewHolder(View view) {
        bindViews(view);
    }

    /**
     * Uses the same view ids as CouponViewHolder. iconLayout is rl_discount_icon, the view that
     * receives the type background.
     */
    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.txt_discount_condition);
        businessNameView = (TextView) view.findViewById(R.id.txt_discount_business);
        scopeView = (TextView) view.findViewById(R.id.txt_discount_scope);
        discountView = (TextView) view.findViewById(R.id.txt_discount);
        priceView = (TextView) view.findViewById(R.id.txt_discount_price);
        timeView = (TextView) view.findViewById(R.id.txt_discount_time);
        iconLayout = (RelativeLayout) view.findViewById(R.id.rl_discount_icon);
    }
}
