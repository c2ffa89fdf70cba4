/*
 * Binds MessageBean records to item_meal_order rows in the same way as CouponAdapter, but without
 * selection or expiry handling. Each record's coupon type chooses a background, a title format and
 * the price sizing. Rows are recycled through a MealOrderViewHolder kept as the view tag. A
 * collect state of 1 replaces the type background with icon_book after the type switch.
 */
package com.telbefen.yaoxiansheng.mine.adapter;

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
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;

import java.util.ArrayList;

public class MealOrderAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MessageBean> orders;
    private Drawable[] statusDrawables;

    public MealOrderAdapter(Context context, ArrayList<MessageBean> orders) {
        this.context = context;
        this.orders = orders;
        // The order differs from CouponAdapter: 0 icon_half for type 2, 1 icon_free for type 1, 2
        // icon_minus for type 3, and 3 icon_book for collect state 1.
        statusDrawables = new Drawable[]{
                context.getResources().getDrawable(R.mipmap.icon_half),
                context.getResources().getDrawable(R.mipmap.icon_free),
                context.getResources().getDrawable(R.mipmap.icon_minus),
                context.getResources().getDrawable(R.mipmap.icon_book)
        };
    }

    /**
     * Same sizing as in CouponAdapter. Types 1 and 3 make every character after the first
     * text_huge; type 2 makes the first character text_huge and the rest text_large; any other
     * type yields null.
     */
    private SpannableString formatPriceSpan(int type, String price) {
        SpannableString s = null;
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_huge));
        switch (type) {
            case 1:
            case 3:
                s = new SpannableString(String.format(context.getString(R.string.string_discount_speical), price));
                s.setSpan(span, 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                s = new SpannableString(String.format(context.getString(R.string.string_discount_int_speical), price));
                s.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.text_large)), 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return s;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageBean order = orders.get(position);
        MealOrderViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meal_order, null);
            holder = new MealOrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MealOrderViewHolder) convertView.getTag();
        }

        // The coupon type is compared as an integer. Types 1 and 2 wrap the conditions in
        // string_discount_conditions, and type 3 shows them unchanged.
        switch (Integer.valueOf(order.getCouponType())) {
            case 1:
                holder.iconLayout.setBackgroundDrawable(statusDrawables[1]);
                holder.titleView.setText(String.format(context.getString(R.string.string_discount_conditions), orders.get(position).getConditions()));
                holder.priceView.setText(formatPriceSpan(1, orders.get(position).getCashDiscount()));
                break;
            case 2:
                holder.iconLayout.setBackgroundDrawable(statusDrawables[0]);
                holder.titleView.setText(String.format(context.getString(R.string.string_discount_conditions), orders.get(position).getConditions()));
                holder.priceView.setText(formatPriceSpan(2, orders.get(position).getCashDiscount()));
                break;
            case 3:
                holder.iconLayout.setBackgroundDrawable(statusDrawables[2]);
                holder.titleView.setText(orders.get(position).getConditions());
                holder.priceView.setText(formatPriceSpan(3, orders.get(position).getCashDiscount()));
                break;
        }

        holder.timeView.setText(String.format(context.getString(R.string.string_discount_use_date), orders.get(position).getUseTime()));
        holder.businessNameView.setText(orders.get(position).getBusinessName());
        // Scope is set even when it is empty; unlike CouponAdapter, this row never hides the scope
        // view.
        holder.scopeView.setText(orders.get(position).getScope());
        // Checked after the switch so that icon_book replaces the type background.
        if (Integer.valueOf(orders.get(position).getCollectState()) == 1) {
            holder.iconLayout.setBackgroundDrawable(statusDrawables[3]);
        }

        return convertView;
    }
}
